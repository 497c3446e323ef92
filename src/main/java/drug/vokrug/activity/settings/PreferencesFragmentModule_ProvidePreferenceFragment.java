/*
 * Dagger Android binding holder for MainPreferenceFragment. The subcomponent injects that
 * fragment, and its typed Factory is bound as the AndroidInjector factory that creates the
 * subcomponent.
 */
package drug.vokrug.activity.settings;

import dagger.android.AndroidInjector;

public abstract class PreferencesFragmentModule_ProvidePreferenceFragment {

    private PreferencesFragmentModule_ProvidePreferenceFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(MainPreferenceFragmentSubcomponent.Factory builder);

    public interface MainPreferenceFragmentSubcomponent extends AndroidInjector<MainPreferenceFragment> {

        interface Factory extends AndroidInjector.Factory<MainPreferenceFragment> {}
    }
}
