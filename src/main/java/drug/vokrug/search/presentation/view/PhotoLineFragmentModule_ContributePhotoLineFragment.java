package drug.vokrug.search.presentation.view;

import zc.AndroidInjector;

public abstract class PhotoLineFragmentModule_ContributePhotoLineFragment {
    private PhotoLineFragmentModule_ContributePhotoLineFragment() {
    }

    /**
     * Binds PhotoLineFragmentSubcomponent.Factory under the raw zc.Factory type, dropping its type
     * argument.
     */
    public abstract zc.Factory bindAndroidInjectorFactory(PhotoLineFragmentSubcomponent.Factory builder);

    public interface PhotoLineFragmentSubcomponent extends AndroidInjector<PhotoLineFragment> {
        interface Factory extends zc.Factory<PhotoLineFragment> {
        }
    }
}
