package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_ContributeSocialAuthFragment {
  private AuthUiModule_ContributeSocialAuthFragment() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Factory builder);

  /**
   * inject is typed as Object, so any instance compiles here regardless of its real type.
   */
  public interface SocialAuthFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
