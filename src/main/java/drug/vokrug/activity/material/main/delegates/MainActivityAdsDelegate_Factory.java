/*
 * Builds MainActivityAdsDelegate objects for Dagger from a single attach-banner navigator
 * provider. The get method takes a fresh value from that provider and passes it to newInstance,
 * which is also usable directly with a ready navigator.
 */
package drug.vokrug.activity.material.main.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ad.IAttachBannerNavigator;

public final class MainActivityAdsDelegate_Factory implements Factory<MainActivityAdsDelegate> {
  private final Provider<IAttachBannerNavigator> attachBannerNavigatorProvider;

  public MainActivityAdsDelegate_Factory(
      Provider<IAttachBannerNavigator> attachBannerNavigatorProvider) {
    this.attachBannerNavigatorProvider = attachBannerNavigatorProvider;
  }

  @Override
  public MainActivityAdsDelegate get() {
    // Nothing is cached here, so repeated calls create separate delegates.
    return newInstance(attachBannerNavigatorProvider.get());
  }

  public static MainActivityAdsDelegate_Factory create(
      Provider<IAttachBannerNavigator> attachBannerNavigatorProvider) {
    return new MainActivityAdsDelegate_Factory(attachBannerNavigatorProvider);
  }

  public static MainActivityAdsDelegate newInstance(
      IAttachBannerNavigator attachBannerNavigator) {
    return new MainActivityAdsDelegate(attachBannerNavigator);
  }
}
