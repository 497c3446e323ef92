package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthSocialRegFragment {
  /**
   * With a private constructor, this abstract class can never be instantiated anywhere.
   */
  private AuthUiModule_GetAuthSocialRegFragment() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthSocialRegFragment.AuthSocialRegFragmentSubcomponent.Factory builder);

  public interface AuthSocialRegFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
