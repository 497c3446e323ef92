/*
 * Dagger Android binding holder for the preference activity's subcomponent. Its abstract method
 * binds that subcomponent's Factory as an AndroidInjector factory, and the private constructor
 * stops instantiation.
 */
package drug.vokrug.activity.settings;

import dagger.android.AndroidInjector;

public abstract class PreferencesFragmentModule_ProvidePreferenceActivity {

    private PreferencesFragmentModule_ProvidePreferenceActivity() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PreferenceFragmentActivitySubcomponent.Factory builder);

    public interface PreferenceFragmentActivitySubcomponent extends AndroidInjector {

        interface Factory extends AndroidInjector.Factory {}
    }
}
