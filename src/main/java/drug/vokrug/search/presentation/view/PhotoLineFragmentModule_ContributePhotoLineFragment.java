/*
 * Declares the injector subcomponent for PhotoLineFragment together with an abstract binding for
 * its factory. The subcomponent and its nested Factory add no members beyond those inherited from
 * AndroidInjector. The private constructor keeps this abstract holder from being created.
 */
package drug.vokrug.search.presentation.view;

import dagger.android.AndroidInjector;

public abstract class PhotoLineFragmentModule_ContributePhotoLineFragment {
    private PhotoLineFragmentModule_ContributePhotoLineFragment() {
    }

    /**
     * Binds PhotoLineFragmentSubcomponent.Factory under the raw AndroidInjector.Factory type, dropping its type
     * argument.
     */
    public abstract dagger.android.AndroidInjector.Factory bindAndroidInjectorFactory(PhotoLineFragmentSubcomponent.Factory builder);

    public interface PhotoLineFragmentSubcomponent extends AndroidInjector<PhotoLineFragment> {
        interface Factory extends dagger.android.AndroidInjector.Factory<PhotoLineFragment> {
        }
    }
}
