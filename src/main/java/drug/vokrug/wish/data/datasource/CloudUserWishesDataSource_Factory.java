/*
 * Supplies CloudUserWishesDataSource objects to a Dagger graph from a Provider of
 * IServerDataSource. get routes through the static provideInstance, create wraps a provider in a
 * new factory, and newCloudUserWishesDataSource constructs directly from a server data source
 * already in hand.
 */
package drug.vokrug.wish.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CloudUserWishesDataSource_Factory implements Factory<CloudUserWishesDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CloudUserWishesDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CloudUserWishesDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static CloudUserWishesDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Each call asks the provider for a server data source again, so instance sharing is governed
    // by the provider's own scoping.
    return new CloudUserWishesDataSource(serverDataSourceProvider.get());
  }

  public static CloudUserWishesDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CloudUserWishesDataSource_Factory(serverDataSourceProvider);
  }

  public static CloudUserWishesDataSource newCloudUserWishesDataSource(
      IServerDataSource serverDataSource) {
    return new CloudUserWishesDataSource(serverDataSource);
  }
}
