/*
 * Declares the Dagger Android binding for the drawer header fragment. bindAndroidInjectorFactory
 * exposes the nested subcomponent's Factory as an AndroidInjector.Factory, and that subcomponent
 * injects members into the instance it is given.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation;

import dagger.android.AndroidInjector;

public abstract class DrawerHeaderFragmentModule_GetFragment {
  /**
   * The private constructor, together with the abstract modifier, means this class can never be
   * instantiated.
   */
  private DrawerHeaderFragmentModule_GetFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DrawerHeaderFragmentSubcomponent.Factory builder);

  public interface DrawerHeaderFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
