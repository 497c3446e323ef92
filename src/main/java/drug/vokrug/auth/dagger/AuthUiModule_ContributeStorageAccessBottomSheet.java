/*
 * Declares StorageAccessBottomSheetSubcomponent, with a nested Factory that creates an
 * AndroidInjector for an instance; the abstract method takes that Factory and exposes it as
 * AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_ContributeStorageAccessBottomSheet {
  /**
   * Private constructor: the class is never instantiated.
   */
  private AuthUiModule_ContributeStorageAccessBottomSheet() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_ContributeStorageAccessBottomSheet.StorageAccessBottomSheetSubcomponent.Factory builder);

  public interface StorageAccessBottomSheetSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
