/*
 * Declares AuthFragmentChangePhoneSubcomponent and an abstract method that receives its Factory
 * and returns it under the AndroidInjector.Factory type.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_GetAuthFragmentChangePhone {
  private AuthUiModule_GetAuthFragmentChangePhone() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_GetAuthFragmentChangePhone.AuthFragmentChangePhoneSubcomponent.Factory builder);

  public interface AuthFragmentChangePhoneSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    /**
     * The nested Factory makes one AndroidInjector from the instance passed to create.
     */
    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
