/*
 * Abstract providers of the preference activity and main preference fragment.
 */
package drug.vokrug.activity.settings

abstract class PreferencesFragmentModule {
    abstract fun providePreferenceActivity() : PreferenceFragmentActivity

    abstract fun providePreferenceFragment() : MainPreferenceFragment
}
