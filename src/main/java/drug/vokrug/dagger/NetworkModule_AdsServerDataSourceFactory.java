/*
 * Provides IAdsServerDataSource for NetworkModule by fetching an AdsServerDataSource from its
 * provider on each get() and returning it as the interface without wrapping it.
 */
package drug.vokrug.dagger;

import drug.vokrug.ads.data.AdsServerDataSource;
import drug.vokrug.ads.data.IAdsServerDataSource;

public final class NetworkModule_AdsServerDataSourceFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider dataSourceProvider;

  public NetworkModule_AdsServerDataSourceFactory(
      NetworkModule module, javax.inject.Provider dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IAdsServerDataSource get() {
    // The raw provider value is cast to AdsServerDataSource; a different type fails here with
    // ClassCastException.
    return adsServerDataSource(module, (AdsServerDataSource) dataSourceProvider.get());
  }

  public static NetworkModule_AdsServerDataSourceFactory create(
      NetworkModule module, javax.inject.Provider dataSourceProvider) {
    return new NetworkModule_AdsServerDataSourceFactory(module, dataSourceProvider);
  }

  public static IAdsServerDataSource adsServerDataSource(NetworkModule instance,
      AdsServerDataSource dataSource) {
    // A null from the provider is rejected with NullPointerException rather than passed on.
    dagger.internal.Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
