/*
 * Supplies VideoStreamModeratorsUseCases from four providers: user use cases, video stream use
 * cases, the video stream repository and config use cases. create() only captures the providers,
 * and get() resolves them in that order and passes the objects to newInstance(), which calls the
 * constructor. RecommendedStreamUseCaseImpl_Factory also requests IVideoStreamRepository, so both
 * use cases draw on whatever the container supplies for that type.
 */
package drug.vokrug.video.domain;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import dagger.internal.Factory;

public final class VideoStreamModeratorsUseCases_Factory implements Factory<VideoStreamModeratorsUseCases> {
  private final javax.inject.Provider<IUserUseCases> userUseCasesProvider;

  private final javax.inject.Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final javax.inject.Provider<IVideoStreamRepository> repositoryProvider;

  private final javax.inject.Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamModeratorsUseCases_Factory(
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<IVideoStreamUseCases> streamUseCasesProvider,
      javax.inject.Provider<IVideoStreamRepository> repositoryProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static VideoStreamModeratorsUseCases_Factory create(
      javax.inject.Provider<IUserUseCases> userUseCasesProvider,
      javax.inject.Provider<IVideoStreamUseCases> streamUseCasesProvider,
      javax.inject.Provider<IVideoStreamRepository> repositoryProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamModeratorsUseCases_Factory(userUseCasesProvider, streamUseCasesProvider, repositoryProvider, configUseCasesProvider);
  }

  /**
   * This can be called without providers when the four objects already exist, for example when the
   * use case is built by hand.
   */
  public static VideoStreamModeratorsUseCases newInstance(IUserUseCases userUseCases,
      IVideoStreamUseCases streamUseCases, IVideoStreamRepository repository,
      IConfigUseCases configUseCases) {
    return new VideoStreamModeratorsUseCases(userUseCases, streamUseCases, repository, configUseCases);
  }

  @Override
  public VideoStreamModeratorsUseCases get() {
    // The providers are resolved afresh on each call, so a new VideoStreamModeratorsUseCases is
    // created every time.
    return newInstance(userUseCasesProvider.get(), streamUseCasesProvider.get(), repositoryProvider.get(), configUseCasesProvider.get());
  }
}
