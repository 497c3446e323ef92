/*
 * Builds a VideoStreamCompetitionViewModelFactory from competition use cases, date-time use cases
 * and stream rating use cases. get() resolves all three providers and calls newInstance, so each
 * call returns a new factory object. The competition activity's injector stores an object of this
 * type in its factory field.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class VideoStreamCompetitionViewModelFactory_Factory implements Factory<VideoStreamCompetitionViewModelFactory> {
  private final Provider<IVideoStreamCompetitionUseCases> useCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IStreamRatingUseCases> ratingUseCasesProvider;

  /**
   * VideoStreamCompetitionViewModelImpl_Factory takes the same three dependency types. Changing
   * one constructor's parameters does not change the other.
   */
  public VideoStreamCompetitionViewModelFactory_Factory(
      Provider<IVideoStreamCompetitionUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.ratingUseCasesProvider = ratingUseCasesProvider;
  }

  @Override
  public VideoStreamCompetitionViewModelFactory get() {
    return newInstance(useCasesProvider.get(), dateTimeUseCasesProvider.get(), ratingUseCasesProvider.get());
  }

  public static VideoStreamCompetitionViewModelFactory_Factory create(
      Provider<IVideoStreamCompetitionUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider) {
    return new VideoStreamCompetitionViewModelFactory_Factory(useCasesProvider, dateTimeUseCasesProvider, ratingUseCasesProvider);
  }

  /**
   * Parameter order follows the constructor: competition use cases, then date-time use cases, then
   * rating use cases.
   */
  public static VideoStreamCompetitionViewModelFactory newInstance(
      IVideoStreamCompetitionUseCases useCases, IDateTimeUseCases dateTimeUseCases,
      IStreamRatingUseCases ratingUseCases) {
    return new VideoStreamCompetitionViewModelFactory(useCases, dateTimeUseCases, ratingUseCases);
  }
}
