package drug.vokrug.activity.profile.di;

import zc.a_2;
import zc.b;

/**
 * The private constructor keeps this abstract holder from being subclassed outside its own body.
 */
public abstract class ProfileDataFragmentModule_SpecificPresentPromoFragment {
  private ProfileDataFragmentModule_SpecificPresentPromoFragment() {
  }

  public abstract a_2 bindAndroidInjectorFactory(SpecificPresentPromoFragmentSubcomponent.Factory builder);

  /**
   * inject and create take any Object; no type is checked here.
   */
  public interface SpecificPresentPromoFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
