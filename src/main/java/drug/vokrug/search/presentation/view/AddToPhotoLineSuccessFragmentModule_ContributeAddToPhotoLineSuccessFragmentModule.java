/*
 * Binds the subcomponent factory for AddToPhotoLineSuccessFragment as a raw
 * AndroidInjector.Factory. The nested Factory interface adds no methods of its own. The private
 * constructor blocks instances of this abstract holder.
 */
package drug.vokrug.search.presentation.view;

import dagger.android.AndroidInjector;

public abstract class AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule {
    private AddToPhotoLineSuccessFragmentModule_ContributeAddToPhotoLineSuccessFragmentModule() {
    }

    public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(AddToPhotoLineSuccessFragmentSubcomponent.Factory builder);

    public interface AddToPhotoLineSuccessFragmentSubcomponent extends AndroidInjector<AddToPhotoLineSuccessFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<AddToPhotoLineSuccessFragment> {
        }
    }
}
