/*
 * Builds GeoSearchServerDataSource instances for Dagger by pulling an IServerDataSource from its
 * provider on every get() call and handing it to the constructor through newInstance. create is
 * the static way to wrap a provider, and newInstance lets callers pass the server data source
 * directly.
 */
package drug.vokrug.activity.material.main.geosearch.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoSearchServerDataSource_Factory implements Factory<GeoSearchServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public GeoSearchServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public GeoSearchServerDataSource get() {
    return newInstance(serverDataSourceProvider.get());
  }

  public static GeoSearchServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new GeoSearchServerDataSource_Factory(serverDataSourceProvider);
  }

  public static GeoSearchServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new GeoSearchServerDataSource(serverDataSource);
  }
}
