package drug.vokrug.sales;

import ad.c_2;

import salesproviderfactory.SalesViewProviderFactoryHolder;

public final class SalesViewProvider_Factory implements c_2<SalesViewProvider> {
  @Override
  public SalesViewProvider get() {
    return newInstance();
  }

  /**
   * Returns the shared holder instance. The factory keeps no state, so one copy serves every
   * caller.
   */
  public static SalesViewProvider_Factory create() {
    return SalesViewProviderFactoryHolder.INSTANCE;
  }

  public static SalesViewProvider newInstance() {
    return new SalesViewProvider();
  }
}
