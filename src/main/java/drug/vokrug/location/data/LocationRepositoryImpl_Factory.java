/*
 * Dagger factory that creates a new LocationRepositoryImpl around an IServerDataSource on every
 * get call, fetching the data source from its provider at that moment.
 */
package drug.vokrug.location.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public LocationRepositoryImpl_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    return newInstance(serverDataSourceProvider.get());
  }

  // Only captures the provider; the server data source is not requested until get runs.
  public static LocationRepositoryImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new LocationRepositoryImpl_Factory(serverDataSourceProvider);
  }

  // Passes the data source straight to the constructor without any null check.
  public static LocationRepositoryImpl newInstance(IServerDataSource serverDataSource) {
    return new LocationRepositoryImpl(serverDataSource);
  }
}
