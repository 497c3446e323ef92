/*
 * Builds SystemSettingsNavigatorImpl, which takes no dependencies, through a single factory
 * instance held in a nested class.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

public final class SystemSettingsNavigatorImpl_Factory implements Factory<SystemSettingsNavigatorImpl> {

  @Override
  public SystemSettingsNavigatorImpl get() {
    return newInstance();
  }

  public static SystemSettingsNavigatorImpl_Factory create() {    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link SystemSettingsNavigatorImpl#SystemSettingsNavigatorImpl()}. */
  public static SystemSettingsNavigatorImpl newInstance() {
    // New navigator per call.
    return new SystemSettingsNavigatorImpl();
  }

  /**
   * Loaded and initialised by the JVM only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SystemSettingsNavigatorImpl_Factory INSTANCE = new SystemSettingsNavigatorImpl_Factory();
  }
}
