/*
 * Builds GeoSearchRepositoryImpl instances for Dagger. get() asks the server data source provider
 * for a value on each call and passes it to newInstance, which calls the constructor directly.
 * create wraps a provider, and newInstance needs no provider at all.
 */
package drug.vokrug.activity.material.main.geosearch.data;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoSearchRepositoryImpl_Factory implements Factory<GeoSearchRepositoryImpl> {
  private final Provider<GeoSearchServerDataSource> serverDataSourceProvider;

  public GeoSearchRepositoryImpl_Factory(
      Provider<GeoSearchServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public GeoSearchRepositoryImpl get() {
    return newInstance(serverDataSourceProvider.get());
  }

  public static GeoSearchRepositoryImpl_Factory create(
      Provider<GeoSearchServerDataSource> serverDataSourceProvider) {
    return new GeoSearchRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static GeoSearchRepositoryImpl newInstance(GeoSearchServerDataSource serverDataSource) {
    return new GeoSearchRepositoryImpl(serverDataSource);
  }
}
