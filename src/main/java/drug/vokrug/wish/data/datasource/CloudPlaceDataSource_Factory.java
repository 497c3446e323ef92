/*
 * Supplies CloudPlaceDataSource objects to a Dagger graph from a Provider of IServerDataSource.
 * get forwards to the static provideInstance, create builds a factory around a provider, and
 * newCloudPlaceDataSource accepts an already resolved server data source.
 */
package drug.vokrug.wish.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CloudPlaceDataSource_Factory implements Factory<CloudPlaceDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CloudPlaceDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CloudPlaceDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static CloudPlaceDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Resolves the provider anew on every call; any sharing of the server data source comes from
    // the provider, not this factory.
    return new CloudPlaceDataSource(serverDataSourceProvider.get());
  }

  public static CloudPlaceDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CloudPlaceDataSource_Factory(serverDataSourceProvider);
  }

  public static CloudPlaceDataSource newCloudPlaceDataSource(IServerDataSource serverDataSource) {
    return new CloudPlaceDataSource(serverDataSource);
  }
}
