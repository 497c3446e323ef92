/*
 * Ties BroadcastMainFragment to its own injector subcomponent, whose factory is bound as a generic
 * AndroidInjector.Factory for that fragment type.
 */
package drug.vokrug.broadcast.presentation;

import dagger.android.AndroidInjector;

public abstract class BroadcastMainFragmentModule_ContributeBroadcastMainFragment {
    /**
     * Private constructor keeps the class from being instantiated or subclassed outside itself.
     */
    private BroadcastMainFragmentModule_ContributeBroadcastMainFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        BroadcastMainFragmentSubcomponent.Factory builder);

    public interface BroadcastMainFragmentSubcomponent extends AndroidInjector<BroadcastMainFragment> {
        interface Factory extends AndroidInjector.Factory<BroadcastMainFragment> {
        }
    }
}
