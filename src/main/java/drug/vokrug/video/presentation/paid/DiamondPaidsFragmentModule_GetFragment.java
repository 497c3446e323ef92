/*
 * Declares the Dagger Android binding that ties VideoStreamDiamondPaidFragment to its own
 * subcomponent factory, so AndroidInjector can inject that fragment.
 */
package drug.vokrug.video.presentation.paid;

import dagger.android.AndroidInjector;

public abstract class DiamondPaidsFragmentModule_GetFragment {

    /**
     * The private constructor means only nested code could extend the class, so it serves purely
     * as a declaration holder.
     */
    private DiamondPaidsFragmentModule_GetFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamDiamondPaidFragmentSubcomponent.Factory factory);

    public interface VideoStreamDiamondPaidFragmentSubcomponent extends AndroidInjector<VideoStreamDiamondPaidFragment> {
        public interface Factory extends AndroidInjector.Factory<VideoStreamDiamondPaidFragment> {
        }
    }
}
