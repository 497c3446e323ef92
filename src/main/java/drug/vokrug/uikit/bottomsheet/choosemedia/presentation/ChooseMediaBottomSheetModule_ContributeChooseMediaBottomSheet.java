/*
 * Declares a subcomponent that injects a ChooseMediaBottomSheet and maps its factory to that
 * type's AndroidInjector.Factory.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.android.AndroidInjector;

public abstract class ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet {
  /**
   * Private constructor keeps the class from being instantiated; it only carries declarations.
   */
  private ChooseMediaBottomSheetModule_ContributeChooseMediaBottomSheet() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseMediaBottomSheetSubcomponent.Factory builder);

  public interface ChooseMediaBottomSheetSubcomponent extends AndroidInjector<ChooseMediaBottomSheet> {
    interface Factory extends AndroidInjector.Factory<ChooseMediaBottomSheet> {}
  }
}
