/*
 * Builds QiwiPaymentServerDataSource for Dagger. The factory keeps a provider of
 * IServerDataSource, and each get() takes one value from it and passes it to newInstance, which
 * calls the constructor.
 */
package drug.vokrug.billing.data.qiwi;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class QiwiPaymentServerDataSource_Factory implements Factory<QiwiPaymentServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public QiwiPaymentServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public QiwiPaymentServerDataSource get() {
    // The provider is consulted only here, so a null provider or a failing binding shows up when
    // the first data source is requested, not when the factory is built.
    return newInstance(serverDataSourceProvider.get());
  }

  public static QiwiPaymentServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new QiwiPaymentServerDataSource_Factory(serverDataSourceProvider);
  }

  public static QiwiPaymentServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new QiwiPaymentServerDataSource(serverDataSource);
  }
}
