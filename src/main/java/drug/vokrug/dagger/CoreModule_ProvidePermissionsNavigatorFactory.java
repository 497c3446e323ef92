package drug.vokrug.dagger;

import drug.vokrug.navigation.PermissionsNavigator;
import drug.vokrug.permissions.IPermissionsNavigator;

/**
 * Supplies IPermissionsNavigator by handing the PermissionsNavigator from navigatorProvider to
 * CoreModule.providePermissionsNavigator.
 */
public final class CoreModule_ProvidePermissionsNavigatorFactory implements dagger.internal.Factory {
  private final CoreModule module;

  private final javax.inject.Provider navigatorProvider;

  public CoreModule_ProvidePermissionsNavigatorFactory(
      CoreModule module, javax.inject.Provider navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IPermissionsNavigator get() {
    // The cast throws ClassCastException unless navigatorProvider.get() returns a
    // PermissionsNavigator.
    return providePermissionsNavigator(module, (PermissionsNavigator) navigatorProvider.get());
  }

  public static CoreModule_ProvidePermissionsNavigatorFactory create(
      CoreModule module, javax.inject.Provider navigatorProvider) {
    return new CoreModule_ProvidePermissionsNavigatorFactory(module, navigatorProvider);
  }

  public static IPermissionsNavigator providePermissionsNavigator(CoreModule instance,
      PermissionsNavigator navigator) {
    IPermissionsNavigator provided = instance.providePermissionsNavigator(navigator);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
