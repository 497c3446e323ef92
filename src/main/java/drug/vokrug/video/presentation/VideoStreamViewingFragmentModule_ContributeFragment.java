/*
 * Declares the Dagger Android binding that gives VideoStreamViewingFragment its own subcomponent,
 * whose Factory creates an injector for each fragment instance.
 */
package drug.vokrug.video.presentation;

import dagger.android.AndroidInjector;

public abstract class VideoStreamViewingFragmentModule_ContributeFragment {
    /**
     * With a private constructor and only an abstract method, the class is never instantiated and
     * serves only as a binding declaration.
     */
    private VideoStreamViewingFragmentModule_ContributeFragment() {}

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamViewingFragmentSubcomponent.Factory factory);
    
    public interface VideoStreamViewingFragmentSubcomponent extends AndroidInjector<VideoStreamViewingFragment> {
        @Override
        void inject(VideoStreamViewingFragment instance);

        interface Factory extends AndroidInjector.Factory<VideoStreamViewingFragment> {
            @Override
            AndroidInjector<VideoStreamViewingFragment> create(VideoStreamViewingFragment instance);
        }
    }
}
