/*
 * Dagger factory for GiftsListPresenter that keeps seven providers. These are gifts use cases,
 * billing, billing navigator, select navigator, gifts navigator, user use cases and the fragment
 * Bundle. get() resolves every provider and hands the values to newInstance, which calls the
 * presenter's constructor. create builds the factory from the providers without resolving any, and
 * newInstance builds a presenter from values that are already resolved.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ISelectNavigator;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.user.IUserUseCases;

public final class GiftsListPresenter_Factory implements Factory<GiftsListPresenter> {
  private final Provider<IGiftsUseCases> giftsUseCasesProvider;

  private final Provider<IBilling> billingProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<Bundle> fragmentBundleProvider;

  /**
   * The constructor stores the providers unresolved, so building the factory creates none of the
   * dependencies.
   */
  public GiftsListPresenter_Factory(Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IBilling> billingProvider, Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<Bundle> fragmentBundleProvider) {
    this.giftsUseCasesProvider = giftsUseCasesProvider;
    this.billingProvider = billingProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  @Override
  public GiftsListPresenter get() {
    // Providers are resolved left to right in constructor order, with the Bundle last. If any
    // provider throws, no presenter is created, and each successful call returns a new instance.
    return newInstance(giftsUseCasesProvider.get(), billingProvider.get(), billingNavigatorProvider.get(), selectNavigatorProvider.get(), giftsNavigatorProvider.get(), userUseCasesProvider.get(), fragmentBundleProvider.get());
  }

  public static GiftsListPresenter_Factory create(
      Provider<IGiftsUseCases> giftsUseCasesProvider, Provider<IBilling> billingProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<Bundle> fragmentBundleProvider) {
    return new GiftsListPresenter_Factory(giftsUseCasesProvider, billingProvider, billingNavigatorProvider, selectNavigatorProvider, giftsNavigatorProvider, userUseCasesProvider, fragmentBundleProvider);
  }

  public static GiftsListPresenter newInstance(IGiftsUseCases giftsUseCases, IBilling billing,
      IBillingNavigator billingNavigator, ISelectNavigator selectNavigator,
      IGiftsNavigator giftsNavigator, IUserUseCases userUseCases, Bundle fragmentBundle) {
    // All seven parameter types differ, so passing them to the constructor in the wrong order
    // would not compile.
    return new GiftsListPresenter(giftsUseCases, billing, billingNavigator, selectNavigator, giftsNavigator, userUseCases, fragmentBundle);
  }
}
