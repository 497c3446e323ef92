/*
 * Declares AcceptAgreementAuthFragmentSubcomponent and an abstract method that takes its Factory
 * and returns it as a plain AndroidInjector.Factory; the private constructor prevents instances.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_ContributeAcceptAgreementFragment {
  private AuthUiModule_ContributeAcceptAgreementFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_ContributeAcceptAgreementFragment.AcceptAgreementAuthFragmentSubcomponent.Factory builder);

  public interface AcceptAgreementAuthFragmentSubcomponent extends AndroidInjector {
    /**
     * The parameter is a raw Object, so no type is checked here.
     */
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
