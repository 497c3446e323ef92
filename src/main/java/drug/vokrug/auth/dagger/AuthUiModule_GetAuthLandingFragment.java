package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthLandingFragment {
  /**
   * The private constructor ensures this abstract holder is never instantiated.
   */
  private AuthUiModule_GetAuthLandingFragment() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthLandingFragment.LandingAuthFragmentSubcomponent.Factory builder);

  public interface LandingAuthFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
