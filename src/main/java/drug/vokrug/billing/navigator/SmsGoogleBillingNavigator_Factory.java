/*
 * Supplies SmsGoogleBillingNavigator to Dagger from the config use cases and a support repository,
 * resolving both providers only when get() is called.
 */
package drug.vokrug.billing.navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.chat.data.ISupportRepository;

public final class SmsGoogleBillingNavigator_Factory implements Factory<SmsGoogleBillingNavigator> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<ISupportRepository> supportRepositoryProvider;

  public SmsGoogleBillingNavigator_Factory(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ISupportRepository> supportRepositoryProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  @Override
  public SmsGoogleBillingNavigator get() {
    // Config is resolved before the support repository, and a new SmsGoogleBillingNavigator is
    // returned on each call.
    return newInstance(configUseCasesProvider.get(), supportRepositoryProvider.get());
  }

  public static SmsGoogleBillingNavigator_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ISupportRepository> supportRepositoryProvider) {
    return new SmsGoogleBillingNavigator_Factory(configUseCasesProvider, supportRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies. Argument order
   * matches the SmsGoogleBillingNavigator constructor.
   */
  public static SmsGoogleBillingNavigator newInstance(IConfigUseCases configUseCases,
      ISupportRepository supportRepository) {
    return new SmsGoogleBillingNavigator(configUseCases, supportRepository);
  }
}
