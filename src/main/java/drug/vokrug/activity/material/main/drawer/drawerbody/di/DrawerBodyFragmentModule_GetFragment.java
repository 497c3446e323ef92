package drug.vokrug.activity.material.main.drawer.drawerbody.di;

import zc.a_2;
import zc.b;

/**
 * This class is never instantiated: its constructor is private and its one method abstract, so it
 * only declares a binding.
 */
public abstract class DrawerBodyFragmentModule_GetFragment {
  public interface DrawerBodyFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }

  private DrawerBodyFragmentModule_GetFragment() {}

  public abstract a_2 bindAndroidInjectorFactory(DrawerBodyFragmentSubcomponent.Factory builder);
}
