/*
 * Dagger factory that builds FansListViewModelImpl from five providers: user use cases, stream
 * fans use cases, video stream use cases, a stream id and a command navigator. get() delegates to
 * the static provideInstance, which calls each provider once and passes the results to the
 * constructor in a fixed order. create wraps the providers in a factory. newFansListViewModelImpl
 * skips the providers and takes values that are already resolved.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamFansUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class FansListViewModelImpl_Factory implements Factory<FansListViewModelImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IStreamFansUseCases> streamFansUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * The stream id comes from this provider as a boxed Long. The static newFansListViewModelImpl
   * takes it as a primitive long.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  public FansListViewModelImpl_Factory(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamFansUseCasesProvider = streamFansUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
  }

  @Override
  public FansListViewModelImpl get() {
    return provideInstance(userUseCasesProvider, streamFansUseCasesProvider, streamUseCasesProvider, streamIdProvider, commandNavigatorProvider);
  }

  public static FansListViewModelImpl provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider) {
    // The arguments are positional. They follow the constructor's order: user use cases, fans use
    // cases, stream use cases, stream id, navigator. Reordering the providers without updating
    // this call would pass the wrong values.
    return new FansListViewModelImpl(userUseCasesProvider.get(), streamFansUseCasesProvider.get(), streamUseCasesProvider.get(), streamIdProvider.get(), commandNavigatorProvider.get());
  }

  public static FansListViewModelImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<Long> streamIdProvider,
      Provider<ICommandNavigator> commandNavigatorProvider) {
    return new FansListViewModelImpl_Factory(userUseCasesProvider, streamFansUseCasesProvider, streamUseCasesProvider, streamIdProvider, commandNavigatorProvider);
  }

  /**
   * A direct path for callers that already hold the dependencies rather than their providers.
   */
  public static FansListViewModelImpl newFansListViewModelImpl(IUserUseCases userUseCases,
      IStreamFansUseCases streamFansUseCases, IVideoStreamUseCases streamUseCases,
      long streamId, ICommandNavigator commandNavigator) {
    return new FansListViewModelImpl(userUseCases, streamFansUseCases, streamUseCases, streamId, commandNavigator);
  }
}
