/*
 * Declares the Dagger Android subcomponent and factory that inject a
 * ChooseImagesBottomSheetFragment. The abstract bind method exposes that factory as a general
 * AndroidInjector.Factory, and the private constructor blocks instantiation.
 */
package drug.vokrug.widget.chooseimages.di;

import dagger.android.AndroidInjector;
import drug.vokrug.widget.chooseimages.ui.ChooseImagesBottomSheetFragment;

public abstract class ChooseImagesBottomSheetFragmentModule_ContributeFragment {
  private ChooseImagesBottomSheetFragmentModule_ContributeFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseImagesBottomSheetFragmentSubcomponent.Factory builder);

  public interface ChooseImagesBottomSheetFragmentSubcomponent extends AndroidInjector<ChooseImagesBottomSheetFragment> {
    public interface Factory extends AndroidInjector.Factory<ChooseImagesBottomSheetFragment> {
    }
  }
}
