/*
 * Supplies GeoFilterNavigatorImpl to Dagger with no dependencies; create always returns the single
 * holder instance, while get and newInstance construct a new navigator per call.
 */
package drug.vokrug.geofilter.navigator;

import dagger.internal.Factory;

public final class GeoFilterNavigatorImpl_Factory implements Factory<GeoFilterNavigatorImpl> {
  @Override
  public GeoFilterNavigatorImpl get() {
    return newInstance();
  }

  public static GeoFilterNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeoFilterNavigatorImpl newInstance() {
    return new GeoFilterNavigatorImpl();
  }

  private static final class InstanceHolder {
    private static final GeoFilterNavigatorImpl_Factory INSTANCE = new GeoFilterNavigatorImpl_Factory();
  }
}
