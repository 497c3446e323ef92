/*
 * Supplies InAppPurchaseServiceNavigatorImpl to Dagger with five dependencies: the Huawei, Google
 * and YooKassa billing service use cases, the YooKassa web use cases and the user use cases. All
 * five arrive as Providers and stay unresolved until get(). get() reads each one and forwards the
 * values through newInstance to the navigator's constructor. create gives a static route to the
 * factory, and newInstance to a directly built navigator.
 */
package drug.vokrug.billing.navigator;

import dagger.internal.Factory;

import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;

import javax.inject.Provider;

import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases;
import drug.vokrug.common.domain.UserUseCases;

public final class InAppPurchaseServiceNavigatorImpl_Factory implements Factory<InAppPurchaseServiceNavigatorImpl> {
  /**
   * The Huawei, Google and YooKassa service use cases are interfaces from com.lannetia.billing.
   * The YooKassa web use cases come from this app's own billing domain package.
   */
  private final Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider;

  private final Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider;

  private final Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider;

  private final Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  public InAppPurchaseServiceNavigatorImpl_Factory(
      Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider,
      Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider,
      Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider,
      Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    this.huaweiBillingServiceUseCasesProvider = huaweiBillingServiceUseCasesProvider;
    this.googleBillingServiceUseCasesProvider = googleBillingServiceUseCasesProvider;
    this.yooKassaBillingServiceUseCasesProvider = yooKassaBillingServiceUseCasesProvider;
    this.yooKassaWebUseCasesProvider = yooKassaWebUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public InAppPurchaseServiceNavigatorImpl get() {
    // All five dependencies are resolved on each call, in the order Huawei, Google, YooKassa,
    // YooKassa web, then user. The navigator therefore receives every store's use cases regardless
    // of which it later uses.
    return newInstance(huaweiBillingServiceUseCasesProvider.get(), googleBillingServiceUseCasesProvider.get(), yooKassaBillingServiceUseCasesProvider.get(), yooKassaWebUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static InAppPurchaseServiceNavigatorImpl_Factory create(
      Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceUseCasesProvider,
      Provider<IGoogleBillingServiceUseCases> googleBillingServiceUseCasesProvider,
      Provider<IYooKassaBillingServiceUseCases> yooKassaBillingServiceUseCasesProvider,
      Provider<YooKassaWebUseCases> yooKassaWebUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider) {
    return new InAppPurchaseServiceNavigatorImpl_Factory(huaweiBillingServiceUseCasesProvider, googleBillingServiceUseCasesProvider, yooKassaBillingServiceUseCasesProvider, yooKassaWebUseCasesProvider, userUseCasesProvider);
  }

  /**
   * Parameter order follows the InAppPurchaseServiceNavigatorImpl constructor, and each call
   * creates a new navigator.
   */
  public static InAppPurchaseServiceNavigatorImpl newInstance(
      IHuaweiBillingServiceUseCases huaweiBillingServiceUseCases,
      IGoogleBillingServiceUseCases googleBillingServiceUseCases,
      IYooKassaBillingServiceUseCases yooKassaBillingServiceUseCases,
      YooKassaWebUseCases yooKassaWebUseCases, UserUseCases userUseCases) {
    return new InAppPurchaseServiceNavigatorImpl(huaweiBillingServiceUseCases, googleBillingServiceUseCases, yooKassaBillingServiceUseCases, yooKassaWebUseCases, userUseCases);
  }
}
