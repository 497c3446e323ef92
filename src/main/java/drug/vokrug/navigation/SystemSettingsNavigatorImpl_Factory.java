package drug.vokrug.navigation;

import dagger.internal.Factory;

import holders.BottomConstraint;

/**
 * No fields and no dependencies, so each get() returns a new SystemSettingsNavigatorImpl.
 */
public final class SystemSettingsNavigatorImpl_Factory implements Factory<SystemSettingsNavigatorImpl> {

  @Override
  public SystemSettingsNavigatorImpl get() {
    return newInstance();
  }

  public static SystemSettingsNavigatorImpl_Factory create() {    return BottomConstraint.INSTANCE;
  }

  /** Proxies {@link SystemSettingsNavigatorImpl#SystemSettingsNavigatorImpl()}. */
  public static SystemSettingsNavigatorImpl newInstance() {
    return new SystemSettingsNavigatorImpl();
  }
}
