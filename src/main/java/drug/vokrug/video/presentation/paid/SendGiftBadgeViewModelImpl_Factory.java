/*
 * Creates SendGiftBadgeViewModelImpl instances for Dagger from stream use cases, gift-offer use
 * cases, config use cases and the stream id. It also needs two distinct navigators,
 * IVideoStreamOfferGiftsNavigator and IVideoStreamGiftsNavigator. The constructor keeps one
 * provider per dependency. get() resolves all six once per call and forwards them through
 * newInstance to the view model constructor.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamOfferGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class SendGiftBadgeViewModelImpl_Factory implements Factory<SendGiftBadgeViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamingUseCasesProvider;

  private final Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider;

  /**
   * One of two navigator dependencies; this one is typed as the offer-gifts navigator and travels
   * third in the argument list.
   */
  private final Provider<IVideoStreamOfferGiftsNavigator> giftOfferGiftsNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * The second navigator, typed as the stream gifts navigator; it is passed fifth, after the
   * config use cases, not next to the other navigator.
   */
  private final Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider;

  /**
   * Its Long value is unboxed into a long when get() calls newInstance, so a null value would
   * throw a NullPointerException.
   */
  private final Provider<Long> streamIdProvider;

  public SendGiftBadgeViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamingUseCasesProvider,
      Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider,
      Provider<IVideoStreamOfferGiftsNavigator> giftOfferGiftsNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider,
      Provider<Long> streamIdProvider) {
    this.streamingUseCasesProvider = streamingUseCasesProvider;
    this.streamGiftOffersUseCasesProvider = streamGiftOffersUseCasesProvider;
    this.giftOfferGiftsNavigatorProvider = giftOfferGiftsNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamGiftsNavigatorProvider = streamGiftsNavigatorProvider;
    this.streamIdProvider = streamIdProvider;
  }

  @Override
  public SendGiftBadgeViewModelImpl get() {
    // A new view model is built on every call; providers are queried in constructor-parameter
    // order, stream use cases first and stream id last.
    return newInstance(streamingUseCasesProvider.get(), streamGiftOffersUseCasesProvider.get(), giftOfferGiftsNavigatorProvider.get(), configUseCasesProvider.get(), streamGiftsNavigatorProvider.get(), streamIdProvider.get());
  }

  /**
   * Static counterpart of the constructor taking the same six providers in the same order.
   */
  public static SendGiftBadgeViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamingUseCasesProvider,
      Provider<IStreamingGiftOffersUseCases> streamGiftOffersUseCasesProvider,
      Provider<IVideoStreamOfferGiftsNavigator> giftOfferGiftsNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider,
      Provider<Long> streamIdProvider) {
    return new SendGiftBadgeViewModelImpl_Factory(streamingUseCasesProvider, streamGiftOffersUseCasesProvider, giftOfferGiftsNavigatorProvider, configUseCasesProvider, streamGiftsNavigatorProvider, streamIdProvider);
  }

  /**
   * Builds one view model from already resolved dependencies; keep this argument order in step
   * with SendGiftBadgeViewModelImpl's constructor.
   */
  public static SendGiftBadgeViewModelImpl newInstance(IVideoStreamUseCases streamingUseCases,
      IStreamingGiftOffersUseCases streamGiftOffersUseCases,
      IVideoStreamOfferGiftsNavigator giftOfferGiftsNavigator, IConfigUseCases configUseCases,
      IVideoStreamGiftsNavigator streamGiftsNavigator, long streamId) {
    return new SendGiftBadgeViewModelImpl(streamingUseCases, streamGiftOffersUseCases, giftOfferGiftsNavigator, configUseCases, streamGiftsNavigator, streamId);
  }
}
