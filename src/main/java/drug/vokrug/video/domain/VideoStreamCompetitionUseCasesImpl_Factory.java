/*
 * Supplies VideoStreamCompetitionUseCasesImpl from three providers: date-time use cases, config
 * use cases and the competition repository. get() reads them in that order and forwards the
 * results to newInstance(), which calls the constructor, while create() only stores the providers.
 */
package drug.vokrug.video.domain;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

import dagger.internal.Factory;

public final class VideoStreamCompetitionUseCasesImpl_Factory implements Factory<VideoStreamCompetitionUseCasesImpl> {
  private final javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final javax.inject.Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * The repository is requested through the IVideoStreamCompetitionRepository interface, so the
   * use case receives whatever implementation is bound to that type.
   */
  private final javax.inject.Provider<IVideoStreamCompetitionRepository> repositoryProvider;

  public VideoStreamCompetitionUseCasesImpl_Factory(
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider,
      javax.inject.Provider<IVideoStreamCompetitionRepository> repositoryProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static VideoStreamCompetitionUseCasesImpl_Factory create(
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider,
      javax.inject.Provider<IVideoStreamCompetitionRepository> repositoryProvider) {
    return new VideoStreamCompetitionUseCasesImpl_Factory(dateTimeUseCasesProvider, configUseCasesProvider, repositoryProvider);
  }

  public static VideoStreamCompetitionUseCasesImpl newInstance(
      IDateTimeUseCases dateTimeUseCases, IConfigUseCases configUseCases,
      IVideoStreamCompetitionRepository repository) {
    return new VideoStreamCompetitionUseCasesImpl(dateTimeUseCases, configUseCases, repository);
  }

  @Override
  public VideoStreamCompetitionUseCasesImpl get() {
    // Nothing is memoized here, so two get() calls give two separate use case objects.
    return newInstance(dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), repositoryProvider.get());
  }
}
