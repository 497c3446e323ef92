/*
 * Builds CommonNavigator instances from a system-settings-navigator provider and a
 * config-use-cases provider. Both are resolved only when get() is called and are passed on to
 * newInstance() in constructor order.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;

public final class CommonNavigator_Factory implements Factory<CommonNavigator> {

  private final Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public CommonNavigator_Factory(Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    this.systemSettingsNavigatorProvider = systemSettingsNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Each call resolves both providers again and constructs a new CommonNavigator, so this factory
   * itself keeps no instance.
   */
  @Override
  public CommonNavigator get() {
    return newInstance(
        systemSettingsNavigatorProvider.get(), 
        configUseCasesProvider.get());
  }

  public static CommonNavigator_Factory create(Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider, Provider<IConfigUseCases> configUseCasesProvider) {    return new CommonNavigator_Factory(systemSettingsNavigatorProvider, configUseCasesProvider);
  }

  /** Proxies {@link CommonNavigator#CommonNavigator(ISystemSettingsNavigator,IConfigUseCases)}. */
  public static CommonNavigator newInstance(ISystemSettingsNavigator systemSettingsNavigator, IConfigUseCases configUseCases) {
    // Usable without any providers when the caller already holds both dependencies.
    return new CommonNavigator(systemSettingsNavigator, configUseCases);
  }
}
