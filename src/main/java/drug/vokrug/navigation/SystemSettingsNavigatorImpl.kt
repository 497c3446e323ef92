package drug.vokrug.navigation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.settings.ISystemSettingsNavigator

/**
 * The app's own settings screens open in PreferenceFragmentActivity, which shows the layout and
 * title it is given; the application settings are the system's screen for this app. This
 * navigator belongs to the core graph built at start, so it names the user-session activity
 * (and its "title" and "layout" extras, as its other callers do) instead of linking to it.
 */
class SystemSettingsNavigatorImpl : ISystemSettingsNavigator {

    override fun showApplicationSettings(activity: FragmentActivity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    override fun showAbout(activity: FragmentActivity) {
        showPreferences(activity, R.layout.settings_about_layout, activity.getString(R.string.about))
    }

    override fun showPrivacySettings(activity: FragmentActivity) {
        showPreferences(activity, R.layout.settings_privacy_layout, L10n.localize("preference_name_privacy"))
    }

    override fun showMessageSettings(activity: FragmentActivity) {
        showPreferences(activity, R.layout.settings_messaging_layout, L10n.localize("settings_category_messages"))
    }

    override fun showProfileSettings(activity: FragmentActivity, title: String) {
        showPreferences(activity, R.layout.settings_profile_management_layout, title)
    }

    private fun showPreferences(activity: FragmentActivity, layout: Int, title: String) {
        val intent = Intent().setClassName(activity, PREFERENCE_ACTIVITY)
        intent.putExtra("title", title)
        intent.putExtra("layout", layout)
        activity.startActivity(intent)
    }

    private companion object {
        const val PREFERENCE_ACTIVITY = "drug.vokrug.activity.settings.PreferenceFragmentActivity"
    }
}
