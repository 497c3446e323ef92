/*
 * Builds GeoFilterUseCases for Dagger from an IGeoFilterRepository that the stored provider
 * supplies on each get call, fresh or shared as that provider decides.
 */
package drug.vokrug.geofilter.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoFilterUseCases_Factory implements Factory<GeoFilterUseCases> {
  private final Provider repositoryProvider;

  public GeoFilterUseCases_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GeoFilterUseCases get() {
    // The raw provider result is cast, so a value of another type fails here with a
    // ClassCastException.
    return newInstance((IGeoFilterRepository) repositoryProvider.get());
  }

  public static GeoFilterUseCases_Factory create(Provider repositoryProvider) {
    return new GeoFilterUseCases_Factory(repositoryProvider);
  }

  public static GeoFilterUseCases newInstance(IGeoFilterRepository geoFilterRepository) {
    return new GeoFilterUseCases(geoFilterRepository);
  }
}
