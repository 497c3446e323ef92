/*
 * Dagger factory that builds VideoStreamRatingViewModelImpl from user use cases, video stream use
 * cases and a stream id. get() delegates to provideInstance, which queries all three providers and
 * passes their results to the constructor in that order. newVideoStreamRatingViewModelImpl takes
 * values that are already resolved, with the id as a primitive long.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class VideoStreamRatingViewModelImpl_Factory implements Factory<VideoStreamRatingViewModelImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * The stream id arrives from this provider as a boxed Long.
   */
  private final Provider<Long> streamIdProvider;

  public VideoStreamRatingViewModelImpl_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
  }

  @Override
  public VideoStreamRatingViewModelImpl get() {
    // Nothing is cached here, so each get() builds a fresh view model.
    return provideInstance(userUseCasesProvider, streamUseCasesProvider, streamIdProvider);
  }

  public static VideoStreamRatingViewModelImpl provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<Long> streamIdProvider) {
    // The arguments are positional: user use cases, stream use cases, stream id. They must keep
    // matching the constructor's parameter order.
    return new VideoStreamRatingViewModelImpl(userUseCasesProvider.get(), streamUseCasesProvider.get(), streamIdProvider.get());
  }

  public static VideoStreamRatingViewModelImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<Long> streamIdProvider) {
    return new VideoStreamRatingViewModelImpl_Factory(userUseCasesProvider, streamUseCasesProvider, streamIdProvider);
  }

  public static VideoStreamRatingViewModelImpl newVideoStreamRatingViewModelImpl(
      IUserUseCases userUseCases, IVideoStreamUseCases streamUseCases, long streamId) {
    return new VideoStreamRatingViewModelImpl(userUseCases, streamUseCases, streamId);
  }
}
