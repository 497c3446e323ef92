/*
 * Declares the link between BroadcastListFragment and its own injector subcomponent, whose factory
 * is exposed as a generic AndroidInjector.Factory.
 */
package drug.vokrug.broadcast.presentation;

import dagger.android.AndroidInjector;

public abstract class BroadcastListFragmentModule_ContributeBroadcastListFragment {
    /**
     * Private so the class is never instantiated or subclassed elsewhere.
     */
    private BroadcastListFragmentModule_ContributeBroadcastListFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        BroadcastListFragmentSubcomponent.Factory builder);

    public interface BroadcastListFragmentSubcomponent extends AndroidInjector<BroadcastListFragment> {
        interface Factory extends AndroidInjector.Factory<BroadcastListFragment> {
        }
    }
}
