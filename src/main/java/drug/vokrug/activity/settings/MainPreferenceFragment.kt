/*
 * Builds the main settings screen from an XML preference resource, titles its entries with
 * localized strings and routes taps to navigators, dialogs or statistics. onCreatePreferences must
 * run first: it sets languageKey and fills the language list that the click handler and
 * onSharedPreferenceChanged later read. Picking a language writes the ListPreference, and the
 * resulting shared-preference change either asks for a restart or reverts the value. Theme choices
 * come back through a choice-dialog flow subscribed in onResume. When the night mode actually
 * changes, the companion helpers store it and restart the app.
 */
package drug.vokrug.activity.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UserInfoResources
import drug.vokrug.activity.blacklist.BlackListNavigatorImpl
import drug.vokrug.activity.settings.notifications.view.AdvancedNotificationPreferencesFragment
import drug.vokrug.app.DVApplication
import drug.vokrug.blacklist.BlacklistOpenSource
import drug.vokrug.blacklist.IBlackListNavigator
import drug.vokrug.dagger.Components
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.IThemesUseCases
import drug.vokrug.system.NightModeSetting
import drug.vokrug.system.command.LanguageChangeCommand
import drug.vokrug.uikit.choicedialog.ChoiceDialogAction
import drug.vokrug.uikit.choicedialog.ChoiceDialogArgs
import drug.vokrug.uikit.choicedialog.getChoiceDialogFlow
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onDestroy
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

class MainPreferenceFragment : PreferencesFragment(), HasAndroidInjector {

    /**
     * Assigned from outside before androidInjector is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var injector: DispatchingAndroidInjector<Any>

    /**
     * Resolved from R.string.language in onCreatePreferences and null until then; the setup and
     * click code that dereference it assume that call has happened.
     */
    private var languageKey: String? = null
    private var languagePreference: ListPreference? = null
    /**
     * Display names in the same order as supportedLanguages, so index i here and in entryValues
     * describe the same language.
     */
    private var localizedLanguages: Array<String> = arrayOf()
    private var blackListNavigator: IBlackListNavigator = BlackListNavigatorImpl()
    private val settingsNavigator: ISystemSettingsNavigator = Components.getSystemSettingsNavigator()
    private val profilePrefsUseCase = Components.getProfilePrefsUseCase()
    private val themesUseCases: IThemesUseCases = Components.getThemesUseCases()

    override fun androidInjector() = injector

    /**
     * For a code of "de" this yields "language.de"; a null code yields "language.null" through
     * string concatenation.
     */
    private fun getLanguageL10nKey(l10nCode: CharSequence?): String {
        return "language." + l10nCode
    }

    /**
     * Recomputed on every read from the current night-mode setting; the when has one branch per
     * NightModeSetting value, so it needs no else.
     */
    private val nightModeMenuSummary: String
        get() = when (themesUseCases.getNightMode()) {
            NightModeSetting.ON -> L10n.localize("preference_theme_dark")
            NightModeSetting.OFF -> L10n.localize("preference_theme_light")
            NightModeSetting.FOLLOW_SYSTEM -> L10n.localize("preference_theme_system")
        }

    private fun setupLanguagePref() {
        // Needs languageKey from onCreatePreferences; the cast throws if the preference under that
        // key is not a ListPreference.
        languagePreference = findPreference<Preference>(languageKey!!) as ListPreference
        val supportedLanguages = L10n.getLocalization()!!.supportedLanguages
        localizedLanguages = Array(supportedLanguages.size) { "" }

        val chosenLanguageCode = L10n.getLocalization()!!.language

        // Each supported code becomes its localized label, so ["en", "ru"] gives the texts for
        // "language.en" and "language.ru".
        for (i in localizedLanguages.indices) {
            val langCode = supportedLanguages[i]
            localizedLanguages[i] = L10n.localize(getLanguageL10nKey(langCode))
        }

        languagePreference!!.entries = localizedLanguages
        languagePreference!!.entryValues = supportedLanguages
        languagePreference!!.value = chosenLanguageCode
    }

