/*
 * Binds the AndroidInjector.Factory for TopStreamersBsFragment to its subcomponent's factory, so
 * that the fragment can receive members injection through dagger.android.
 */
package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

import drug.vokrug.video.presentation.topstreamers.TopStreamersBsFragment;

public abstract class TopStreamersModule_ContributeBsFragment {

    /**
     * The private constructor keeps this holder from being instantiated or subclassed from
     * outside.
     */
    private TopStreamersModule_ContributeBsFragment() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TopStreamersBsFragmentSubcomponent.Factory builder);

    public interface TopStreamersBsFragmentSubcomponent extends AndroidInjector<TopStreamersBsFragment> {
        interface Factory extends AndroidInjector.Factory<TopStreamersBsFragment> {
        }
    }
}
