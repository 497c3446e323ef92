package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_ContributeChooseImagesBottomSheet {
  private AuthUiModule_ContributeChooseImagesBottomSheet() {}

  /**
   * The binding maps this subcomponent's Factory to AndroidInjector.Factory. No instance of the class itself exists.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.Factory builder);

  public interface ChooseImagesBottomSheetDialogFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
