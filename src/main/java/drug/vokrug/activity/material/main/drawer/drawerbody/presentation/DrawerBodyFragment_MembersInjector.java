package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

public final class DrawerBodyFragment_MembersInjector implements yc.b {
  private final dn.a_2 viewModelProvider;

  private final dn.a_2 navigatorProvider;

  public DrawerBodyFragment_MembersInjector(dn.a_2 viewModelProvider,
      dn.a_2 navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((DrawerBodyFragment) instance);
  }

  /**
   * The view model is injected before the navigator. Both are fetched from their providers at
   * injection time, and a wrongly typed value fails at its cast.
   */
  public void injectMembers(DrawerBodyFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, (IDrawerBodyViewModel) viewModelProvider.get());
    injectNavigator(instance, (IDrawerNavigator) navigatorProvider.get());
  }

  public static yc.b create(
      dn.a_2 viewModelProvider,
      dn.a_2 navigatorProvider) {
    return new DrawerBodyFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  /**
   * Assigns the field directly, so navigator must stay accessible from this package.
   */
  public static void injectNavigator(DrawerBodyFragment instance, IDrawerNavigator navigator) {
    instance.navigator = navigator;
  }
}
