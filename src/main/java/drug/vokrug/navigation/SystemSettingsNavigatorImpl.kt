package drug.vokrug.navigation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.settings.ISystemSettingsNavigator

/**
 * Opens the settings screens: the app's own settings pages in PreferenceFragmentActivity (the
 * page's layout and its title in the intent), and the system's page of this app, where a
 * permission refused for good can be granted.
 */
class SystemSettingsNavigatorImpl : ISystemSettingsNavigator {

    override fun showApplicationSettings(activity: FragmentActivity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }

    override fun showAbout(activity: FragmentActivity) {
        showPage(activity, L10n.localize("about"), R.layout.settings_about_layout)
    }

    override fun showPrivacySettings(activity: FragmentActivity) {
        showPage(activity, L10n.localize("preference_name_privacy"), R.layout.settings_privacy_layout)
    }

    override fun showMessageSettings(activity: FragmentActivity) {
        showPage(activity, L10n.localize("settings_category_messages"), R.layout.settings_messaging_layout)
    }

    override fun showProfileSettings(activity: FragmentActivity, title: String) {
        showPage(activity, title, R.layout.settings_profile_management_layout)
    }

    private fun showPage(activity: FragmentActivity, title: String, layout: Int) {
        val intent = Intent(activity, PreferenceFragmentActivity::class.java)
        intent.putExtra(PreferenceFragmentActivity.EXTRA_TITLE, title)
        intent.putExtra(PreferenceFragmentActivity.EXTRA_LAYOUT, layout)
        activity.startActivity(intent)
    }
}
