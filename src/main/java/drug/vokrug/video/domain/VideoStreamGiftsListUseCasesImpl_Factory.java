/*
 * Supplies VideoStreamGiftsListUseCasesImpl from five providers: gift offer use cases, date-time
 * use cases, video stream use cases, gift sales use cases and config use cases. create() and the
 * constructor only store the providers. get() resolves them in that order and passes the results
 * to newInstance(), which calls the constructor directly.
 */
package drug.vokrug.video.domain;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import dagger.internal.Factory;

public final class VideoStreamGiftsListUseCasesImpl_Factory implements Factory<VideoStreamGiftsListUseCasesImpl> {
  private final javax.inject.Provider<IStreamingGiftOffersUseCases> offersUseCasesProvider;

  private final javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final javax.inject.Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * This provider is typed as the IVideoStreamGiftSalesUseCases interface rather than a concrete
   * class, so any binding for that interface satisfies it.
   */
  private final javax.inject.Provider<IVideoStreamGiftSalesUseCases> salesUseCasesProvider;

  private final javax.inject.Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamGiftsListUseCasesImpl_Factory(
      javax.inject.Provider<IStreamingGiftOffersUseCases> offersUseCasesProvider,
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      javax.inject.Provider<IVideoStreamUseCases> streamUseCasesProvider,
      javax.inject.Provider<IVideoStreamGiftSalesUseCases> salesUseCasesProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {
    this.offersUseCasesProvider = offersUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.salesUseCasesProvider = salesUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static VideoStreamGiftsListUseCasesImpl_Factory create(
      javax.inject.Provider<IStreamingGiftOffersUseCases> offersUseCasesProvider,
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      javax.inject.Provider<IVideoStreamUseCases> streamUseCasesProvider,
      javax.inject.Provider<IVideoStreamGiftSalesUseCases> salesUseCasesProvider,
      javax.inject.Provider<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamGiftsListUseCasesImpl_Factory(offersUseCasesProvider, dateTimeUseCasesProvider, streamUseCasesProvider, salesUseCasesProvider, configUseCasesProvider);
  }

  /**
   * The parameter order of offers, date-time, stream, sales and config must match the constructor;
   * all five types differ, so a wrong order would not compile.
   */
  public static VideoStreamGiftsListUseCasesImpl newInstance(
      IStreamingGiftOffersUseCases offersUseCases, IDateTimeUseCases dateTimeUseCases,
      IVideoStreamUseCases streamUseCases, IVideoStreamGiftSalesUseCases salesUseCases,
      IConfigUseCases configUseCases) {
    return new VideoStreamGiftsListUseCasesImpl(offersUseCases, dateTimeUseCases, streamUseCases, salesUseCases, configUseCases);
  }

  @Override
  public VideoStreamGiftsListUseCasesImpl get() {
    // Each call resolves all five providers left to right and returns a new instance; a failure in
    // any provider stops the call before construction.
    return newInstance(offersUseCasesProvider.get(), dateTimeUseCasesProvider.get(), streamUseCasesProvider.get(), salesUseCasesProvider.get(), configUseCasesProvider.get());
  }
}
