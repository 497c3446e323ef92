/*
 * Holds AuthAgreementBottomSheetSubcomponent, an AndroidInjector whose nested Factory creates an
 * injector per instance, and an abstract method accepting that Factory as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_ContributeAgreementBottomSheet {
  /**
   * Private, so the holder class is never instantiated.
   */
  private AuthUiModule_ContributeAgreementBottomSheet() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_ContributeAgreementBottomSheet.AuthAgreementBottomSheetSubcomponent.Factory builder);

  public interface AuthAgreementBottomSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
