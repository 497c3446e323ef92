package drug.vokrug.dagger;

import drug.vokrug.navigation.PermissionsNavigator;
import drug.vokrug.permissions.IPermissionsNavigator;

/**
 * Supplies IPermissionsNavigator by handing the PermissionsNavigator from navigatorProvider to
 * CoreModule.providePermissionsNavigator.
 */
public final class CoreModule_ProvidePermissionsNavigatorFactory implements ad.c_2 {
  private final CoreModule module;

  private final dn.a_2 navigatorProvider;

  public CoreModule_ProvidePermissionsNavigatorFactory(
      CoreModule module, dn.a_2 navigatorProvider) {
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
      CoreModule module, dn.a_2 navigatorProvider) {
    return new CoreModule_ProvidePermissionsNavigatorFactory(module, navigatorProvider);
  }

  public static IPermissionsNavigator providePermissionsNavigator(CoreModule instance,
      PermissionsNavigator navigator) {
    IPermissionsNavigator provided = instance.providePermissionsNavigator(navigator);
    // rejects a null result from the module
    a.a_2.h(provided);
    return provided;
  }
}
