/*
 * Builds PaidServiceServerDataSource for Dagger. The factory keeps a provider of
 * IServerDataSource, and each get() takes one value from it and passes it to newInstance, which
 * calls the constructor.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class PaidServiceServerDataSource_Factory implements Factory<PaidServiceServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public PaidServiceServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public PaidServiceServerDataSource get() {
    // The provider is read here rather than at construction, which defers creating the underlying
    // server data source until the first request.
    return newInstance(serverDataSourceProvider.get());
  }

  public static PaidServiceServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new PaidServiceServerDataSource_Factory(serverDataSourceProvider);
  }

  public static PaidServiceServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new PaidServiceServerDataSource(serverDataSource);
  }
}
