/*
 * Supplies StreamSubsTopListViewStateAssembler objects to Dagger from six providers covering
 * subscriptions, streams, navigation and configuration. The constructor and create only capture
 * the providers. get() later resolves each one and forwards the values to newInstance, which
 * invokes the assembler's constructor. A fresh assembler comes back on every get() call.
 */
package drug.vokrug.video.presentation.subscriptions;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.lannetia.subscriptions.ISubscriptionsNavigator;
import com.lannetia.subscriptions.domain.ISubscriptionsRepository;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

/**
 * Exposes the assembler as a Factory so other bindings can depend on it lazily through get().
 */
public final class StreamSubsTopListViewStateAssembler_Factory implements Factory<StreamSubsTopListViewStateAssembler> {
  /**
   * Each provider field matches one assembler constructor argument; keep field, parameter and
   * argument order aligned when adding a dependency.
   */
  private final Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider;

  private final Provider<ISubscriptionsNavigator> subscriptionsNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * No provider is invoked here, so a null provider only shows up once get() dereferences it.
   */
  public StreamSubsTopListViewStateAssembler_Factory(
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider,
      Provider<ISubscriptionsNavigator> subscriptionsNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.openVideoStreamNavigatorProvider = openVideoStreamNavigatorProvider;
    this.subscriptionsNavigatorProvider = subscriptionsNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Static equivalent of the constructor; it returns a new factory on each call rather than a
   * cached one.
   */
  public static StreamSubsTopListViewStateAssembler_Factory create(
      Provider<ISubscriptionsRepository> subscriptionsRepositoryProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider,
      Provider<ISubscriptionsNavigator> subscriptionsNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new StreamSubsTopListViewStateAssembler_Factory(subscriptionsRepositoryProvider, streamUseCasesProvider, userNavigatorProvider, openVideoStreamNavigatorProvider, subscriptionsNavigatorProvider, configUseCasesProvider);
  }

  /**
   * Lets callers build the assembler from concrete dependencies, skipping providers entirely.
   */
  public static StreamSubsTopListViewStateAssembler newInstance(
      ISubscriptionsRepository subscriptionsRepository, IVideoStreamUseCases streamUseCases,
      IUserNavigator userNavigator, IOpenVideoStreamNavigator openVideoStreamNavigator,
      ISubscriptionsNavigator subscriptionsNavigator, IConfigUseCases configUseCases) {
    return new StreamSubsTopListViewStateAssembler(subscriptionsRepository, streamUseCases, userNavigator, openVideoStreamNavigator, subscriptionsNavigator, configUseCases);
  }

  @Override
  public StreamSubsTopListViewStateAssembler get() {
    // All six providers are queried on every call, in parameter order, before the assembler is
    // created.
    return newInstance(subscriptionsRepositoryProvider.get(), streamUseCasesProvider.get(), userNavigatorProvider.get(), openVideoStreamNavigatorProvider.get(), subscriptionsNavigatorProvider.get(), configUseCasesProvider.get());
  }
}
