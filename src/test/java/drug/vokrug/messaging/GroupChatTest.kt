/*
 * Drives group chats end to end. createGroup logs in with friends already set up on the server,
 * taps the chats tab's floating button, picks friends in the SharingBottomSheet and builds the
 * GroupChatActivity that starts. It returns that screen with the only group id the server holds
 * for the user. The tests check what the screen did by reading the server's backend (members, each
 * member's history, groups), and check what it shows by sending server requests in another user's
 * name. Every wait goes through idleUntil with lambdas that look up fragments and views again,
 * because they are replaced as the screens change.
 */
package drug.vokrug.messaging

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.chat.GroupChatActivity
import drug.vokrug.app.DVApplication
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.messaging.ChatSteps.views
import drug.vokrug.sharing.presentation.SharingBottomSheet
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Group chats from the chats tab's button: the friends picker makes the chat on the server, which
 * opens; a message goes to every member, a member is added from the chat's menu (the title then names
 * them), and leaving from its settings' menu takes the user out.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Logs in as a friend of the users of the phones (each asked and was accepted) and creates a group chat with the first two from the chats tab. */
    private fun createGroup(vararg friends: String): Pair<GroupChatActivity, Long> {
        DVApplication.raiseL10n()
        // The friends are set up in the before-log-in step, so they are on the server when the
        // session starts.
        val (activity, _) = StandInStart.logIn(server) {
            for (phone in friends) {
                StandInStart.register(server, phone)
                // Each friend asks the user, and then a request with code 15 naming that friend's
                // id is sent as the user.
                server.askFriendship(phone, server.backend.getUserId(PHONE)!!)
                server.requestAs(PHONE, 15, arrayOf(server.backend.getUserId(phone)!!))
            }
        }
        // isShown also needs every ancestor to be visible, so the wait covers the chats tab being
        // laid out.
        idleUntil { activity.findViewById<View?>(R.id.floating_button)?.isShown == true }
        activity.findViewById<View>(R.id.floating_button).performClick()
        // Only the first two rows are picked, however many friends were set up, which leaves one
        // friend for the add step.
        pick(activity, 2)
        val group = ChatSteps.startedNext(activity, GroupChatActivity::class.java)
        // single() fails unless the server holds exactly one group for the user, so this also
        // checks that exactly one was made.
        return group to server.backend.getGroups(PHONE).single()
    }

    /** Taps the first rows of friends that the shown picker lists, then its confirm button. */
    private fun pick(activity: androidx.fragment.app.FragmentActivity, count: Int) {
        // Searches the activity's fragments and one level of their child managers, so the sheet is
        // found whichever of them shows it.
        val sheet = { activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<SharingBottomSheet>().firstOrNull() }
        // Rows are read again on each poll; orEmpty keeps the count at zero until the sheet and
        // its list exist.
        val rows = {
            // the list lays out its rows on the next frames
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sheet()?.view?.findViewById<RecyclerView>(R.id.recycler)?.let { list -> views(list).filter { it.findViewById<View?>(R.id.nick) != null && it.parent == list } }.orEmpty()
        }
        idleUntil { rows().size >= count }
        ScreenPrinter.print("friends picker", activity)
        // Rows are taken in list order, so the first count rows are the ones tapped.
        rows().take(count).forEach { it.performClick() }
        // The confirm button, in the sheet's dialog, is waited for after the picks and only then
        // tapped.
        idleUntil { sheet()!!.dialog!!.findViewById<View>(R.id.confirm_button).isShown }
        sheet()!!.dialog!!.findViewById<View>(R.id.confirm_button).performClick()
    }

    @Test
    fun createsAGroupChatThatEveryMemberGets() {
        // Three friends are set up but createGroup picks two, so the server holds the user plus
        // two of them.
        val (group, chatId) = createGroup(OLGA, PETR, IVAN)
        assertEquals(3, server.backend.getGroupMembers(chatId).size)
        // The chat fragment is looked up in the child manager of the activity's first fragment;
        // single() requires exactly one.
        val chat = { group.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<drug.vokrug.messaging.chat.presentation.ChatFragment>().single() }
        // The panel's input must exist before text can be set on it, hence the wait.
        idleUntil { chat().isResumed && chat().messagePanel?.input != null }
        chat().messagePanel!!.input!!.setText("hello, all")
        group.findViewById<View>(R.id.btn_main_action).performClick()
        val me = server.backend.getUserId(PHONE)!!
        val others = server.backend.getGroupMembers(chatId) - me
        // Waits until every other member's group history on the server holds something.
        idleUntil { others.all { server.backend.getGroupHistory(it, chatId).isNotEmpty() } }
        // Each history must be exactly this one message.
        others.forEach { assertEquals(listOf("hello, all"), server.backend.getGroupHistory(it, chatId)) }

        // a member's answer shows in the chat
        val member = listOf(OLGA, PETR, IVAN).first { server.backend.getUserId(it) in others }
        // Sent in that member's name with request code 8, carrying the chat id and the text; the
        // screen is then checked for the text.
        server.requestAs(member, 8, arrayOf(arrayOf(1L, chatId), "hi from a member", System.currentTimeMillis(), 0L, false))
        idleUntil { texts(group.window.decorView).contains("hi from a member") }
        ScreenPrinter.print("group chat", group)
        assertTrue(texts(group.window.decorView).contains("hi from a member"))
        // the action bar's title names the members
        assertTrue("olga" in group.supportActionBar!!.customView.findViewById<android.widget.TextView>(R.id.ab_title).text.toString())

        // the chat's menu adds the third friend
        shadowOf(group).clickMenuItem(R.id.menu_add)
        // With three friends listed, picking three rows covers the one not yet in the chat, so the
        // server must then hold four members.
        pick(group, 3)
        idleUntil { server.backend.getGroupMembers(chatId).size == 4 }
        // The members other than the user must be exactly the three friends.
        assertEquals(listOf(OLGA, PETR, IVAN).map { server.backend.getUserId(it) }.toSet(), (server.backend.getGroupMembers(chatId) - me).toSet())
        // the settings page's title names the three friends (all "olga") and the user
        shadowOf(group).clickMenuItem(R.id.menu_settings)
        val title = { group.supportActionBar!!.customView.findViewById<android.widget.TextView>(R.id.ab_title).text.toString() }
        // Polls because the title is filled in after the settings page loads; it is split on comma
        // and space, and exact olga entries are counted.
        idleUntil { title().split(", ").count { it == "olga" } == 3 }
        assertEquals(3, title().split(", ").count { it == "olga" })
    }

    /** Leaving from the settings page's menu, once confirmed, takes the user out of the chat on the server and closes it. */
    @Test
    fun leavesAGroupChat() {
        val (group, chatId) = createGroup(OLGA, PETR)
        // Menu items are clicked only once the screen's first fragment is resumed.
        idleUntil { group.supportFragmentManager.fragments.firstOrNull()?.isResumed == true }
        shadowOf(group).clickMenuItem(R.id.menu_settings)
        // The leave item belongs to the settings page's menu, so settings is opened first.
        shadowOf(group).clickMenuItem(R.id.menu_leave)
        ChatSteps.confirm(group)
        idleUntil { group.isFinishing }
        assertTrue(group.isFinishing)
        // The two friends stay members; only the user left.
        assertEquals(listOf(OLGA, PETR).map { server.backend.getUserId(it) }.toSet(), server.backend.getGroupMembers(chatId).toSet())
        // The user's group list on the server is empty as well.
        assertEquals(emptyList<Long>(), server.backend.getGroups(PHONE))
    }

    companion object {
        /**
         * Phones of the second and third friends; the settings title check shows that they are
         * named olga too.
         */
        const val PETR = "79001234569"
        const val IVAN = "79001234570"
    }
}
