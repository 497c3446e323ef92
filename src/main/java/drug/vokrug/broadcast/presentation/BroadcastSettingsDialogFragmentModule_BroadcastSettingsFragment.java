/*
 * Connects BroadcastSettingsFragment to its own injector subcomponent, whose factory is bound as a
 * generic AndroidInjector.Factory for that fragment.
 */
package drug.vokrug.broadcast.presentation;

import dagger.android.AndroidInjector;

public abstract class BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment {
    /**
     * Private constructor prevents instantiation and outside subclassing.
     */
    private BroadcastSettingsDialogFragmentModule_BroadcastSettingsFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        BroadcastSettingsFragmentSubcomponent.Factory builder);

    public interface BroadcastSettingsFragmentSubcomponent extends AndroidInjector<BroadcastSettingsFragment> {
        interface Factory extends AndroidInjector.Factory<BroadcastSettingsFragment> {
        }
    }
}
