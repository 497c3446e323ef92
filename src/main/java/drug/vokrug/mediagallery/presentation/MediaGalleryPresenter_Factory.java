/*
 * Dagger factory that constructs a MediaGalleryPresenter from five dependencies: the media
 * provider info, the gallery navigator, the gifts and billing navigators, and the screenshot lock
 * use cases. get resolves every provider on each call and passes the values in constructor order
 * to newInstance, which calls the constructor directly. create only captures the providers.
 */
package drug.vokrug.mediagallery.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MediaGalleryPresenter_Factory implements Factory<MediaGalleryPresenter> {
  // Named after the presenter's providerWithMediaId constructor parameter; it yields
  // MediaProviderInfo values.
  private final Provider<MediaProviderInfo> providerWithMediaIdProvider;

  private final Provider<MediaGalleryNavigator> mediaGalleryNavigatorProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider;

  public MediaGalleryPresenter_Factory(Provider<MediaProviderInfo> providerWithMediaIdProvider,
      Provider<MediaGalleryNavigator> mediaGalleryNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    this.providerWithMediaIdProvider = providerWithMediaIdProvider;
    this.mediaGalleryNavigatorProvider = mediaGalleryNavigatorProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.screenshotLockUseCasesProvider = screenshotLockUseCasesProvider;
  }

  @Override
  public MediaGalleryPresenter get() {
    // Each call resolves all five providers in argument order; a failure in any one aborts before
    // the constructor runs.
    return newInstance(providerWithMediaIdProvider.get(), mediaGalleryNavigatorProvider.get(), giftsNavigatorProvider.get(), billingNavigatorProvider.get(), screenshotLockUseCasesProvider.get());
  }

  public static MediaGalleryPresenter_Factory create(
      Provider<MediaProviderInfo> providerWithMediaIdProvider,
      Provider<MediaGalleryNavigator> mediaGalleryNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IScreenshotLockUseCases> screenshotLockUseCasesProvider) {
    return new MediaGalleryPresenter_Factory(providerWithMediaIdProvider, mediaGalleryNavigatorProvider, giftsNavigatorProvider, billingNavigatorProvider, screenshotLockUseCasesProvider);
  }

  // Argument order must match the MediaGalleryPresenter constructor: the two navigator types sit
  // between the media info and the screenshot lock use cases, and no null checks are made.
  public static MediaGalleryPresenter newInstance(MediaProviderInfo providerWithMediaId,
      MediaGalleryNavigator mediaGalleryNavigator, IGiftsNavigator giftsNavigator,
      IBillingNavigator billingNavigator, IScreenshotLockUseCases screenshotLockUseCases) {
    return new MediaGalleryPresenter(providerWithMediaId, mediaGalleryNavigator, giftsNavigator, billingNavigator, screenshotLockUseCases);
  }
}
