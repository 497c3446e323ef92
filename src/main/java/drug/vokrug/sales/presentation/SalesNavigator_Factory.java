/*
 * Builds SalesNavigator objects with no arguments; create returns a single shared factory from a
 * nested holder, set up when that class loads, and each get constructs a fresh navigator.
 */
package drug.vokrug.sales.presentation;

import dagger.internal.Factory;

public final class SalesNavigator_Factory implements Factory<SalesNavigator> {
  @Override
  public SalesNavigator get() {
    return newInstance();
  }

  public static SalesNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SalesNavigator newInstance() {
    return new SalesNavigator();
  }

  private static final class InstanceHolder {
    private static final SalesNavigator_Factory INSTANCE = new SalesNavigator_Factory();
  }
}
