/*
 * Provides YandexKassaUseCases, each wrapping an IYandexKassaBillingRepository. get routes the
 * stored provider through provideInstance, which resolves it and constructs a new use-case object
 * per call. create builds the factory, and newYandexKassaUseCases accepts a repository directly.
 */
package drug.vokrug.billing.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YandexKassaUseCases_Factory implements Factory<YandexKassaUseCases> {
  private final Provider<IYandexKassaBillingRepository> repositoryProvider;

  public YandexKassaUseCases_Factory(
      Provider<IYandexKassaBillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YandexKassaUseCases get() {
    return provideInstance(repositoryProvider);
  }

  public static YandexKassaUseCases provideInstance(
      Provider<IYandexKassaBillingRepository> repositoryProvider) {
    // There is no caching here, so two get calls give two YandexKassaUseCases objects.
    return new YandexKassaUseCases(repositoryProvider.get());
  }

  public static YandexKassaUseCases_Factory create(
      Provider<IYandexKassaBillingRepository> repositoryProvider) {
    return new YandexKassaUseCases_Factory(repositoryProvider);
  }

  public static YandexKassaUseCases newYandexKassaUseCases(
      IYandexKassaBillingRepository repository) {
    return new YandexKassaUseCases(repository);
  }
}
