/*
 * Binds the AndroidInjector.Factory for TopStreamersListFragment to its subcomponent's factory, so
 * that dagger.android can inject that fragment.
 */
package drug.vokrug.video.dagger;

import dagger.android.AndroidInjector;

import drug.vokrug.video.presentation.topstreamers.TopStreamersListFragment;

public abstract class TopStreamersModule_ContributeListFragment {

    /**
     * Private, so that this holder class is never instantiated or extended from outside.
     */
    private TopStreamersModule_ContributeListFragment() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TopStreamersListFragmentSubcomponent.Factory builder);

    public interface TopStreamersListFragmentSubcomponent extends AndroidInjector<TopStreamersListFragment> {
        interface Factory extends AndroidInjector.Factory<TopStreamersListFragment> {
        }
    }
}
