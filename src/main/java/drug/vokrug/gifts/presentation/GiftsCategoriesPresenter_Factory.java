/*
 * Dagger factory for GiftsCategoriesPresenter that keeps five providers: gifts use cases, billing,
 * billing navigator, select navigator and the fragment Bundle. get() resolves all of them and
 * passes the values to newInstance, which calls the presenter's constructor. create builds the
 * factory from the same providers, and newInstance builds the presenter from values that are
 * already resolved.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ISelectNavigator;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsUseCases;

public final class GiftsCategoriesPresenter_Factory implements Factory<GiftsCategoriesPresenter> {
  private final Provider<IGiftsUseCases> giftsUseCasesProvider;

  private final Provider<IBilling> billingProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<Bundle> fragmentBundleProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public GiftsCategoriesPresenter_Factory(Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IBilling> billingProvider, Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<Bundle> fragmentBundleProvider) {
    this.giftsUseCasesProvider = giftsUseCasesProvider;
    this.billingProvider = billingProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  @Override
  public GiftsCategoriesPresenter get() {
    // Providers are resolved in constructor order, ending with the Bundle. An exception from any
    // provider stops construction, and each successful call creates a new presenter.
    return newInstance(giftsUseCasesProvider.get(), billingProvider.get(), billingNavigatorProvider.get(), selectNavigatorProvider.get(), fragmentBundleProvider.get());
  }

  public static GiftsCategoriesPresenter_Factory create(
      Provider<IGiftsUseCases> giftsUseCasesProvider, Provider<IBilling> billingProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<Bundle> fragmentBundleProvider) {
    return new GiftsCategoriesPresenter_Factory(giftsUseCasesProvider, billingProvider, billingNavigatorProvider, selectNavigatorProvider, fragmentBundleProvider);
  }

  public static GiftsCategoriesPresenter newInstance(IGiftsUseCases giftsUseCases,
      IBilling billing, IBillingNavigator billingNavigator, ISelectNavigator selectNavigator,
      Bundle fragmentBundle) {
    // Each parameter type is distinct, so a wrong argument order here would be caught at compile
    // time.
    return new GiftsCategoriesPresenter(giftsUseCases, billing, billingNavigator, selectNavigator, fragmentBundle);
  }
}
