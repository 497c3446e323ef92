package drug.vokrug.sales.presentation;

import dagger.internal.Factory;

import salesnavigatorfactory.SalesNavigatorFactoryHolder;

public final class SalesNavigator_Factory implements Factory<SalesNavigator> {
  @Override
  public SalesNavigator get() {
    return newInstance();
  }

  /**
   * Returns the shared holder instance because the factory keeps no state.
   */
  public static SalesNavigator_Factory create() {
    return SalesNavigatorFactoryHolder.INSTANCE;
  }

  public static SalesNavigator newInstance() {
    return new SalesNavigator();
  }
}
