/*
 * Declares the Dagger Android subcomponent and its factory used to inject a
 * ChooseImagesBottomSheetDialogFragment. The abstract bind method exposes that factory under the
 * general AndroidInjector.Factory type. The private constructor stops the class from being
 * instantiated.
 */
package drug.vokrug.widget.chooseimages.di;

import dagger.android.AndroidInjector;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetDialogFragment;

public abstract class ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment {
  private ChooseImagesBottomSheetDialogFragmentModule_ContributeFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseImagesBottomSheetDialogFragmentSubcomponent.Factory builder);

  public interface ChooseImagesBottomSheetDialogFragmentSubcomponent extends AndroidInjector<ChooseImagesBottomSheetDialogFragment> {
    public interface Factory extends AndroidInjector.Factory<ChooseImagesBottomSheetDialogFragment> {
    }
  }
}
