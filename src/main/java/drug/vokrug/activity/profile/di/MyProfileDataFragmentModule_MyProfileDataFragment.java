package drug.vokrug.activity.profile.di;

import zc.a_2;
import zc.b;

/**
 * The private constructor keeps this abstract holder from being subclassed outside its own body.
 */
public abstract class MyProfileDataFragmentModule_MyProfileDataFragment {
  private MyProfileDataFragmentModule_MyProfileDataFragment() {
  }

  public abstract a_2 bindAndroidInjectorFactory(MyProfileDataFragmentSubcomponent.Factory builder);

  /**
   * inject and create take any Object; no type is checked here.
   */
  public interface MyProfileDataFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