    private fun setupProfileManagementPref() {
        val pref = findPreference<Preference>(getString(R.string.profile_management))!!
        // Visible only when the use case exists and reports at least one enabled preference; a
        // null use case or a null or empty list hides the entry.
        val isProfileSettingsAvailable = profilePrefsUseCase?.enabledPrefs.isNullOrEmpty().not()
        pref.isVisible = isProfileSettingsAvailable
    }

    private fun setupThemePref() {
        val pref = findPreference<Preference>(getString(R.string.theme_management))!!
        pref.summary = nightModeMenuSummary
    }

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        addPreferencesFromResource(R.xml.preferences)
        UnifyStatistics.clientScreenPreferences("main")

        languageKey = getString(R.string.language)
        val mapStrKey = mapOf(
            R.string.live_chats to "preference_live_chats",
            R.string.theme_management to "preference_theme_management",
            R.string.screen_notifications to "preference_screen_push",
            R.string.blacklist_management to "user_profile_blacklist",
            R.string.messaging to "settings_category_messages",
            R.string.profile_management to "preference_profile_management",
            R.string.privacy to "preference_name_privacy",
            R.string.about to "menu_about",
        )
        for (strKey in mapStrKey) {
            val prefKey = strKey.key
            val string  = strKey.value
            // Every key in the map must exist in R.xml.preferences, otherwise the !! throws during
            // screen creation.
            val pref = findPreference<Preference>(getString(prefKey))!!
            pref.title = L10n.localize(string)
        }

