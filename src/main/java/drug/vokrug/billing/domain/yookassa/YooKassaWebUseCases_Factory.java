/*
 * Supplies YooKassaWebUseCases to Dagger from a web billing repository and an AppsFlyer
 * repository. Both providers are held unresolved until get(), which reads them and passes the
 * results to newInstance.
 */
package drug.vokrug.billing.domain.yookassa;

import dagger.internal.Factory;

import com.lannetia.statistics.domain.IAppsFlyerRepository;

import javax.inject.Provider;

public final class YooKassaWebUseCases_Factory implements Factory<YooKassaWebUseCases> {
  private final Provider<IYooKassaWebBillingRepository> yooKassaWebBillingRepositoryProvider;

  private final Provider<IAppsFlyerRepository> appsflyerRepositoryProvider;

  public YooKassaWebUseCases_Factory(
      Provider<IYooKassaWebBillingRepository> yooKassaWebBillingRepositoryProvider,
      Provider<IAppsFlyerRepository> appsflyerRepositoryProvider) {
    this.yooKassaWebBillingRepositoryProvider = yooKassaWebBillingRepositoryProvider;
    this.appsflyerRepositoryProvider = appsflyerRepositoryProvider;
  }

  @Override
  public YooKassaWebUseCases get() {
    // The web billing repository is resolved before the AppsFlyer repository, and a fresh
    // YooKassaWebUseCases is made on each call.
    return newInstance(yooKassaWebBillingRepositoryProvider.get(), appsflyerRepositoryProvider.get());
  }

  public static YooKassaWebUseCases_Factory create(
      Provider<IYooKassaWebBillingRepository> yooKassaWebBillingRepositoryProvider,
      Provider<IAppsFlyerRepository> appsflyerRepositoryProvider) {
    return new YooKassaWebUseCases_Factory(yooKassaWebBillingRepositoryProvider, appsflyerRepositoryProvider);
  }

  /**
   * Static route for building YooKassaWebUseCases from already-resolved repositories, bypassing
   * the providers entirely.
   */
  public static YooKassaWebUseCases newInstance(
      IYooKassaWebBillingRepository yooKassaWebBillingRepository,
      IAppsFlyerRepository appsflyerRepository) {
    return new YooKassaWebUseCases(yooKassaWebBillingRepository, appsflyerRepository);
  }
}
