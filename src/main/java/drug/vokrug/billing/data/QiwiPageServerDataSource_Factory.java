/*
 * Constructs QiwiPageServerDataSource objects around an IServerDataSource. The factory only holds
 * the provider: get calls provideInstance, which reads the provider and builds a new data source
 * on each call with no caching here. newQiwiPageServerDataSource builds one from an
 * IServerDataSource that is already in hand.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class QiwiPageServerDataSource_Factory implements Factory<QiwiPageServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public QiwiPageServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public QiwiPageServerDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static QiwiPageServerDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // One provider lookup per instance. If the provider returns a shared object, every data source
    // built here wraps that same object.
    return new QiwiPageServerDataSource(serverDataSourceProvider.get());
  }

  public static QiwiPageServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new QiwiPageServerDataSource_Factory(serverDataSourceProvider);
  }

  public static QiwiPageServerDataSource newQiwiPageServerDataSource(
      IServerDataSource serverDataSource) {
    return new QiwiPageServerDataSource(serverDataSource);
  }
}
