package drug.vokrug.activity.material.main.geosearch.navigator;

import dagger.internal.Factory;

import listeners.ButtonClickListener;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoSearchNavigatorImpl_Factory implements Factory<GeoSearchNavigatorImpl> {
  @Override
  public GeoSearchNavigatorImpl get() {
    return newInstance();
  }

  // Returns the instance kept in ButtonClickListener. The factory is stateless, so one copy can
  // serve every caller.
  public static GeoSearchNavigatorImpl_Factory create() {
    return ButtonClickListener.GEO_SEARCH_NAVIGATOR_FACTORY;
  }

  // Every call creates a new navigator.
  public static GeoSearchNavigatorImpl newInstance() {
    return new GeoSearchNavigatorImpl();
  }
}
