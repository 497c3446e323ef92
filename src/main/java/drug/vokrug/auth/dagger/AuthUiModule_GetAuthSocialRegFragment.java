/*
 * Declares AuthSocialRegFragmentSubcomponent, whose Factory builds per-instance AndroidInjectors,
 * and an abstract method exposing that Factory as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthSocialRegFragment {
  /**
   * The class only carries declarations; its private constructor prevents instances.
   */
  private AuthUiModule_GetAuthSocialRegFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthSocialRegFragment.AuthSocialRegFragmentSubcomponent.Factory builder);

  public interface AuthSocialRegFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
