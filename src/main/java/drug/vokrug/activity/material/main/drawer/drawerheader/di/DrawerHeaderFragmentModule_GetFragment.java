package drug.vokrug.activity.material.main.drawer.drawerheader.di;

import zc.a_2;
import zc.b;

/**
 * This class is never instantiated: its private constructor and single abstract method leave it as
 * a binding declaration only.
 */
public abstract class DrawerHeaderFragmentModule_GetFragment {
  public interface DrawerHeaderFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }

  private DrawerHeaderFragmentModule_GetFragment() {}

  public abstract a_2 bindAndroidInjectorFactory(DrawerHeaderFragmentSubcomponent.Factory builder);
}
