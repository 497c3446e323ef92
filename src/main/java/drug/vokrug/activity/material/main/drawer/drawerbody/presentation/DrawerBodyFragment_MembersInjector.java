/*
 * Fills a DrawerBodyFragment's injected members. The untyped injectMembers casts the instance and
 * forwards it to the typed overload. The typed overload sets the view model through the base
 * fragment's injector and then sets the navigator field.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

public final class DrawerBodyFragment_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelProvider;

  private final javax.inject.Provider navigatorProvider;

  public DrawerBodyFragment_MembersInjector(javax.inject.Provider viewModelProvider,
      javax.inject.Provider navigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public void injectMembers(Object instance) {
    // Casting the Object argument throws ClassCastException if anything other than a
    // DrawerBodyFragment is passed.
    injectMembers((DrawerBodyFragment) instance);
  }

  public void injectMembers(DrawerBodyFragment instance) {
    // Each call fetches a fresh value from both providers before assigning it.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, (IDrawerBodyViewModel) viewModelProvider.get());
    injectNavigator(instance, (IDrawerNavigator) navigatorProvider.get());
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelProvider,
      javax.inject.Provider navigatorProvider) {
    return new DrawerBodyFragment_MembersInjector(viewModelProvider, navigatorProvider);
  }

  /**
   * This writes the field directly, so navigator must be visible from this package.
   */
  public static void injectNavigator(DrawerBodyFragment instance, IDrawerNavigator navigator) {
    instance.navigator = navigator;
  }
}
