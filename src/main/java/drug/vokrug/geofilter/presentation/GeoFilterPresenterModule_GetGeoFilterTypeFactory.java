/*
 * Provides the GeoFilterType binding for Dagger by asking GeoFilterPresenterModule to derive it
 * from the GeoFilterFragment its provider yields. get reads the fragment on each call, and the
 * static getGeoFilterType does the work and rejects a null result.
 */
package drug.vokrug.geofilter.presentation;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoFilterPresenterModule_GetGeoFilterTypeFactory implements Factory<GeoFilterFragment.GeoFilterType> {
  private final GeoFilterPresenterModule module;

  private final Provider<GeoFilterFragment> fragmentProvider;

  public GeoFilterPresenterModule_GetGeoFilterTypeFactory(GeoFilterPresenterModule module,
      Provider<GeoFilterFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GeoFilterFragment.GeoFilterType get() {
    // The fragment provider is read on every call rather than once at construction.
    return getGeoFilterType(module, fragmentProvider.get());
  }

  public static GeoFilterPresenterModule_GetGeoFilterTypeFactory create(
      GeoFilterPresenterModule module, Provider<GeoFilterFragment> fragmentProvider) {
    return new GeoFilterPresenterModule_GetGeoFilterTypeFactory(module, fragmentProvider);
  }

  public static GeoFilterFragment.GeoFilterType getGeoFilterType(GeoFilterPresenterModule instance,
      GeoFilterFragment geoFilterFragment) {
    GeoFilterFragment.GeoFilterType geoFilterType = instance.getGeoFilterType(geoFilterFragment);
    // A null type from the module is rejected here with a NullPointerException instead of being
    // passed on.
    Preconditions.checkNotNullFromProvides(geoFilterType);
    return geoFilterType;
  }
}
