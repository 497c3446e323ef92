/*
 * Builds PurchaseStickersPresenter objects for Dagger from five Providers: a Bundle, sticker use
 * cases, date-time use cases, a VIP navigator and a billing navigator. Construction only stores
 * the Providers. get() resolves each one and passes the values to newInstance, which calls the
 * presenter constructor.
 */
package drug.vokrug.stickers.presentation;

import android.os.Bundle;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.vip.IVipNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseStickersPresenter_Factory implements Factory<PurchaseStickersPresenter> {
  /**
   * Source of the presenter's Bundle argument. It is read only when get() runs, not when the
   * factory is built.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  private final Provider<IStickersUseCases> stickersUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public PurchaseStickersPresenter_Factory(Provider<Bundle> fragmentBundleProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.fragmentBundleProvider = fragmentBundleProvider;
    this.stickersUseCasesProvider = stickersUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  @Override
  public PurchaseStickersPresenter get() {
    // Providers are resolved in the constructor's parameter order, Bundle first. Every call
    // produces a fresh presenter, while whether its dependencies are shared is up to each
    // Provider.
    return newInstance(fragmentBundleProvider.get(), stickersUseCasesProvider.get(), dateTimeUseCasesProvider.get(), vipNavigatorProvider.get(), billingNavigatorProvider.get());
  }

  public static PurchaseStickersPresenter_Factory create(Provider<Bundle> fragmentBundleProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new PurchaseStickersPresenter_Factory(fragmentBundleProvider, stickersUseCasesProvider, dateTimeUseCasesProvider, vipNavigatorProvider, billingNavigatorProvider);
  }

  /**
   * Static entry point for building a presenter from values that are already resolved. It passes
   * them unchanged, and in the same order, to the constructor.
   */
  public static PurchaseStickersPresenter newInstance(Bundle fragmentBundle,
      IStickersUseCases stickersUseCases, IDateTimeUseCases dateTimeUseCases,
      IVipNavigator vipNavigator, IBillingNavigator billingNavigator) {
    return new PurchaseStickersPresenter(fragmentBundle, stickersUseCases, dateTimeUseCases, vipNavigator, billingNavigator);
  }
}
