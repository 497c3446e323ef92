package drug.vokrug.activity.material.main.geosearch.navigator;

import dagger.internal.Factory;


@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoSearchNavigatorImpl_Factory implements Factory<GeoSearchNavigatorImpl> {
  @Override
  public GeoSearchNavigatorImpl get() {
    return newInstance();
  }

  // Returns the instance kept in InstanceHolder. The factory is stateless, so one copy can
  // serve every caller.
  public static GeoSearchNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Every call creates a new navigator.
  public static GeoSearchNavigatorImpl newInstance() {
    return new GeoSearchNavigatorImpl();
  }

  private static final class InstanceHolder {
    private static final GeoSearchNavigatorImpl_Factory INSTANCE = new GeoSearchNavigatorImpl_Factory();
  }
}
