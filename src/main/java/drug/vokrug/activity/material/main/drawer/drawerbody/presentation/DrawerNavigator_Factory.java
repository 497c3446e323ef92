package drug.vokrug.activity.material.main.drawer.drawerbody.presentation;

import ad.c_2;

import drug.vokrug.IMainScreenNavigator;

public final class DrawerNavigator_Factory implements c_2 {
  private final dn.a_2 mainScreenNavigatorProvider;

  public DrawerNavigator_Factory(dn.a_2 mainScreenNavigatorProvider) {
    this.mainScreenNavigatorProvider = mainScreenNavigatorProvider;
  }

  /**
   * Each call wraps whatever IMainScreenNavigator the provider returns at that moment in a new
   * DrawerNavigator. No instance is reused.
   */
  @Override
  public DrawerNavigator get() {
    return newInstance((IMainScreenNavigator) mainScreenNavigatorProvider.get());
  }

  public static DrawerNavigator_Factory create(
      dn.a_2 mainScreenNavigatorProvider) {
    return new DrawerNavigator_Factory(mainScreenNavigatorProvider);
  }

  public static DrawerNavigator newInstance(IMainScreenNavigator mainScreenNavigator) {
    return new DrawerNavigator(mainScreenNavigator);
  }
}
