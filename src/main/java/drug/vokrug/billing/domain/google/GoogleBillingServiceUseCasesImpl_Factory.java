/*
 * Creates GoogleBillingServiceUseCasesImpl for the Dagger graph from seven dependencies: user and
 * config use cases, the balance and Google in-app purchase repositories, core service use cases,
 * an Android Context and an AppsFlyer repository. Providers are stored at construction and
 * resolved only inside get(), which forwards the values to newInstance. newInstance calls the
 * constructor directly, so every get() yields a distinct GoogleBillingServiceUseCasesImpl.
 */
package drug.vokrug.billing.domain.google;

import dagger.internal.Factory;

import android.content.Context;

import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.statistics.domain.IAppsFlyerRepository;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.data.google.GoogleInAppPurchaseRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class GoogleBillingServiceUseCasesImpl_Factory implements Factory<GoogleBillingServiceUseCasesImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<ICoreServiceUseCases> servicesUseCasesProvider;

  private final Provider<GoogleInAppPurchaseRepository> iapRepositoryProvider;

  /**
   * The Android Context comes in through a provider like any other dependency, so the binding of
   * that provider decides which context the billing use cases hold.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IAppsFlyerRepository> appsFlyerRepositoryProvider;

  public GoogleBillingServiceUseCasesImpl_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICoreServiceUseCases> servicesUseCasesProvider,
      Provider<GoogleInAppPurchaseRepository> iapRepositoryProvider,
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

  /**
   * Takes the same parameters in the same order as the constructor, to which it simply delegates.
   */
  public static GoogleBillingServiceUseCasesImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<ICoreServiceUseCases> servicesUseCasesProvider,
      Provider<GoogleInAppPurchaseRepository> iapRepositoryProvider,
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAppsFlyerRepository> appsFlyerRepositoryProvider) {
    return new GoogleBillingServiceUseCasesImpl_Factory(userUseCasesProvider, balanceRepositoryProvider, servicesUseCasesProvider, iapRepositoryProvider, contextProvider, configUseCasesProvider, appsFlyerRepositoryProvider);
  }

  public static GoogleBillingServiceUseCasesImpl newInstance(IUserUseCases userUseCases,
      IBalanceRepository balanceRepository, ICoreServiceUseCases servicesUseCases,
      GoogleInAppPurchaseRepository iapRepository, Context context, IConfigUseCases configUseCases,
      IAppsFlyerRepository appsFlyerRepository) {
    // The argument order must follow the GoogleBillingServiceUseCasesImpl constructor, and nothing
    // is checked for null here.
    return new GoogleBillingServiceUseCasesImpl(userUseCases, balanceRepository, servicesUseCases, iapRepository, context, configUseCases, appsFlyerRepository);
  }

  @Override
  public GoogleBillingServiceUseCasesImpl get() {
    // Resolves all seven providers once per call, left to right. If any provider throws, no
    // instance is built and the exception propagates to the caller.
    return newInstance(userUseCasesProvider.get(), balanceRepositoryProvider.get(), servicesUseCasesProvider.get(), iapRepositoryProvider.get(), contextProvider.get(), configUseCasesProvider.get(), appsFlyerRepositoryProvider.get());
  }
}
