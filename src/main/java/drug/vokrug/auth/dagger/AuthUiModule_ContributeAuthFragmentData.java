package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_ContributeAuthFragmentData {
  /**
   * The private constructor keeps this abstract holder from ever being instantiated or subclassed
   * outside.
   */
  private AuthUiModule_ContributeAuthFragmentData() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_ContributeAuthFragmentData.AuthFragmentDataSubcomponent.Factory builder);

  public interface AuthFragmentDataSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
