/*
 * Supplies CloudWishCreateDataSource objects to a Dagger graph from a Provider of
 * IServerDataSource. get delegates to the static provideInstance, create wraps a provider in a new
 * factory, and newCloudWishCreateDataSource skips the provider when a server data source is
 * already resolved.
 */
package drug.vokrug.wish.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CloudWishCreateDataSource_Factory implements Factory<CloudWishCreateDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CloudWishCreateDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CloudWishCreateDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static CloudWishCreateDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The provider is called on each request, so whether data sources share one server data source
    // depends on how that provider is scoped.
    return new CloudWishCreateDataSource(serverDataSourceProvider.get());
  }

  public static CloudWishCreateDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CloudWishCreateDataSource_Factory(serverDataSourceProvider);
  }

  public static CloudWishCreateDataSource newCloudWishCreateDataSource(
      IServerDataSource serverDataSource) {
    return new CloudWishCreateDataSource(serverDataSource);
  }
}
