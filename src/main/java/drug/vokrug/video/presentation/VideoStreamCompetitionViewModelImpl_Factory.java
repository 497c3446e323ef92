/*
 * Builds VideoStreamCompetitionViewModelImpl directly from the same three use case types that
 * VideoStreamCompetitionViewModelFactory takes: competition, date-time and stream rating. Each
 * get() reads all three providers and constructs a new view model, so keeping a single instance is
 * left to the caller.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class VideoStreamCompetitionViewModelImpl_Factory implements Factory<VideoStreamCompetitionViewModelImpl> {
  private final Provider<IVideoStreamCompetitionUseCases> useCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IStreamRatingUseCases> ratingUseCasesProvider;

  public VideoStreamCompetitionViewModelImpl_Factory(
      Provider<IVideoStreamCompetitionUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider) {
    this.useCasesProvider = useCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.ratingUseCasesProvider = ratingUseCasesProvider;
  }

  /**
   * An exception from any provider propagates before the constructor runs.
   */
  @Override
  public VideoStreamCompetitionViewModelImpl get() {
    return newInstance(useCasesProvider.get(), dateTimeUseCasesProvider.get(), ratingUseCasesProvider.get());
  }

  public static VideoStreamCompetitionViewModelImpl_Factory create(
      Provider<IVideoStreamCompetitionUseCases> useCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IStreamRatingUseCases> ratingUseCasesProvider) {
    return new VideoStreamCompetitionViewModelImpl_Factory(useCasesProvider, dateTimeUseCasesProvider, ratingUseCasesProvider);
  }

  /**
   * Lets code that already holds the use cases build a view model without providers. The arguments
   * go in constructor order.
   */
  public static VideoStreamCompetitionViewModelImpl newInstance(
      IVideoStreamCompetitionUseCases useCases, IDateTimeUseCases dateTimeUseCases,
      IStreamRatingUseCases ratingUseCases) {
    return new VideoStreamCompetitionViewModelImpl(useCases, dateTimeUseCases, ratingUseCases);
  }
}
