/*
 * Supplies CloudWishMapDataSource objects to a Dagger graph from a Provider of IServerDataSource.
 * get calls the static provideInstance, create builds a factory around a provider, and
 * newCloudWishMapDataSource constructs from a server data source the caller already has.
 */
package drug.vokrug.wish.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CloudWishMapDataSource_Factory implements Factory<CloudWishMapDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CloudWishMapDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CloudWishMapDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static CloudWishMapDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Asks the provider for a server data source on each call, so whether instances share it
    // depends on the provider's scoping.
    return new CloudWishMapDataSource(serverDataSourceProvider.get());
  }

  public static CloudWishMapDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CloudWishMapDataSource_Factory(serverDataSourceProvider);
  }

  public static CloudWishMapDataSource newCloudWishMapDataSource(
      IServerDataSource serverDataSource) {
    return new CloudWishMapDataSource(serverDataSource);
  }
}
