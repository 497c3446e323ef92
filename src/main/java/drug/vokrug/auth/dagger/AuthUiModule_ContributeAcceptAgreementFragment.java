package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_ContributeAcceptAgreementFragment {
  /**
   * A private constructor on an abstract class means no instance of it can ever exist.
   */
  private AuthUiModule_ContributeAcceptAgreementFragment() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Factory builder);

  public interface AcceptAgreementAuthFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
