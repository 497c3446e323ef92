/*
 * Builds a GeoFilterPresenter for Dagger from two providers, one for the IGeoFilterUseCases and
 * one for the GeoFilterType. Each get call reads both providers in argument order and constructs a
 * new presenter from the results.
 */
package drug.vokrug.geofilter.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.geofilter.domain.IGeoFilterUseCases;

public final class GeoFilterPresenter_Factory implements Factory<GeoFilterPresenter> {
  private final Provider geoFilterUseCasesProvider;

  private final Provider typeProvider;

  public GeoFilterPresenter_Factory(Provider geoFilterUseCasesProvider,
      Provider typeProvider) {
    this.geoFilterUseCasesProvider = geoFilterUseCasesProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public GeoFilterPresenter get() {
    // Both providers are raw, so their results are cast; the use cases provider is read before the
    // type provider.
    return newInstance((IGeoFilterUseCases) geoFilterUseCasesProvider.get(), (GeoFilterFragment.GeoFilterType) typeProvider.get());
  }

  public static GeoFilterPresenter_Factory create(Provider geoFilterUseCasesProvider,
      Provider typeProvider) {
    return new GeoFilterPresenter_Factory(geoFilterUseCasesProvider, typeProvider);
  }

  public static GeoFilterPresenter newInstance(IGeoFilterUseCases iGeoFilterUseCases,
      GeoFilterFragment.GeoFilterType type) {
    return new GeoFilterPresenter(iGeoFilterUseCases, type);
  }
}
