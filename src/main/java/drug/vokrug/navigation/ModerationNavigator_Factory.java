/*
 * Builds ModerationNavigator, which takes no dependencies, so one shared factory instance serves
 * every caller.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

public final class ModerationNavigator_Factory implements Factory<ModerationNavigator> {

  @Override
  public ModerationNavigator get() {
    return newInstance();
  }

  public static ModerationNavigator_Factory create() {    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link ModerationNavigator#ModerationNavigator()}. */
  public static ModerationNavigator newInstance() {
    return new ModerationNavigator();
  }

  /**
   * The JVM initialises this holder once, on the first create() call; get() still makes a new
   * navigator each time.
   */
  private static final class InstanceHolder {
    private static final ModerationNavigator_Factory INSTANCE = new ModerationNavigator_Factory();
  }
}
