/*
 * Produces YandexKassaServerDataSource objects layered over an IServerDataSource. get forwards the
 * stored provider to provideInstance, which resolves it once and constructs a new data source per
 * call. create builds the factory from a provider. newYandexKassaServerDataSource builds an
 * instance from a resolved IServerDataSource without touching any provider.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class YandexKassaServerDataSource_Factory implements Factory<YandexKassaServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public YandexKassaServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public YandexKassaServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static YandexKassaServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // No instance is kept between calls. Any reuse across callers has to come from how the
    // provider passed in behaves.
    return new YandexKassaServerDataSource(serverDataSourceProvider.get());
  }

  public static YandexKassaServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new YandexKassaServerDataSource_Factory(serverDataSourceProvider);
  }

  public static YandexKassaServerDataSource newYandexKassaServerDataSource(
      IServerDataSource serverDataSource) {
    return new YandexKassaServerDataSource(serverDataSource);
  }
}
