/*
 * Supplies StreamingGiftStatsUseCasesImpl from three providers held as fields: gift offers, gift
 * sales and stream-actions config. The constructor stores them unchanged. get pulls one value from
 * each and hands them to newInstance, which calls the implementation's constructor directly.
 */
package drug.vokrug.video.domain.gifts;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.domain.actionspanel.IStreamActionsConfigUseCase;
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases;

public final class StreamingGiftStatsUseCasesImpl_Factory implements Factory<StreamingGiftStatsUseCasesImpl> {
  private final Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider;

  private final Provider<IVideoStreamGiftSalesUseCases> giftSalesUseCasesProvider;

  private final Provider<IStreamActionsConfigUseCase> streamActionsConfigUseCaseProvider;

  public StreamingGiftStatsUseCasesImpl_Factory(
      Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider,
      Provider<IVideoStreamGiftSalesUseCases> giftSalesUseCasesProvider,
      Provider<IStreamActionsConfigUseCase> streamActionsConfigUseCaseProvider) {
    this.streamGiftOffersUseCasesProvider = streamGiftOffersUseCasesProvider;
    this.giftSalesUseCasesProvider = giftSalesUseCasesProvider;
    this.streamActionsConfigUseCaseProvider = streamActionsConfigUseCaseProvider;
  }

  public static StreamingGiftStatsUseCasesImpl_Factory create(
      Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider,
      Provider<IVideoStreamGiftSalesUseCases> giftSalesUseCasesProvider,
      Provider<IStreamActionsConfigUseCase> streamActionsConfigUseCaseProvider) {
    return new StreamingGiftStatsUseCasesImpl_Factory(streamGiftOffersUseCasesProvider, giftSalesUseCasesProvider, streamActionsConfigUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, in the same order as the constructor, so callers
   * can build the use case without going through providers.
   */
  public static StreamingGiftStatsUseCasesImpl newInstance(
      IStreamingGiftOffersUseCases streamGiftOffersUseCases,
      IVideoStreamGiftSalesUseCases giftSalesUseCases,
      IStreamActionsConfigUseCase streamActionsConfigUseCase) {
    return new StreamingGiftStatsUseCasesImpl(streamGiftOffersUseCases, giftSalesUseCases, streamActionsConfigUseCase);
  }

  @Override
  public StreamingGiftStatsUseCasesImpl get() {
    // Each call resolves all three providers again, left to right, and constructs a new instance.
    // Whether the dependencies themselves are shared depends on how those providers are bound.
    return newInstance(streamGiftOffersUseCasesProvider.get(), giftSalesUseCasesProvider.get(), streamActionsConfigUseCaseProvider.get());
  }
}
