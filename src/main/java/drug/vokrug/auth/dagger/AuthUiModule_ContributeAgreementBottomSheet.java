package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_ContributeAgreementBottomSheet {
  private AuthUiModule_ContributeAgreementBottomSheet() {}

  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Factory builder);

  /**
   * inject takes Object, so the compiler does not limit which instance gets passed in.
   */
  public interface AuthAgreementBottomSheetSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
