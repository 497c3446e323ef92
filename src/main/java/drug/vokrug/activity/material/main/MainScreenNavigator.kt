/*
 * Implements the main-screen navigation interface by routing each request to an injected feature
 * navigator (stories, VIP, geo search, support), to a static activity starter or PageFactory page,
 * or to a dialog shown through the activity's support fragment manager. Several methods first
 * record a UnifyStatistics event and only then navigate. The class keeps no state of its own
 * beyond its injected dependencies. The moderation component decides whether an agreement step
 * comes before the moderation screen, and the preferences component is only passed on to the
 * invites experiment.
 */
package drug.vokrug.activity.material.main

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import drug.vokrug.IMainScreenNavigator
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.AnalysisContactsResultActivity
import drug.vokrug.activity.PageFactory
import drug.vokrug.activity.invite.InviteActivity
import drug.vokrug.activity.material.main.exit.menu.ExitDialogFragment
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator
import drug.vokrug.activity.moderation.ModerationActivity
import drug.vokrug.activity.moderation.ModerationComponent
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.annotations.UserScope
import drug.vokrug.debug.DebugMonitorActivity
import drug.vokrug.messaging.chat.navigator.ISupportNavigator
import drug.vokrug.messaging.chat.navigator.SupportNavigationSource
import drug.vokrug.profile.presentation.fans.FansListBottomSheet
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.stories.IStoriesNavigator
import drug.vokrug.system.component.PreferencesComponent
import drug.vokrug.utils.Utils
import drug.vokrug.utils.dialog.WelcomeBackDialog
import drug.vokrug.vip.IVipNavigator

@UserScope
class MainScreenNavigator(
    private val moderationComponent: ModerationComponent,
    private val preferences: PreferencesComponent,
    private val supportNavigator: ISupportNavigator,
    private val geoSearchNavigator: IGeoSearchNavigator,
    private val vipNavigator: IVipNavigator,
    private val storiesNavigator: IStoriesNavigator
): IMainScreenNavigator {

    override fun launchStories(context: Context) {
        storiesNavigator.launchStories(context)
    }

    override fun launchVipFromBanner(activity: FragmentActivity) {
        vipNavigator.launchFromBanner(activity)
    }

    override fun openContactsAnalyzer(context: Context, afterRegistration: Boolean) {
        AnalysisContactsResultActivity.start(context, afterRegistration)
    }

    override fun openDebugMonitorFragment(activity: FragmentActivity) {
        activity.startActivity(Intent(activity, DebugMonitorActivity::class.java))
    }

    override fun openExitMenu(activity: FragmentActivity) {
        // The dialog's class name is the fragment tag, so it can later be found by that tag in the
        // activity's fragment manager.
        ExitDialogFragment().show(activity.supportFragmentManager, ExitDialogFragment::class.java.name)
    }

    override fun openFansBottomSheet(activity: FragmentActivity) {
        FansListBottomSheet().show(activity.supportFragmentManager, FansListBottomSheet::class.java.name)
    }

    override fun openFriendsFragment(activity: FragmentActivity, statSource: String) {
        // The caller's source string goes straight into the statistics event, which is recorded
        // before the page is shown.
        UnifyStatistics.clientFriendsScreen(statSource)
        PageFactory.showPage("Friends", activity)
    }

    override fun openGamesFragment(activity: FragmentActivity, statSource: String) {
        PageFactory.openGames(activity, statSource)
    }

    override fun openGeoSearchFragment(activity: FragmentActivity) {
        // Unlike the friends and games entries, this event always reports the fixed source
        // "main_menu.title" rather than one supplied by the caller.
        UnifyStatistics.clientScreenGeoSearchList("main_menu.title")
        geoSearchNavigator.showSearch(activity)
    }

    override fun openGuestsFragment(activity: FragmentActivity) {
        UnifyStatistics.clientGuestsScreen("opened", "MainScreen")
        PageFactory.showPage("GuestList", activity)
    }

    override fun openInviteFriendsFragment(activity: FragmentActivity) {
        InviteActivity.start(false, activity, "menu")
    }

    override fun openModerationFragment(activity: FragmentActivity) {
        // Both branches log the same tap event. When a suggestion has been received, the
        // moderation screen starts only if agree invokes its callback; otherwise it opens at once.
        if (moderationComponent.isSuggestionReceived) {
            UnifyStatistics.clientTapOpenModeration("main_menu")
            moderationComponent.agree { ModerationActivity.start(activity) }
        } else {
            UnifyStatistics.clientTapOpenModeration("main_menu")
            ModerationActivity.start(activity)
        }
    }

    override fun openRatingFragment(activity: FragmentActivity) {
        UnifyStatistics.clientScreenPaidRating("day")
        PageFactory.showPage("PaidRating", activity)
    }

    override fun openSettingsFragment(activity: FragmentActivity) {
        UnifyStatistics.clientTapPreference("main")
        // The intent carries the localized "preferences" title and the settings layout resource id
        // as extras, and is built from the activity's base context.
        val intent = Intent(activity.baseContext, PreferenceFragmentActivity::class.java)
        intent.putExtra("title", L10n.localize("preferences"))
        intent.putExtra("layout", R.layout.settings_layout)
        activity.startActivity(intent)
    }

    override fun openSupportFragment(activity: FragmentActivity) {
        supportNavigator.showSupport(activity, SupportNavigationSource.MainMenu)
    }

    override fun showInvites(context: Context, enterCount: Int) {
        // The preferences component and the enter count are passed through unchanged, and Utils
        // decides whether anything is shown.
        Utils.openInvitesExperiment(context, preferences, enterCount)
    }

    override fun showWelcomeBackDialog(activity: FragmentActivity) {
        WelcomeBackDialog().show(activity)
    }
}
