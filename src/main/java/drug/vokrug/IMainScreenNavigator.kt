/*
 * Declares one entry point for each screen, sheet or dialog reached from the main screen; each
 * returns Unit, so none reports a result back. Most take a FragmentActivity, while launchStories,
 * showInvites and openContactsAnalyzer need only a Context.
 */
package drug.vokrug

import android.content.Context
import androidx.fragment.app.FragmentActivity

interface IMainScreenNavigator {
    fun openSettingsFragment(activity: FragmentActivity)
    fun openModerationFragment(activity: FragmentActivity)
    fun openSupportFragment(activity: FragmentActivity)
    /**
     * openFriendsFragment and openGamesFragment are the only ones that also take a statSource
     * string.
     */
    fun openFriendsFragment(activity: FragmentActivity, statSource: String)
    fun openInviteFriendsFragment(activity: FragmentActivity)
    fun launchStories(context: Context)
    fun launchVipFromBanner(activity: FragmentActivity)
    fun showInvites(context: Context, enterCount: Int)
    fun openGuestsFragment(activity: FragmentActivity)
    fun openFansBottomSheet(activity: FragmentActivity)
    fun openGeoSearchFragment(activity: FragmentActivity)
    fun openContactsAnalyzer(context: Context, afterRegistration: Boolean)
    fun openGamesFragment(activity: FragmentActivity, statSource: String)
    fun openExitMenu(activity: FragmentActivity)
    fun openRatingFragment(activity: FragmentActivity)
    fun showWelcomeBackDialog(activity: FragmentActivity)
    fun openDebugMonitorFragment(activity: FragmentActivity)
}
