/*
 * Binds the subcomponent's Factory as a generic AndroidInjector.Factory, so an injector can be
 * created for a given instance and then used to inject it. The private constructor keeps the class
 * from being instantiated.
 */
package drug.vokrug.video.presentation.vip.animations.di;

import dagger.android.AndroidInjector;

public abstract class StreamAnimationsQueueFragmentModule_GetFragment {
    private StreamAnimationsQueueFragmentModule_GetFragment() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(StreamAnimationsQueueFragmentSubcomponent.Factory builder);

    public interface StreamAnimationsQueueFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
