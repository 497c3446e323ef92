/*
 * Supplies CloudWishJoinDataSource objects to a Dagger graph from a Provider of IServerDataSource.
 * get forwards to the static provideInstance, create wraps a provider in a new factory, and
 * newCloudWishJoinDataSource takes an already resolved server data source instead of a provider.
 */
package drug.vokrug.wish.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CloudWishJoinDataSource_Factory implements Factory<CloudWishJoinDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CloudWishJoinDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CloudWishJoinDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static CloudWishJoinDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The provider is queried on every call, so sharing of the server data source follows that
    // provider's scoping.
    return new CloudWishJoinDataSource(serverDataSourceProvider.get());
  }

  public static CloudWishJoinDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CloudWishJoinDataSource_Factory(serverDataSourceProvider);
  }

  public static CloudWishJoinDataSource newCloudWishJoinDataSource(
      IServerDataSource serverDataSource) {
    return new CloudWishJoinDataSource(serverDataSource);
  }
}
