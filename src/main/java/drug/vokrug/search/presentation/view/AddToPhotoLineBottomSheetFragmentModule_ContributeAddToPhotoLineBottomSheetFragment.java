/*
 * Registers an injector for AddToPhotoLineBottomSheetFragment. The abstract method binds the
 * fragment's subcomponent factory under the raw AndroidInjector.Factory type. The private
 * constructor keeps this holder class from being instantiated.
 */
package drug.vokrug.search.presentation.view;

import dagger.android.AndroidInjector;

public abstract class AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment {
    private AddToPhotoLineBottomSheetFragmentModule_ContributeAddToPhotoLineBottomSheetFragment() {
    }

    public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(AddToPhotoLineBottomSheetFragmentSubcomponent.Factory builder);

    public interface AddToPhotoLineBottomSheetFragmentSubcomponent extends AndroidInjector<AddToPhotoLineBottomSheetFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<AddToPhotoLineBottomSheetFragment> {
        }
    }
}
