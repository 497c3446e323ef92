/*
 * Produces AttachBannerNavigatorImpl instances from an AdsComponent and an
 * IYandexMediationUseCases. The factory holds only providers, and get() resolves both at call time
 * before passing them to newInstance. Whether instances are shared therefore depends on the
 * providers given to create or the constructor, not on this class.
 */
package drug.vokrug.ads.presentation;

import dagger.internal.Factory;

import com.lannetia.ads.domain.IYandexMediationUseCases;

import javax.inject.Provider;

import drug.vokrug.system.component.ads.AdsComponent;

public final class AttachBannerNavigatorImpl_Factory implements Factory<AttachBannerNavigatorImpl> {
  private final Provider<AdsComponent> adsComponentProvider;

  private final Provider<IYandexMediationUseCases> yandexMediationUseCasesProvider;

  public AttachBannerNavigatorImpl_Factory(Provider<AdsComponent> adsComponentProvider,
      Provider<IYandexMediationUseCases> yandexMediationUseCasesProvider) {
    this.adsComponentProvider = adsComponentProvider;
    this.yandexMediationUseCasesProvider = yandexMediationUseCasesProvider;
  }

  @Override
  public AttachBannerNavigatorImpl get() {
    return newInstance(adsComponentProvider.get(), yandexMediationUseCasesProvider.get());
  }

  public static AttachBannerNavigatorImpl_Factory create(
      Provider<AdsComponent> adsComponentProvider,
      Provider<IYandexMediationUseCases> yandexMediationUseCasesProvider) {
    return new AttachBannerNavigatorImpl_Factory(adsComponentProvider, yandexMediationUseCasesProvider);
  }

  /**
   * Builds the navigator directly from dependencies that are already resolved, with no caching.
   */
  public static AttachBannerNavigatorImpl newInstance(AdsComponent adsComponent,
      IYandexMediationUseCases yandexMediationUseCases) {
    return new AttachBannerNavigatorImpl(adsComponent, yandexMediationUseCases);
  }
}
