/*
 * Supplies VideoStreamOfferGiftNavigator from gift offer use cases and a video stream gifts
 * navigator. get resolves both providers and passes them through newInstance to the constructor,
 * in the order use cases then navigator.
 */
package drug.vokrug.video.presentation.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.videostreams.IStreamingGiftOffersUseCases;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;

public final class VideoStreamOfferGiftNavigator_Factory implements Factory {
  private final Provider streamGiftOffersUseCasesProvider;

  /**
   * get casts this provider's value to the IVideoStreamGiftsNavigator interface, so any
   * implementation of that interface is accepted here.
   */
  private final Provider giftsNavigatorProvider;

  public VideoStreamOfferGiftNavigator_Factory(
      Provider streamGiftOffersUseCasesProvider,
      Provider giftsNavigatorProvider) {
    this.streamGiftOffersUseCasesProvider = streamGiftOffersUseCasesProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
  }

  @Override
  public VideoStreamOfferGiftNavigator get() {
    // Both providers are resolved on every call, so each returned navigator is a new object
    // holding whatever instances the providers return at that time.
    return newInstance((IStreamingGiftOffersUseCases) streamGiftOffersUseCasesProvider.get(), (IVideoStreamGiftsNavigator) giftsNavigatorProvider.get());
  }

  public static VideoStreamOfferGiftNavigator_Factory create(
      Provider streamGiftOffersUseCasesProvider,
      Provider giftsNavigatorProvider) {
    return new VideoStreamOfferGiftNavigator_Factory(streamGiftOffersUseCasesProvider, giftsNavigatorProvider);
  }

  public static VideoStreamOfferGiftNavigator newInstance(
      IStreamingGiftOffersUseCases streamGiftOffersUseCases,
      IVideoStreamGiftsNavigator giftsNavigator) {
    return new VideoStreamOfferGiftNavigator(streamGiftOffersUseCases, giftsNavigator);
  }
}
