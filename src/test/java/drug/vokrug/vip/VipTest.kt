/*
 * Robolectric tests of the VIP level, onboarding and upgrade sheets, run against a fresh
 * StubServer per test whose "loyalty" config decides whether levels exist and which benefits each
 * level has. Each test logs in, builds activities from the intents the app starts, and taps
 * compose nodes through their OnClick semantics action. It waits frame by frame with
 * idleFramesUntil until the wanted node or sheet shows. Sheets are found by fragment tag through a
 * walk of nested fragment managers, and their texts are read from the merged semantics nodes of
 * the dialog's decor view.
 */
package drug.vokrug.vip

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.activity.vip.presentation.VipScreenActivity
import drug.vokrug.video.composeNodes
import drug.vokrug.video.idleFramesUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** VIP: the own profile's VIP level opens the onboarding sheet once, then the VIP screen. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    /**
     * Set anew by setUp before each test and stopped by tearDown, so no users or config carry over
     * between tests.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theVipLevelOpensTheOnboardingOnceThenTheVipScreen() {
        val profile = openOwnProfile()
        tapVipLevel(profile)
        idleFramesUntil { sheet(profile) != null }
        ScreenPrinter.print("VIP onboarding", profile)
        // The button is the node whose own texts hold that key; first throws if the sheet has no
        // such node.
        val button = composeNodes(sheet(profile)!!).first { "subscribers_stub_button" in texts(it) }
        assertTrue("loyality_program_onboarding_title_slide_1" in composeNodes(sheet(profile)!!).flatMap(::texts))
        button.config[SemanticsActions.OnClick].action!!()
        // The tap closes the sheet and starts VipScreenActivity, whose intent vipScreen then takes
        // from the profile's queue.
        idleFramesUntil { sheet(profile) == null }
        val screen = vipScreen(profile)
        // the own VIP screen: the user's avatar (the nick's initial) over the server's levels
        assertTrue("N" in composeNodes(screen.window.decorView).flatMap(::texts))
        // the onboarding is shown once: the next tap opens the VIP screen
        tapVipLevel(profile)
        // A plain idle is enough here: the check is that no sheet appears, not that something
        // draws.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(sheet(profile))
        // The first VIP screen's intent was already taken, so this asserts that the second tap
        // started a new one.
        vipScreen(profile)
    }

    @Test
    fun theProfileOffersNoVipLevelWhileTheServerTurnsLoyaltyOff() {
        server.backend.setConfig("loyalty", """{"enabled":false}""")
        val profile = openOwnProfile()
        idleFramesUntil { false }
        // With loyalty off the widget's fragment or its clickable node is missing, so vipLevel
        // yields null.
        assertNull(vipLevel(profile))
    }

    @Test
    fun aReachedVipLevelShowsTheServersBenefitsOnceAndABenefitItsSheet() {
        // the server's levels: level 1 has the invisible mode and favorites
        server.backend.setConfig("loyalty", """{"enabled":true,"levels":[{"id":1,"points":100,"benefits":[0,1]},{"id":2,"points":500,"benefits":[0,1,2]}]}""")
        // The level is set inside beforeLogIn because the user's data carries it only from the
        // next log-in.
        logIn(server) { server.backend.setVipLevel(StandInStart.PHONE, 1) }
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        val upgrade = { sheet(main, "VipUpgradeBottomSheetFragment") }
        // Waiting for a benefit title, not just the sheet, makes sure the server's levels have
        // reached the sheet.
        idleFramesUntil { upgrade()?.let { "vip_benefit_favorites_title" in composeNodes(it).flatMap(::texts) } == true }
        ScreenPrinter.print("VIP upgrade", main)
        val nodes = composeNodes(upgrade()!!)
        assertTrue("nick" in nodes.flatMap(::texts))
        // A tap on a benefit row opens that benefit's own dialog, tagged
        // VipBenefitsDialogFragment.
        nodes.first { "vip_benefit_ghost_title" in texts(it) }.config[SemanticsActions.OnClick].action!!()
        idleFramesUntil { sheet(main, "VipBenefitsDialogFragment") != null }
        assertTrue("vip_benefit_ghost_description" in composeNodes(sheet(main, "VipBenefitsDialogFragment")!!).flatMap(::texts))
        // the upgrade is shown once: the next main screen shows no sheet
        val next = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // The new main activity gets its startup run; the upgrade shown once must not come back.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(sheet(next, "VipUpgradeBottomSheetFragment"))
    }

    /** Paging the benefits' titles pages their pictures along. */
    @Test
    fun pagingTheBenefitsTitlesPagesTheirPictures() {
        server.backend.setConfig("loyalty", """{"enabled":true,"levels":[{"id":1,"points":100,"benefits":[0,1]},{"id":2,"points":500,"benefits":[0,1,2]}]}""")
        logIn(server) { server.backend.setVipLevel(StandInStart.PHONE, 1) }
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        val upgrade = { sheet(main, "VipUpgradeBottomSheetFragment") }
        idleFramesUntil { upgrade()?.let { "vip_benefit_ghost_title" in composeNodes(it).flatMap(::texts) } == true }
        composeNodes(upgrade()!!).first { "vip_benefit_ghost_title" in texts(it) }.config[SemanticsActions.OnClick].action!!()
        idleFramesUntil { sheet(main, "VipBenefitsDialogFragment") != null }
        // Pagers are the nodes with a horizontal scroll range; the dialog's first one is read as
        // the pictures, its last as the titles.
        val pagers = { composeNodes(sheet(main, "VipBenefitsDialogFragment")!!).filter { SemanticsProperties.HorizontalScrollAxisRange in it.config } }
        val picture = { pagers().first().config[SemanticsProperties.HorizontalScrollAxisRange].value() }
        val before = picture()
        pagers().last().config[SemanticsActions.PageRight].action!!()
        // Paging the titles must move the pictures' scroll value past where it stood.
        idleFramesUntil { picture() > before }
        assertTrue(picture() > before)
    }

    private fun vipScreen(profile: MyProfileActivity): VipScreenActivity {
        // The call takes the intent off the queue, so a second call needs a second start; a null
        // intent fails at its component.
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(VipScreenActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(VipScreenActivity::class.java, started).setup().get()
        idleFramesUntil { "N" in composeNodes(screen.window.decorView).flatMap(::texts) }
        return screen
    }

    /**
     * Gives the decor view only while the dialog is showing, so it is null both before the sheet
     * opens and after it is dismissed.
     */
    private fun sheet(activity: FragmentActivity, tag: String = "VipOnboardingBsFragment"): View? =
        (fragments(activity).firstOrNull { it.tag == tag } as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView

    /** Taps the VIP level widget of the own profile (a compose view). */
    private fun tapVipLevel(profile: MyProfileActivity) {
        idleFramesUntil { vipLevel(profile) != null }
        vipLevel(profile)!!.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * The widget fragment may sit inside another fragment, hence the nested walk; its first
     * clickable node is the level button.
     */
    private fun vipLevel(profile: MyProfileActivity) = fragments(profile).filterIsInstance<VipLevelWidgetFragment>().firstOrNull()?.view
        ?.let(::composeNodes)?.firstOrNull { SemanticsActions.OnClick in it.config }

    private fun openOwnProfile(): MyProfileActivity {
        // The log-in result is not kept: the main activity is built again below from the logged-in
        // state.
        logIn(server)
        // the VIP screen's button shakes without end: animations end at once, as with animations off
        Settings.Global.putFloat(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        val header = { fragments(main).filterIsInstance<DrawerHeaderFragment>().firstOrNull() }
        // showUserProfile needs the header's view model, which is set up after the fragment
        // starts.
        idleUntil { header()?.isViewModelInitialized == true }
        header()!!.viewModel.showUserProfile(main)
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Plain text views are read here, so the check does not depend on compose having laid out.
        idleUntil { viewTexts(profile.window.decorView).contains("nick") }
        return profile
    }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        // Depth first, each parent before its children, over every child fragment manager.
        fun all(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    /**
     * Unlike textViews, this keeps hidden text views too.
     */
    private fun viewTexts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
