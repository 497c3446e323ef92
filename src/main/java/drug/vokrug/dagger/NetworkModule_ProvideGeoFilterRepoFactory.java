package drug.vokrug.dagger;

import drug.vokrug.geofilter.data.GeoFilterRepositoryImpl;
import drug.vokrug.geofilter.domain.IGeoFilterRepository;

/**
 * Exposes GeoFilterRepositoryImpl as IGeoFilterRepository. No new object is made, so sharing
 * depends on the provider alone.
 */
public final class NetworkModule_ProvideGeoFilterRepoFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 repProvider;

  public NetworkModule_ProvideGeoFilterRepoFactory(
      NetworkModule module, dn.a_2 repProvider) {
    this.module = module;
    this.repProvider = repProvider;
  }

  @Override
  public IGeoFilterRepository get() {
    // Throws ClassCastException at get() if the provider yields anything other than
    // GeoFilterRepositoryImpl.
    return provideGeoFilterRepo(module, (GeoFilterRepositoryImpl) repProvider.get());
  }

  public static NetworkModule_ProvideGeoFilterRepoFactory create(
      NetworkModule module, dn.a_2 repProvider) {
    return new NetworkModule_ProvideGeoFilterRepoFactory(module, repProvider);
  }

  public static IGeoFilterRepository provideGeoFilterRepo(NetworkModule instance,
      GeoFilterRepositoryImpl rep) {
    a.a_2.h(rep);
    return rep;
  }
}
