package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_GetAuthFragmentCity {
  /**
   * A private constructor on an abstract class means this holder is never instantiated.
   */
  private AuthUiModule_GetAuthFragmentCity() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentCity.AuthFragmentCitySubcomponent.Factory builder);

  public interface AuthFragmentCitySubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
