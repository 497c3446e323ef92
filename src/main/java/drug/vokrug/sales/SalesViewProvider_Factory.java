/*
 * Supplies SalesViewProvider, which needs no dependencies; create always returns one shared
 * factory from a lazily loaded holder class, while get builds a new instance each call.
 */
package drug.vokrug.sales;

import dagger.internal.Factory;

public final class SalesViewProvider_Factory implements Factory<SalesViewProvider> {
  @Override
  public SalesViewProvider get() {
    return newInstance();
  }

  public static SalesViewProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SalesViewProvider newInstance() {
    return new SalesViewProvider();
  }

  private static final class InstanceHolder {
    private static final SalesViewProvider_Factory INSTANCE = new SalesViewProvider_Factory();
  }
}
