/*
 * Declares AuthFragmentLoginSubcomponent, with a Factory for per-instance AndroidInjectors, and an
 * abstract method exposing that Factory as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthFragmentLogin {
  /**
   * The private constructor rules out instances of this holder.
   */
  private AuthUiModule_GetAuthFragmentLogin() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentLogin.AuthFragmentLoginSubcomponent.Factory builder);

  public interface AuthFragmentLoginSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
