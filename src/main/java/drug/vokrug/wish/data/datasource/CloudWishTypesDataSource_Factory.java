/*
 * Supplies CloudWishTypesDataSource objects to a Dagger graph from a Provider of
 * IServerDataSource. get delegates to the static provideInstance, create builds a factory around a
 * provider, and newCloudWishTypesDataSource accepts a server data source the caller already holds.
 */
package drug.vokrug.wish.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CloudWishTypesDataSource_Factory implements Factory<CloudWishTypesDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CloudWishTypesDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CloudWishTypesDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static CloudWishTypesDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Each call pulls a server data source from the provider, so whether it is shared depends on
    // that provider's scoping.
    return new CloudWishTypesDataSource(serverDataSourceProvider.get());
  }

  public static CloudWishTypesDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CloudWishTypesDataSource_Factory(serverDataSourceProvider);
  }

  public static CloudWishTypesDataSource newCloudWishTypesDataSource(
      IServerDataSource serverDataSource) {
    return new CloudWishTypesDataSource(serverDataSource);
  }
}
