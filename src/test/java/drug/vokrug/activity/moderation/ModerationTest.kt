package drug.vokrug.activity.moderation

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.activity.moderation.cmd.ModerationDecisionCommand
import drug.vokrug.activity.moderation.cmd.ModerationRulesFragment
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.activity.profile.ProfileDataFragment
import drug.vokrug.uikit.dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The drawer's moderation: a moderator agrees to the rules and judges another user's post, and the profile menu offers them the photo actions; others are turned away and see none. */
@RunWith(RobolectricTestRunner::class)
class ModerationTest {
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
    fun aModeratorJudgesAPost() {
        val moderation = openModeration { server.backend.setModerator(PHONE) }
        // the rules come first; their "all clear" leads to the tasks
        moderation.findViewById<View>(R.id.everything_clear).performClick()
        val text = { moderation.findViewById<TextView?>(R.id.text_moderation) }
        idleUntil { text() != null }
        ScreenPrinter.print("moderation", moderation)
        assertEquals("call me 555123", text()!!.text.toString())
        moderation.findViewById<View>(R.id.btn_negative).performClick()
        idleUntil { server.backend.getDecisions(PHONE).isNotEmpty() }
        val decision = server.backend.getDecisions(PHONE).single()
        assertEquals(listOf(1L, ModerationDecisionCommand.NEGATIVE_DECISION), listOf(decision[1], decision[2]))
    }

    @Test
    fun aTurnedScreenStillShowsTheTask() {
        val screen = openModerationScreen { server.backend.setModerator(PHONE) }
        screen.get().findViewById<View>(R.id.everything_clear).performClick()
        val text = { screen.get().findViewById<TextView?>(R.id.text_moderation) }
        idleUntil { text() != null }
        // the turned screen shows the same post again, not an empty card
        screen.recreate()
        idleUntil { text() != null }
        assertEquals("call me 555123", text()!!.text.toString())
    }

    @Test
    fun anEntryWithoutForcedRulesOpensOnTheTasks() {
        // the sixth entry is neither among the first five nor a fifth one: no rules first
        val screen = openModerationScreen {
            server.backend.setModerator(PHONE)
            RuntimeEnvironment.getApplication().getSharedPreferences("drug.vokrug.preferences", 0).edit()
                .putInt("increaseCounter:" + ModerationActivity.MODERATION_ENTER_COUNTER, 6).commit()
        }
        val text = { screen.get().findViewById<TextView?>(R.id.text_moderation) }
        idleUntil { text() != null }
        assertNull(screen.get().supportFragmentManager.fragments.filterIsInstance<ModerationRulesFragment>().firstOrNull())
        // stopped, so its tasks take no decision of the next test
        screen.pause().stop()
    }

    @Test
    fun turnsAwayAUserWhoIsNoModerator() {
        val moderation = openModeration {}
        val reason = { moderation.findViewById<TextView?>(R.id.finish_reason) }
        idleUntil { reason() != null }
        assertEquals("moderation_finish_reason_bad_moder", reason()!!.text.toString())
    }

    @Test
    fun aModeratorDeletesAPhoto() {
        var photo = 0L
        val profile = olgasProfile { photo = olgasPhoto() }
        idleUntil { profile.supportFragmentManager.fragments.filterIsInstance<ProfileDataFragment>().singleOrNull()?.getCurrentPhotoId() == photo }
        choose(profile, "profile_menu_delete_photo")
        // "delete" in the confirmation takes olga's photo away
        val confirm = { profile.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull { it.isResumed } }
        idleUntil { confirm() != null }
        confirm()!!.requireDialog().findViewById<View>(R.id.positive).performClick()
        idleUntil { server.backend.getPhotoFile(photo) == null }
    }

    @Test
    fun blocksNothingOfAUserWithoutAPhoto() {
        val profile = olgasProfile {}
        choose(profile, "profile_menu_block_photo")
        // no photo: no confirmation and no command
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(profile.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull())
    }

    @Test
    fun aUserWhoIsNoModeratorHasNoPhotoActions() {
        var photo = 0L
        val profile = ChatSteps.openOlgasProfile(server, { photo = olgasPhoto() }).second
        idleUntil { profile.supportFragmentManager.fragments.filterIsInstance<ProfileDataFragment>().singleOrNull()?.getCurrentPhotoId() == photo }
        // the menu offers a complaint about the photo instead
        idleUntil { shown(profile).any { it.title.toString() == L10n.localize("profile_menu_photo_complaint") } }
        val photoActions = listOf("profile_menu_delete_photo", "profile_menu_block_photo").map(L10n::localize)
        assertEquals(emptyList<String>(), shown(profile).map { it.title.toString() }.filter { it in photoActions })
    }

    /** Olga's own upload of a photo (174), in one chunk. */
    private fun olgasPhoto() = server.requestAs(OLGA, 174, arrayOf<Any?>(null, arrayOf(0L, 1L), byteArrayOf(1, 2, 3)))[0] as Long

    /** The profile menu's entries that show. */
    private fun shown(profile: ProfileActivity): List<MenuItem> =
        shadowOf(profile).optionsMenu?.let { menu -> (0 until menu.size()).map(menu::getItem).filter { it.isVisible } }.orEmpty()

    /** Taps the profile menu's entry of that title, once the menu shows it. */
    private fun choose(profile: ProfileActivity, key: String) {
        val entry = { shown(profile).firstOrNull { it.title.toString() == L10n.localize(key) } }
        idleUntil { entry() != null }
        shadowOf(profile).optionsMenu.performIdentifierAction(entry()!!.itemId, 0)
    }

    /** The moderator logs in and opens olga's profile from the search tab. */
    private fun olgasProfile(olgasPhoto: () -> Unit): ProfileActivity =
        ChatSteps.openOlgasProfile(server, olgasPhoto) { server.backend.setModerator(PHONE) }.second

    /** Logs in, has olga write a post, and opens the drawer's moderation entry. */
    private fun openModeration(beforeLogIn: () -> Unit): ModerationActivity = openModerationScreen(beforeLogIn).get()

    private fun openModerationScreen(beforeLogIn: () -> Unit): ActivityController<ModerationActivity> {
        logIn(server, beforeLogIn)
        StandInStart.register(server, OLGA)
        server.backend.addPost(OLGA, "call me 555123")
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        val entry = { main.window.decorView.findViewWithTag<View>(DrawerTag.MODERATION) }
        idleUntil { entry() != null }
        entry()!!.performClick()
        return ChatSteps.startedNextController(main, ModerationActivity::class.java)
    }
}
