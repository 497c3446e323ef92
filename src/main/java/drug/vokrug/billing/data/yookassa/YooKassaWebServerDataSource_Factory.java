/*
 * Builds YooKassaWebServerDataSource for Dagger. The factory keeps a provider of
 * IServerDataSource, and each get() takes one value from it and passes it to newInstance, which
 * calls the constructor.
 */
package drug.vokrug.billing.data.yookassa;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class YooKassaWebServerDataSource_Factory implements Factory<YooKassaWebServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public YooKassaWebServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public YooKassaWebServerDataSource get() {
    // The provider is read lazily, here rather than in the constructor, so creating the factory
    // has no side effect on the server data source.
    return newInstance(serverDataSourceProvider.get());
  }

  public static YooKassaWebServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new YooKassaWebServerDataSource_Factory(serverDataSourceProvider);
  }

  public static YooKassaWebServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new YooKassaWebServerDataSource(serverDataSource);
  }
}
