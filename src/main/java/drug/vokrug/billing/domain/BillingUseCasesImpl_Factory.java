/*
 * Builds BillingUseCasesImpl for the Dagger graph from twelve dependencies, including config and
 * login services, repositories and one use-case object per payment service. The constructor only
 * stores the providers; get() resolves every provider and passes the results to newInstance, which
 * calls the BillingUseCasesImpl constructor directly, so each get() yields a new object. create(),
 * the constructor, newInstance and get() all take the dependencies in the same order, and any
 * change must keep them aligned with the BillingUseCasesImpl constructor.
 */
package drug.vokrug.billing.domain;

import dagger.internal.Factory;

import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IQiwiBillingUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;
import com.lannetia.billing.sales.domain.SalesUseCases;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.login.ILoginCounterUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.payments.impl.Billing;

public final class BillingUseCasesImpl_Factory implements Factory<BillingUseCasesImpl> {
  /**
   * Providers stay unresolved until get(), so building this factory does not build any billing
   * dependency.
   */
  private final Provider<Billing> billingProvider;

  private final Provider<SalesUseCases> salesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<ILoginService> loginServiceProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  private final Provider<ILoginCounterUseCases> loginCounterUseCasesProvider;

  /**
   * This field and the next three each hold the use cases of one payment service, and
   * BillingUseCasesImpl receives all four together.
   */
  private final Provider<IYooKassaBillingServiceUseCases> yooKassaProvider;

  private final Provider<IGoogleBillingServiceUseCases> googleProvider;

  private final Provider<IHuaweiBillingServiceUseCases> huaweiProvider;

  private final Provider<IQiwiBillingUseCases> qiwiProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public BillingUseCasesImpl_Factory(Provider<Billing> billingProvider,
      Provider<SalesUseCases> salesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<ILoginCounterUseCases> loginCounterUseCasesProvider,
      Provider<IYooKassaBillingServiceUseCases> yooKassaProvider,
      Provider<IGoogleBillingServiceUseCases> googleProvider,
      Provider<IHuaweiBillingServiceUseCases> huaweiProvider,
      Provider<IQiwiBillingUseCases> qiwiProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.billingProvider = billingProvider;
    this.salesProvider = salesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.loginCounterUseCasesProvider = loginCounterUseCasesProvider;
    this.yooKassaProvider = yooKassaProvider;
    this.googleProvider = googleProvider;
    this.huaweiProvider = huaweiProvider;
    this.qiwiProvider = qiwiProvider;
    // All twelve fields are final and are set only here.
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  /**
   * This static entry point for obtaining the factory adds nothing beyond the constructor.
   */
  public static BillingUseCasesImpl_Factory create(Provider<Billing> billingProvider,
      Provider<SalesUseCases> salesProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<ILoginCounterUseCases> loginCounterUseCasesProvider,
      Provider<IYooKassaBillingServiceUseCases> yooKassaProvider,
      Provider<IGoogleBillingServiceUseCases> googleProvider,
      Provider<IHuaweiBillingServiceUseCases> huaweiProvider,
      Provider<IQiwiBillingUseCases> qiwiProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new BillingUseCasesImpl_Factory(billingProvider, salesProvider, configUseCasesProvider, currentUserInfoProvider, loginServiceProvider, billingRepositoryProvider, loginCounterUseCasesProvider, yooKassaProvider, googleProvider, huaweiProvider, qiwiProvider, balanceRepositoryProvider);
  }

  /**
   * Builds the instance from values that are already resolved, without touching any provider.
   * Unlike the module-backed factories above, no null check is made on the arguments or the
   * result.
   */
  public static BillingUseCasesImpl newInstance(Billing billing, SalesUseCases sales,
      IConfigUseCases configUseCases, CurrentUserInfo currentUserInfo, ILoginService loginService,
      IBillingRepository billingRepository, ILoginCounterUseCases loginCounterUseCases,
      IYooKassaBillingServiceUseCases yooKassa, IGoogleBillingServiceUseCases google,
      IHuaweiBillingServiceUseCases huawei, IQiwiBillingUseCases qiwi,
      IBalanceRepository balanceRepository) {
    return new BillingUseCasesImpl(billing, sales, configUseCases, currentUserInfo, loginService, billingRepository, loginCounterUseCases, yooKassa, google, huawei, qiwi, balanceRepository);
  }

  @Override
  public BillingUseCasesImpl get() {
    // get() is called once on each of the twelve providers per call, left to right in constructor
    // order. Whether a dependency is new or shared depends on how its provider was bound, so two
    // calls may or may not share dependencies.
    return newInstance(billingProvider.get(), salesProvider.get(), configUseCasesProvider.get(), currentUserInfoProvider.get(), loginServiceProvider.get(), billingRepositoryProvider.get(), loginCounterUseCasesProvider.get(), yooKassaProvider.get(), googleProvider.get(), huaweiProvider.get(), qiwiProvider.get(), balanceRepositoryProvider.get());
  }
}
