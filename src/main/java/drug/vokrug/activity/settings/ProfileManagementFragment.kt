/*
 * Account management screen built from R.xml.profile_preferences, where the moderation and
 * change-number preferences are shown only when the profile prefs use case enables them. A missing
 * use case hides both, and the !! lookups require both preferences in the XML.
 */
package drug.vokrug.activity.settings

import android.os.Bundle

import androidx.preference.Preference

import drug.vokrug.R
import drug.vokrug.activity.auth.ChangePhoneDescriptionActivity
import drug.vokrug.dagger.Components
import drug.vokrug.profile.domain.ProfilePref
import drug.vokrug.stats.UnifyStatistics

class ProfileManagementFragment : PreferencesFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        UnifyStatistics.clientScreenPreferences("account_management")
        addPreferencesFromResource(R.xml.profile_preferences)
        val profilePrefsUC = Components.getProfilePrefsUseCase()
        val moderationEnabled = profilePrefsUC?.checkPrefEnabled(ProfilePref.Moderation) ?: false
        findPreference<Preference>(getString(R.string.moderation_enabled))!!.isVisible = moderationEnabled
        val changeNumberEnabled = profilePrefsUC?.checkPrefEnabled(ProfilePref.ChangeNumber) ?: false
        val changeNumberPref = findPreference<Preference>(getString(R.string.change_number))!!
        changeNumberPref.isVisible = changeNumberEnabled
        // The click handler is attached only to a visible preference; it logs the tap, opens
        // ChangePhoneDescriptionActivity and returns true to mark the click as handled.
        if (changeNumberEnabled) {
            changeNumberPref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                UnifyStatistics.clientTapPreference("account_management_change_number")
                ChangePhoneDescriptionActivity.start(activity)
                true
            }
        }
    }
}
