/*
 * Groups a Dagger Android subcomponent, its factory, and an abstract method that binds that
 * factory as a generic AndroidInjector.Factory.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.di;

import dagger.android.AndroidInjector;

public abstract class DrawerHeaderFragmentModule_GetFragment {
  public interface DrawerHeaderFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }

  /**
   * The private constructor keeps outside code from creating instances.
   */
  private DrawerHeaderFragmentModule_GetFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(DrawerHeaderFragmentSubcomponent.Factory builder);
}
