/*
 * Declares the Dagger Android binding that ties VideoStreamTtsPaidFragment to its own subcomponent
 * factory, so AndroidInjector can inject that fragment.
 */
package drug.vokrug.video.presentation.paid;

import dagger.android.AndroidInjector;

public abstract class TtsPaidsFragmentModule_GetFragment {

    /**
     * With a private constructor the class cannot be instantiated or extended from outside and
     * only carries declarations.
     */
    private TtsPaidsFragmentModule_GetFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamTtsPaidFragmentSubcomponent.Factory factory);

    public interface VideoStreamTtsPaidFragmentSubcomponent extends AndroidInjector<VideoStreamTtsPaidFragment> {
        public interface Factory extends AndroidInjector.Factory<VideoStreamTtsPaidFragment> {
        }
    }
}
