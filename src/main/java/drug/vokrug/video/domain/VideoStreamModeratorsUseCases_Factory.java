package drug.vokrug.video.domain;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import ad.Factory;

/**
 * Builds VideoStreamModeratorsUseCases from user and stream use cases, the stream repository and
 * config. StreamOnboardingUseCasesImpl consumes this type through IVideoStreamModeratorsUseCases.
 */
public final class VideoStreamModeratorsUseCases_Factory implements Factory<VideoStreamModeratorsUseCases> {
  private final dn.Provider<IUserUseCases> userUseCasesProvider;

  private final dn.Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final dn.Provider<IVideoStreamRepository> repositoryProvider;

  private final dn.Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamModeratorsUseCases_Factory(
      dn.Provider<IUserUseCases> userUseCasesProvider,
      dn.Provider<IVideoStreamUseCases> streamUseCasesProvider,
      dn.Provider<IVideoStreamRepository> repositoryProvider,
      dn.Provider<IConfigUseCases> configUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static VideoStreamModeratorsUseCases_Factory create(
      dn.Provider<IUserUseCases> userUseCasesProvider,
      dn.Provider<IVideoStreamUseCases> streamUseCasesProvider,
      dn.Provider<IVideoStreamRepository> repositoryProvider,
      dn.Provider<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamModeratorsUseCases_Factory(userUseCasesProvider, streamUseCasesProvider, repositoryProvider, configUseCasesProvider);
  }

  /**
   * Order is user, stream use cases, repository, config, as the VideoStreamModeratorsUseCases
   * constructor expects.
   */
  public static VideoStreamModeratorsUseCases newInstance(IUserUseCases userUseCases,
      IVideoStreamUseCases streamUseCases, IVideoStreamRepository repository,
      IConfigUseCases configUseCases) {
    return new VideoStreamModeratorsUseCases(userUseCases, streamUseCases, repository, configUseCases);
  }

  @Override
  public VideoStreamModeratorsUseCases get() {
    // Providers are queried in field order at call time, so each get() returns a new
    // VideoStreamModeratorsUseCases.
    return newInstance(userUseCasesProvider.get(), streamUseCasesProvider.get(), repositoryProvider.get(), configUseCasesProvider.get());
  }
}
