/*
 * Builds HuaweiBillingUseCasesImpl for Dagger from seven injected dependencies. The constructor
 * only stores one Provider per dependency, and nothing is resolved until get() runs. get() pulls a
 * value from each provider and hands them to newInstance, which calls the target constructor.
 * create is a static twin of the constructor. newInstance lets code that already holds resolved
 * dependencies build the object without providers.
 */
package drug.vokrug.billing.domain.huawei;

import dagger.internal.Factory;

import android.content.Context;

import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.statistics.domain.IAppsFlyerRepository;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.data.huawei.HuaweiInAppPurchaseRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

/**
 * Fields are declared in the same order as the constructor parameters, which is also the order
 * get() resolves them and newInstance receives them.
 */
public final class HuaweiBillingUseCasesImpl_Factory implements Factory<HuaweiBillingUseCasesImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<ICoreServiceUseCases> servicesUseCasesProvider;

  private final Provider<HuaweiInAppPurchaseRepository> iapRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IAppsFlyerRepository> appsFlyerRepositoryProvider;

  public HuaweiBillingUseCasesImpl_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICoreServiceUseCases> servicesUseCasesProvider,
      Provider<HuaweiInAppPurchaseRepository> iapRepositoryProvider,
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAppsFlyerRepository> appsFlyerRepositoryProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.servicesUseCasesProvider = servicesUseCasesProvider;
    this.iapRepositoryProvider = iapRepositoryProvider;
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.appsFlyerRepositoryProvider = appsFlyerRepositoryProvider;
  }

  @Override
  public HuaweiBillingUseCasesImpl get() {
    // Providers are read left to right, in the same order as newInstance's parameters. Every call
    // builds a fresh HuaweiBillingUseCasesImpl, so any sharing comes from how the providers
    // themselves are scoped. A null provider field fails only here, with a NullPointerException,
    // because this factory's constructor stores the providers unchecked.
    return newInstance(userUseCasesProvider.get(), balanceRepositoryProvider.get(), servicesUseCasesProvider.get(), iapRepositoryProvider.get(), contextProvider.get(), configUseCasesProvider.get(), appsFlyerRepositoryProvider.get());
  }

  public static HuaweiBillingUseCasesImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICoreServiceUseCases> servicesUseCasesProvider,
      Provider<HuaweiInAppPurchaseRepository> iapRepositoryProvider,
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAppsFlyerRepository> appsFlyerRepositoryProvider) {
    return new HuaweiBillingUseCasesImpl_Factory(userUseCasesProvider, balanceRepositoryProvider, servicesUseCasesProvider, iapRepositoryProvider, contextProvider, configUseCasesProvider, appsFlyerRepositoryProvider);
  }

  /**
   * Parameter order mirrors the HuaweiBillingUseCasesImpl constructor this forwards to. Callers
   * passing arguments by position must keep to it.
   */
  public static HuaweiBillingUseCasesImpl newInstance(IUserUseCases userUseCases,
      IBalanceRepository balanceRepository, ICoreServiceUseCases servicesUseCases,
      HuaweiInAppPurchaseRepository iapRepository, Context context,
      IConfigUseCases configUseCases, IAppsFlyerRepository appsFlyerRepository) {
    return new HuaweiBillingUseCasesImpl(userUseCases, balanceRepository, servicesUseCases, iapRepository, context, configUseCases, appsFlyerRepository);
  }
}
