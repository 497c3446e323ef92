/*
 * Supplies IYandexKassaBillingRepository by taking a YandexKassaBillingRepository from
 * repositoryProvider and passing it to UserModule's yandexKassaBillingRepository method. The route
 * runs get, then provideInstance, then proxyYandexKassaBillingRepository, and only that last step
 * calls the module and checks its result for null. The factory keeps no state beyond the two
 * fields set by its constructor.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.billing.data.YandexKassaBillingRepository;
import drug.vokrug.billing.domain.IYandexKassaBillingRepository;

import javax.inject.Provider;

public final class UserModule_YandexKassaBillingRepositoryFactory implements Factory<IYandexKassaBillingRepository> {
  private final UserModule module;

  private final Provider<YandexKassaBillingRepository> repositoryProvider;

  public UserModule_YandexKassaBillingRepositoryFactory(UserModule module,
      Provider<YandexKassaBillingRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IYandexKassaBillingRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  /**
   * This static form lets callers holding a module and a provider get a result without building a
   * factory, and it reads the provider once per call.
   */
  public static IYandexKassaBillingRepository provideInstance(UserModule module,
      Provider<YandexKassaBillingRepository> repositoryProvider) {
    return proxyYandexKassaBillingRepository(module, repositoryProvider.get());
  }

  public static UserModule_YandexKassaBillingRepositoryFactory create(UserModule module,
      Provider<YandexKassaBillingRepository> repositoryProvider) {
    return new UserModule_YandexKassaBillingRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the module yields null.
   */
  public static IYandexKassaBillingRepository proxyYandexKassaBillingRepository(UserModule instance,
      YandexKassaBillingRepository repository) {
    return Preconditions.checkNotNull(instance.yandexKassaBillingRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
