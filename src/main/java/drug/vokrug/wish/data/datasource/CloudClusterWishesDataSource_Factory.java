/*
 * Supplies CloudClusterWishesDataSource objects to a Dagger graph from a Provider of
 * IServerDataSource. get calls the static provideInstance, create wraps a provider in a new
 * factory, and newCloudClusterWishesDataSource builds one directly from a server data source the
 * caller already has.
 */
package drug.vokrug.wish.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CloudClusterWishesDataSource_Factory implements Factory<CloudClusterWishesDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CloudClusterWishesDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CloudClusterWishesDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static CloudClusterWishesDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The server data source is fetched from the provider on each call, so whether it is shared is
    // up to that provider's scoping.
    return new CloudClusterWishesDataSource(serverDataSourceProvider.get());
  }

  public static CloudClusterWishesDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CloudClusterWishesDataSource_Factory(serverDataSourceProvider);
  }

  public static CloudClusterWishesDataSource newCloudClusterWishesDataSource(
      IServerDataSource serverDataSource) {
    return new CloudClusterWishesDataSource(serverDataSource);
  }
}
