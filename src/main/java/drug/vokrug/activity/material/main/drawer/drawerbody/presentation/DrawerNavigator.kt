/*
 * Turns a drawer tag into the matching call on the main-screen navigator, passing the hosting
 * activity through unchanged.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.fragment.app.FragmentActivity
import drug.vokrug.IMainScreenNavigator
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag.*

class DrawerNavigator(
        private val mainScreenNavigator: IMainScreenNavigator
) : IDrawerNavigator {

    override fun openFragmentByTag(activity: FragmentActivity, tag: DrawerTag) {
        // The branches list every DrawerTag, and DIVIDER deliberately opens nothing, so a new tag
        // needs a branch here to do anything.
        when (tag) {
            // Friends and games also receive the "MainScreen" string, which the other openers
            // don't take.
            FRIENDS -> mainScreenNavigator.openFriendsFragment(activity, "MainScreen")
            // FANS opens a bottom sheet and EXIT a menu, unlike the fragment openers.
            FANS -> mainScreenNavigator.openFansBottomSheet(activity)
            GUESTS -> mainScreenNavigator.openGuestsFragment(activity)
            RATING -> mainScreenNavigator.openRatingFragment(activity)
            GAMES -> mainScreenNavigator.openGamesFragment(activity, "MainScreen")
            MODERATION -> mainScreenNavigator.openModerationFragment(activity)
            INVITE_FRIENDS -> mainScreenNavigator.openInviteFriendsFragment(activity)
            GEO_SEARCH -> mainScreenNavigator.openGeoSearchFragment(activity)
            DIVIDER -> {}
            DEBUG_MONITOR -> mainScreenNavigator.openDebugMonitorFragment(activity)
            SUPPORT -> mainScreenNavigator.openSupportFragment(activity)
            SETTINGS -> mainScreenNavigator.openSettingsFragment(activity)
            EXIT -> mainScreenNavigator.openExitMenu(activity)
        }
    }

}
