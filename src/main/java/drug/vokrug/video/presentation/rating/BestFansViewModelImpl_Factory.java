/*
 * Builds BestFansViewModelImpl instances for Dagger. The constructor and create only store six
 * providers. On each get(), one value is read from every provider in constructor order and handed
 * to newInstance. The stream id and streamer flag come from boxed Long and Boolean providers and
 * are unboxed at that call, so a provider returning null there throws NullPointerException before
 * the view model is built.
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IStreamFansUseCases;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BestFansViewModelImpl_Factory implements Factory<BestFansViewModelImpl> {
  private final Provider<IStreamFansUseCases> streamFansUseCasesProvider;

  private final Provider<IUserUseCases> usersUseCasesProvider;

  private final Provider<Long> streamIdProvider;

  private final Provider<Boolean> forStreamerProvider;

  private final Provider<ICommandNavigator> navigatorProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  public BestFansViewModelImpl_Factory(Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IUserUseCases> usersUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<Boolean> forStreamerProvider, Provider<ICommandNavigator> navigatorProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    this.streamFansUseCasesProvider = streamFansUseCasesProvider;
    this.usersUseCasesProvider = usersUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.forStreamerProvider = forStreamerProvider;
    this.navigatorProvider = navigatorProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BestFansViewModelImpl get() {
    // The argument order must match newInstance's parameters one for one. Since newInstance always
    // calls the constructor, every get() yields a fresh view model, even if the providers return
    // shared objects.
    return newInstance(streamFansUseCasesProvider.get(), usersUseCasesProvider.get(), streamIdProvider.get(), forStreamerProvider.get(), navigatorProvider.get(), resourcesProvider.get());
  }

  public static BestFansViewModelImpl_Factory create(
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IUserUseCases> usersUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<Boolean> forStreamerProvider, Provider<ICommandNavigator> navigatorProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    return new BestFansViewModelImpl_Factory(streamFansUseCasesProvider, usersUseCasesProvider, streamIdProvider, forStreamerProvider, navigatorProvider, resourcesProvider);
  }

  /**
   * Takes already-resolved values, with primitives for the id and flag, and calls the view model
   * constructor directly. get() routes through here after unboxing.
   */
  public static BestFansViewModelImpl newInstance(IStreamFansUseCases streamFansUseCases,
      IUserUseCases usersUseCases, long streamId, boolean forStreamer,
      ICommandNavigator navigator, IResourcesProvider resourcesProvider) {
    return new BestFansViewModelImpl(streamFansUseCases, usersUseCases, streamId, forStreamer, navigator, resourcesProvider);
  }
}
