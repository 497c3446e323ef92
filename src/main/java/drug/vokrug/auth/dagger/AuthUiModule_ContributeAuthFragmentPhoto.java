package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_ContributeAuthFragmentPhoto {
  private AuthUiModule_ContributeAuthFragmentPhoto() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Factory builder);

  /**
   * inject accepts any Object; the wrong instance type is not caught at compile time.
   */
  public interface AuthFragmentPhotoSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
