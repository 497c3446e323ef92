package drug.vokrug.video.domain;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

import ad.Factory;

/**
 * Builds VideoStreamCompetitionUseCasesImpl from date-time use cases, config use cases and the
 * competition repository, with no instance reuse.
 */
public final class VideoStreamCompetitionUseCasesImpl_Factory implements Factory<VideoStreamCompetitionUseCasesImpl> {
  private final dn.Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final dn.Provider<IConfigUseCases> configUseCasesProvider;

  private final dn.Provider<IVideoStreamCompetitionRepository> repositoryProvider;

  public VideoStreamCompetitionUseCasesImpl_Factory(
      dn.Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      dn.Provider<IConfigUseCases> configUseCasesProvider,
      dn.Provider<IVideoStreamCompetitionRepository> repositoryProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static VideoStreamCompetitionUseCasesImpl_Factory create(
      dn.Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      dn.Provider<IConfigUseCases> configUseCasesProvider,
      dn.Provider<IVideoStreamCompetitionRepository> repositoryProvider) {
    return new VideoStreamCompetitionUseCasesImpl_Factory(dateTimeUseCasesProvider, configUseCasesProvider, repositoryProvider);
  }

  /**
   * The argument order is date-time, config, repository, the same order the constructor takes.
   */
  public static VideoStreamCompetitionUseCasesImpl newInstance(
      IDateTimeUseCases dateTimeUseCases, IConfigUseCases configUseCases,
      IVideoStreamCompetitionRepository repository) {
    return new VideoStreamCompetitionUseCasesImpl(dateTimeUseCases, configUseCases, repository);
  }

  @Override
  public VideoStreamCompetitionUseCasesImpl get() {
    // Providers are resolved lazily here, in field order, on every call.
    return newInstance(dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), repositoryProvider.get());
  }
}
