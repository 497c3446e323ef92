/*
 * Robolectric tests that drive the app against a stub server: a test logs in, registers a second
 * user, reaches her profile through the search tab, then checks what the screen shows or what the
 * server received. openOlgasProfile builds the profile activity from the intent the main activity
 * started, and texts gathers every TextView's text under a view for the checks.
 */
package drug.vokrug.activity.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.app.DVApplication
import drug.vokrug.messaging.chat.presentation.ChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Another user, found in the search tab, is opened: the profile shows the nick, and a chat message goes to the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileAndChatTest {
    /**
     * Set in setUp before each test and stopped in tearDown after it.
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
    fun opensTheFoundUsersProfile() {
        val profile = openOlgasProfile()
        ScreenPrinter.print("profile", profile)
        assertTrue(texts(profile.window.decorView).any { "olga" in it })
    }

    /** The profile's chat button opens its chat; a text typed and sent reaches the server for olga and shows in the chat. */
    @Test
    fun sendsAChatMessage() {
        val profile = openOlgasProfile()
        profile.findViewById<View>(R.id.floating_button_chat).performClick()
        val chat = { profile.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single() }
        // Typing before the fragment is resumed and its message panel has an input would hit the
        // !! on a null input.
        idleUntil { chat().isResumed && chat().messagePanel?.input != null }
        chat().messagePanel!!.input!!.setText("hello, olga")
        profile.findViewById<View>(R.id.btn_main_action).performClick()
        // The send is checked by polling the server's record of messages to olga, not right after
        // the click.
        idleUntil { server.backend.getMessagesTo(server.backend.getUserId(OLGA)!!).isNotEmpty() }
        ScreenPrinter.print("chat", profile)
        assertEquals(listOf("hello, olga"), server.backend.getMessagesTo(server.backend.getUserId(OLGA)!!))
        assertTrue(texts(chat().requireView()).any { it == "hello, olga" })
    }

    /**
     * Depth-first: a TextView gives its own text, a ViewGroup the texts of its children in order,
     * any other view nothing; a group holding TextView "olga" and an ImageView yields ["olga"].
     */
    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    /** Registers "olga", logs in, finds her in the search tab and taps her photo. */
    private fun openOlgasProfile(): ProfileActivity {
        DVApplication.raiseL10n()
        val (activity, _) = logIn(server)
        val other = OLGA
        StandInStart.register(server, other)
        activity.findViewById<ViewGroup>(R.id.tabs_container).getChildAt(4).performClick()
        // Null until the row's text contains "olga", so idleUntil waits for her to appear in the
        // search results.
        val row = { activity.findViewById<TextView?>(R.id.text_base)?.takeIf { "olga" in it.text } }
        idleUntil { row() != null }
        (row()!!.parent as View).findViewById<View>(R.id.image_user).performClick()
        // Robolectric only records the started intent; it is checked to target ProfileActivity and
        // then built with setup() to run the screen.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, started.component?.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().get()
        idleUntil { texts(profile.window.decorView).any { "olga" in it } }
        return profile
    }

    private companion object {
        /**
         * The key the second user registers with and that getUserId looks her up by.
         */
        const val OLGA = "79001234568"
    }
}
