package drug.vokrug.dagger;

import drug.vokrug.navigation.SystemSettingsNavigatorImpl;
import drug.vokrug.settings.ISystemSettingsNavigator;

/**
 * Supplies ISystemSettingsNavigator by handing the SystemSettingsNavigatorImpl from
 * navigatorProvider to CoreModule.provideSettingsNavigator.
 */
public final class CoreModule_ProvideSettingsNavigatorFactory implements dagger.internal.Factory {
  private final CoreModule module;

  private final javax.inject.Provider navigatorProvider;

  public CoreModule_ProvideSettingsNavigatorFactory(
      CoreModule module, javax.inject.Provider navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ISystemSettingsNavigator get() {
    // The cast throws ClassCastException unless navigatorProvider.get() returns a
    // SystemSettingsNavigatorImpl.
    return provideSettingsNavigator(module, (SystemSettingsNavigatorImpl) navigatorProvider.get());
  }

  public static CoreModule_ProvideSettingsNavigatorFactory create(
      CoreModule module, javax.inject.Provider navigatorProvider) {
    return new CoreModule_ProvideSettingsNavigatorFactory(module, navigatorProvider);
  }

  public static ISystemSettingsNavigator provideSettingsNavigator(CoreModule instance,
      SystemSettingsNavigatorImpl navigator) {
    ISystemSettingsNavigator provided = instance.provideSettingsNavigator(navigator);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
