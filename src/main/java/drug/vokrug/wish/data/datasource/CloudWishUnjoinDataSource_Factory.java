/*
 * Supplies CloudWishUnjoinDataSource objects to a Dagger graph from a Provider of
 * IServerDataSource. get routes through the static provideInstance, create wraps a provider in a
 * new factory, and newCloudWishUnjoinDataSource builds straight from an already resolved server
 * data source.
 */
package drug.vokrug.wish.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CloudWishUnjoinDataSource_Factory implements Factory<CloudWishUnjoinDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CloudWishUnjoinDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CloudWishUnjoinDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static CloudWishUnjoinDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The provider is asked again on every call, so reuse of the server data source is decided by
    // the provider, not by this factory.
    return new CloudWishUnjoinDataSource(serverDataSourceProvider.get());
  }

  public static CloudWishUnjoinDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CloudWishUnjoinDataSource_Factory(serverDataSourceProvider);
  }

  public static CloudWishUnjoinDataSource newCloudWishUnjoinDataSource(
      IServerDataSource serverDataSource) {
    return new CloudWishUnjoinDataSource(serverDataSource);
  }
}
