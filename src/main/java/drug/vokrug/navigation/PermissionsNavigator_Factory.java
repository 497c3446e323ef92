/*
 * Builds PermissionsNavigator from one system-settings-navigator provider, the same dependency
 * CommonNavigator_Factory takes. The provider is resolved only when get() runs.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.settings.ISystemSettingsNavigator;

public final class PermissionsNavigator_Factory implements Factory<PermissionsNavigator> {

  private final Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider;

  public PermissionsNavigator_Factory(Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider) {
    this.systemSettingsNavigatorProvider = systemSettingsNavigatorProvider;
  }

  /**
   * Resolves the provider on each call and returns a new PermissionsNavigator, so the factory
   * keeps no navigator.
   */
  @Override
  public PermissionsNavigator get() {
    return newInstance(
        systemSettingsNavigatorProvider.get());
  }

  public static PermissionsNavigator_Factory create(Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider) {    return new PermissionsNavigator_Factory(systemSettingsNavigatorProvider);
  }

  /** Proxies {@link PermissionsNavigator#PermissionsNavigator(ISystemSettingsNavigator)}. */
  public static PermissionsNavigator newInstance(ISystemSettingsNavigator systemSettingsNavigator) {
    // Direct construction for callers already holding an ISystemSettingsNavigator.
    return new PermissionsNavigator(systemSettingsNavigator);
  }
}
