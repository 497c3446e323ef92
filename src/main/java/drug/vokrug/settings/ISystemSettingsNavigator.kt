/*
 * Declares navigation to settings and about screens, each opened from a FragmentActivity; profile
 * settings also take a title.
 */
package drug.vokrug.settings

import androidx.fragment.app.FragmentActivity

interface ISystemSettingsNavigator {

    fun showApplicationSettings(activity: FragmentActivity)
    fun showAbout(activity: FragmentActivity)
    fun showPrivacySettings(activity: FragmentActivity)
    fun showMessageSettings(activity: FragmentActivity)
    fun showProfileSettings(activity: FragmentActivity, title: String)
}
