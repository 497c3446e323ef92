/*
 * Declares AuthFragmentPhotoSubcomponent and its Factory; the abstract bindAndroidInjectorFactory
 * accepts that Factory and returns it typed as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_ContributeAuthFragmentPhoto {
  /**
   * The private constructor keeps the class from being instantiated; it only carries these
   * declarations.
   */
  private AuthUiModule_ContributeAuthFragmentPhoto() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_ContributeAuthFragmentPhoto.AuthFragmentPhotoSubcomponent.Factory builder);

  public interface AuthFragmentPhotoSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
