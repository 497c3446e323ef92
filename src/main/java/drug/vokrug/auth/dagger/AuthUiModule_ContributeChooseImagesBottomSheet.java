package drug.vokrug.auth.dagger;

import zc.a_2;
import zc.b;

public abstract class AuthUiModule_ContributeChooseImagesBottomSheet {
  private AuthUiModule_ContributeChooseImagesBottomSheet() {}

  /**
   * The binding maps this subcomponent's Factory to a_2. No instance of the class itself exists.
   */
  public abstract a_2 bindAndroidInjectorFactory(
      AuthUiModule_ContributeChooseImagesBottomSheet.ChooseImagesBottomSheetDialogFragmentSubcomponent.Factory builder);

  public interface ChooseImagesBottomSheetDialogFragmentSubcomponent extends b {
    @Override
    void inject(Object instance);

    public interface Factory extends a_2 {
      @Override
      b create(Object instance);
    }
  }
}
