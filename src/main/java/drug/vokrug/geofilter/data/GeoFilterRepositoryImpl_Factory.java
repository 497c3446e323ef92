/*
 * Builds GeoFilterRepositoryImpl for Dagger: each get call asks the stored provider for an
 * IServerDataSource and hands it to the repository constructor, so every call yields a new
 * repository.
 */
package drug.vokrug.geofilter.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class GeoFilterRepositoryImpl_Factory implements Factory<GeoFilterRepositoryImpl> {
  private final Provider serverDataSourceProvider;

  public GeoFilterRepositoryImpl_Factory(Provider serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public GeoFilterRepositoryImpl get() {
    return newInstance((IServerDataSource) serverDataSourceProvider.get());
  }

  public static GeoFilterRepositoryImpl_Factory create(Provider serverDataSourceProvider) {
    return new GeoFilterRepositoryImpl_Factory(serverDataSourceProvider);
  }

  /**
   * Builds the repository from a data source given directly, without a provider; get delegates
   * here after reading its provider.
   */
  public static GeoFilterRepositoryImpl newInstance(IServerDataSource serverDataSource) {
    return new GeoFilterRepositoryImpl(serverDataSource);
  }
}
