/*
 * Builds RatingNavigator, which has no dependencies, via one lazily created shared factory.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

public final class RatingNavigator_Factory implements Factory<RatingNavigator> {

  @Override
  public RatingNavigator get() {
    return newInstance();
  }

  /**
   * Always returns the holder's single instance; get() still creates a new RatingNavigator per
   * call.
   */
  public static RatingNavigator_Factory create() {    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link RatingNavigator#RatingNavigator()}. */
  public static RatingNavigator newInstance() {
    return new RatingNavigator();
  }

  private static final class InstanceHolder {
    private static final RatingNavigator_Factory INSTANCE = new RatingNavigator_Factory();
  }
}
