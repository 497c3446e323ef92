package drug.vokrug.geofilter.navigator;

import dagger.internal.Factory;

import lf.GeoFilterNavigatorHolder;

/**
 * Stateless factory: the navigator needs no dependencies.
 */
public final class GeoFilterNavigatorImpl_Factory implements Factory<GeoFilterNavigatorImpl> {
  @Override
  public GeoFilterNavigatorImpl get() {
    return newInstance();
  }

  /**
   * A shared holder instance is returned instead of a new factory.
   */
  public static GeoFilterNavigatorImpl_Factory create() {
    return GeoFilterNavigatorHolder.INSTANCE;
  }

  public static GeoFilterNavigatorImpl newInstance() {
    return new GeoFilterNavigatorImpl();
  }
}
