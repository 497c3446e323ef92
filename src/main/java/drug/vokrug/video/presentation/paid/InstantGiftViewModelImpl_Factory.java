/*
 * Creates InstantGiftViewModelImpl instances for Dagger from the gift-offer use cases, an
 * offer-gifts navigator and the stream id. Providers are stored at construction. get() resolves
 * all three on each call and passes them to newInstance, which invokes the view model constructor
 * in the same order.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases;
import drug.vokrug.videostreams.IVideoStreamOfferGiftsNavigator;
import javax.inject.Provider;

public final class InstantGiftViewModelImpl_Factory implements Factory<InstantGiftViewModelImpl> {
  private final Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider;

  private final Provider<IVideoStreamOfferGiftsNavigator> giftOfferGiftsNavigatorProvider;

  /**
   * Boxed Long that get() unboxes into newInstance's long parameter, so the provider must not
   * yield null.
   */
  private final Provider<Long> streamIdProvider;

  public InstantGiftViewModelImpl_Factory(
      Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider,
      Provider<IVideoStreamOfferGiftsNavigator> giftOfferGiftsNavigatorProvider,
      Provider<Long> streamIdProvider) {
    this.streamGiftOffersUseCasesProvider = streamGiftOffersUseCasesProvider;
    this.giftOfferGiftsNavigatorProvider = giftOfferGiftsNavigatorProvider;
    this.streamIdProvider = streamIdProvider;
  }

  @Override
  public InstantGiftViewModelImpl get() {
    // Each call produces a fresh view model; nothing is cached in this factory.
    return newInstance(streamGiftOffersUseCasesProvider.get(), giftOfferGiftsNavigatorProvider.get(), streamIdProvider.get());
  }

  public static InstantGiftViewModelImpl_Factory create(
      Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider,
      Provider<IVideoStreamOfferGiftsNavigator> giftOfferGiftsNavigatorProvider,
      Provider<Long> streamIdProvider) {
    return new InstantGiftViewModelImpl_Factory(streamGiftOffersUseCasesProvider, giftOfferGiftsNavigatorProvider, streamIdProvider);
  }

  /**
   * Constructs the view model from resolved values without touching providers; parameter order
   * mirrors the InstantGiftViewModelImpl constructor.
   */
  public static InstantGiftViewModelImpl newInstance(
      IStreamingGiftOffersUseCases streamGiftOffersUseCases,
      IVideoStreamOfferGiftsNavigator giftOfferGiftsNavigator, long streamId) {
    return new InstantGiftViewModelImpl(streamGiftOffersUseCases, giftOfferGiftsNavigator, streamId);
  }
}
