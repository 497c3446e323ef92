/*
 * Supplies YandexKassaBillingRepository objects, each built on an IYandexKassaServerDataSource.
 * The only state is the stored provider. get goes through provideInstance, which resolves that
 * provider and calls the constructor, so repeated get calls give separate repositories. create is
 * the static way to build this factory from a provider. newYandexKassaBillingRepository skips the
 * provider when the data source is already available.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YandexKassaBillingRepository_Factory implements Factory<YandexKassaBillingRepository> {
  private final Provider<IYandexKassaServerDataSource> yandexKassaServerDataSourceProvider;

  public YandexKassaBillingRepository_Factory(
      Provider<IYandexKassaServerDataSource> yandexKassaServerDataSourceProvider) {
    this.yandexKassaServerDataSourceProvider = yandexKassaServerDataSourceProvider;
  }

  @Override
  public YandexKassaBillingRepository get() {
    return provideInstance(yandexKassaServerDataSourceProvider);
  }

  public static YandexKassaBillingRepository provideInstance(
      Provider<IYandexKassaServerDataSource> yandexKassaServerDataSourceProvider) {
    // The dependency is fetched on every call, so a provider that yields a new data source each
    // time gives each repository its own.
    return new YandexKassaBillingRepository(yandexKassaServerDataSourceProvider.get());
  }

  public static YandexKassaBillingRepository_Factory create(
      Provider<IYandexKassaServerDataSource> yandexKassaServerDataSourceProvider) {
    return new YandexKassaBillingRepository_Factory(yandexKassaServerDataSourceProvider);
  }

  public static YandexKassaBillingRepository newYandexKassaBillingRepository(
      IYandexKassaServerDataSource yandexKassaServerDataSource) {
    return new YandexKassaBillingRepository(yandexKassaServerDataSource);
  }
}
