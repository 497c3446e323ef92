/*
 * Creates DrawerNavigator objects for Dagger, taking the main screen navigator from the stored
 * provider on each get() and passing it to newInstance.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import dagger.internal.Factory;

import drug.vokrug.IMainScreenNavigator;

public final class DrawerNavigator_Factory implements Factory {
  private final javax.inject.Provider mainScreenNavigatorProvider;

  public DrawerNavigator_Factory(javax.inject.Provider mainScreenNavigatorProvider) {
    this.mainScreenNavigatorProvider = mainScreenNavigatorProvider;
  }

  @Override
  public DrawerNavigator get() {
    return newInstance((IMainScreenNavigator) mainScreenNavigatorProvider.get());
  }

  /**
   * This stores the provider only, so nothing is resolved until get(). newInstance can be called
   * directly when a navigator is already at hand.
   */
  public static DrawerNavigator_Factory create(
      javax.inject.Provider mainScreenNavigatorProvider) {
    return new DrawerNavigator_Factory(mainScreenNavigatorProvider);
  }

  public static DrawerNavigator newInstance(IMainScreenNavigator mainScreenNavigator) {
    return new DrawerNavigator(mainScreenNavigator);
  }
}
