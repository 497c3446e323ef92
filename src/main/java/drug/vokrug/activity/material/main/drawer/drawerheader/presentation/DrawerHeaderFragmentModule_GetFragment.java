package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import wc.a_2;

public abstract class DrawerHeaderFragmentModule_GetFragment {
  /**
   * Private constructor: the class exists only to carry binding declarations and is never
   * instantiated.
   */
  private DrawerHeaderFragmentModule_GetFragment() {}

  /**
   * Abstract binding only: it ties the drawer header fragment's subcomponent factory into the
   * Android injector map and is never called directly.
   */
  public abstract a_2.a_3<?> bindAndroidInjectorFactory(
      DrawerHeaderFragmentSubcomponent.Factory builder);

  public interface DrawerHeaderFragmentSubcomponent extends a_2 {
    @Override
    void inject(Object instance);

    interface Factory extends a_2.a_3 {
      @Override
      a_2 create(Object instance);
    }
  }
}