        // These run after addPreferencesFromResource and after languageKey is set, since each
        // looks up preferences by key.
        setupThemePref()
        setupLanguagePref()
        setupProfileManagementPref()
    }

    /**
     * Each matched key returns true after its action; only unmatched keys reach the superclass.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key = preference.key

        when {
            getString(R.string.profile_management) == key -> {
                UnifyStatistics.clientTapPreference("main_account_management")
                // Without an attached activity the tap is still reported as handled, but nothing
                // opens.
                val activity = getActivity() ?: return true

                val title = preference.title.toString()
                settingsNavigator.showProfileSettings(activity, title)
                return true
            }
            getString(R.string.messaging) == key -> {
                UnifyStatistics.clientTapPreference("main_messaging")
                getActivity()?.let {
                    settingsNavigator.showMessageSettings(it)
                }

                return true
            }
            getString(R.string.blacklist_management) == key -> {
                blackListNavigator.openBlacklist(requireActivity(), BlacklistOpenSource.SETTINGS)
                return true
            }
            getString(R.string.privacy) == key -> {
                UnifyStatistics.clientTapPreference("main_privacy")
                getActivity()?.let {
                    settingsNavigator.showPrivacySettings(it)
                }

                return true
            }
            getString(R.string.screen_notifications) == key -> {
                UnifyStatistics.clientTapPreference("main_notification")
                AdvancedNotificationPreferencesFragment.show(activity)
                return true
            }
            getString(R.string.live_chats) == key -> {
                UnifyStatistics.clientTapPreference("main_live_chats")
                val broadcastNavigator = Components.getBroadcastNavigatorNullable()
                val activity = getActivity() ?: return true
                // The navigator may be null, in which case the tap is only recorded.
                broadcastNavigator?.showSettingsUi(activity)
                return true
            }
            languageKey == key -> {
                UnifyStatistics.clientTapPreference("main_language")
                // If the stored value is not among entryValues, findIndexOfValue returns -1 and
                // the dialog opens with no item checked.
                val selectedIndex = languagePreference!!.findIndexOfValue(languagePreference!!.value)
                AlertDialog.Builder(requireActivity())
                    .setTitle(preference.title)
                    .setCancelable(true)
                    .setSingleChoiceItems(localizedLanguages, selectedIndex) { di, which ->
                        di.dismiss()
                        // Choosing the already selected item only closes the dialog; a different
                        // item is written to the preference, which calls onSharedPreferenceChanged
                        // with the language key.
                        if (which != selectedIndex) {
                            languagePreference!!.setValueIndex(which)
                        }
                    }
                    .show()
                return true
            }
            getString(R.string.about) == key -> {
                UnifyStatistics.clientTapPreference("main_about")
                getActivity()?.let {
                    settingsNavigator.showAbout(it)
                }

                return true
            }
            getString(R.string.theme_management) == key -> {
                // The dialog is given the current mode; its result arrives through the flow
                // subscribed in onResume, not as a return value here.
                val currentThemeData = ThemePreferenceDialogFragment.CurrentThemeData(themesUseCases.getNightMode())
                val dialogArgs = ChoiceDialogArgs(
                    L10n.localize("preference_theme_management"),
                    L10n.localize("close"),
                    L10n.localize("apply"),
                    null
                )

                ThemePreferenceDialogFragment()
                    .show(parentFragmentManager, dialogArgs, currentThemeData)
                return true
            }
            else -> return super.onPreferenceTreeClick(preference)
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscribed on every resume; the subscription's lifetime is bound to
        // onDestroy.
        requireActivity()
            .getChoiceDialogFlow<ThemePreferenceDialogFragment.ThemeSelectedAction, ThemePreferenceDialogFragment.DismissAction>()
            .subscribeWithLogError { applyThemeChoice(this, it) }
            .disposeBy(onDestroy)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        super.onSharedPreferenceChanged(sharedPreferences, key)
        // Only changes to the language preference are handled; other keys stop after the
        // superclass call.
        if (key != languageKey) {
            return
        }

        val oldLang = L10n.getLocalization()!!.language
        // A missing stored value defaults to oldLang and so counts as no change.
        val newLang = sharedPreferences?.getString(key, oldLang)
        if (oldLang == newLang) {
            return
        }
        AlertDialog.Builder(requireActivity())
            .setTitle(L10n.localize("language_will_be_changed_after_restart"))
            .setPositiveButton(L10n.localize("restart")) { dialog, which ->
                restartWithLanguage(newLang, this, dialog, which)
            }
            .setNegativeButton(L10n.localize("cancel")) { dialog, which ->
                revertLanguagePref(this, dialog, which)
            }
            .show()
    }

companion object {
        /**
         * Applies the new language in order: send LanguageChangeCommand, set it on the
         * localization, refresh dependent resources, then record statistics and flush them before
         * restartApp finishes the activity.
         */
        private fun restartWithLanguage(newLang: String?, fragment: MainPreferenceFragment, dialog: DialogInterface, whichButton: Int) {
            LanguageChangeCommand(newLang).send()
            L10n.getLocalization()!!.language = newLang
            DVApplication.raiseL10n()
            UserInfoResources.updateValues()
            Statistics.trackLongActionFinish("session.info", "session", "")
            Statistics.trackAction("user.action", "language.$newLang")
            Statistics.flush()

            restartApp(fragment.activity)
        }

        /**
         * Cancel restores the preference to the active language so the list matches what is in
         * use; that write fires onSharedPreferenceChanged again, where old and new match and no
         * dialog is shown.
         */
        private fun revertLanguagePref(fragment: MainPreferenceFragment, dialog: DialogInterface, whichButton: Int) {
            if (fragment.languagePreference != null) {
                fragment.languagePreference!!.value = L10n.getLocalization()!!.language
            }
        }

        // Flags the user state for a restart and closes the current activity
        fun restartApp(activity: Activity?) {
            // The restart flag is set before finish so it is in place as the activity closes; a
            // null activity only sets the flag.
            Components.getUserStateComponent().restart = true
            activity?.finish()
        }

        private fun applyThemeChoice(fragment: MainPreferenceFragment, action: ChoiceDialogAction<*, *>) {
            // Only the primary action carries a chosen theme; dismissals and other actions are
            // ignored.
            if (action !is ChoiceDialogAction.PrimaryAction<*>) {
                return
            }
            val selectedTheme = (action.data as ThemePreferenceDialogFragment.ThemeSelectedAction).theme
            // Choosing the theme already in use does nothing: choosing ON while getNightMode
            // returns ON skips the restart, while going from OFF to ON stores ON and restarts.
            if (selectedTheme == fragment.themesUseCases.getNightMode()) {
                return
            }
            fragment.themesUseCases.setNightMode(selectedTheme)
            restartApp(fragment.getActivity())
        }
    }
}
