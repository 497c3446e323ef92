/*
 * Feeds NetworkModule's IGeoFilterRepository binding: get() obtains a GeoFilterRepositoryImpl from
 * the provider and returns it as the interface, with no wrapping.
 */
package drug.vokrug.dagger;

import drug.vokrug.geofilter.data.GeoFilterRepositoryImpl;
import drug.vokrug.geofilter.domain.IGeoFilterRepository;

public final class NetworkModule_ProvideGeoFilterRepoFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider repProvider;

  public NetworkModule_ProvideGeoFilterRepoFactory(
      NetworkModule module, javax.inject.Provider repProvider) {
    this.module = module;
    this.repProvider = repProvider;
  }

  @Override
  public IGeoFilterRepository get() {
    return provideGeoFilterRepo(module, (GeoFilterRepositoryImpl) repProvider.get());
  }

  public static NetworkModule_ProvideGeoFilterRepoFactory create(
      NetworkModule module, javax.inject.Provider repProvider) {
    return new NetworkModule_ProvideGeoFilterRepoFactory(module, repProvider);
  }

  public static IGeoFilterRepository provideGeoFilterRepo(NetworkModule instance,
      GeoFilterRepositoryImpl rep) {
    // A null repository from the provider throws NullPointerException here; otherwise the same
    // reference goes back to get(), which may be called any number of times on one factory.
    dagger.internal.Preconditions.checkNotNullFromProvides(rep);
    return rep;
  }
}
