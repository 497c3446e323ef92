package drug.vokrug.messaging.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.messaging.ChatSteps.views
import drug.vokrug.messaging.chat.presentation.dialog.DeleteMessageConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A chat's history shown newest at the bottom and paged back above; the history cleared, the chat closed and a chosen
 * message deleted from the chat page: the chat page, the chats tab and the server agree.
 */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** 47 messages from olga: the chat opens on the newest at the bottom (position 1, under the typing row); scrolled up, the page before lands above. */
    @Test
    fun showsTheNewestAtTheBottomAndOlderPagesAbove() {
        val (activity, _) = StandInStart.logIn(server) {
            StandInStart.register(server, OLGA)
            // The short sleep keeps consecutive messages from sharing a millisecond, so their
            // order on the server stays m1 to m47.
            repeat(47) { server.sendMessage(OLGA, server.backend.getUserId(PHONE)!!, "m${it + 1}"); Thread.sleep(2) }
        }
        val profile = ChatSteps.openChatFromTab(activity, "olga", "m47")
        val list = ChatSteps.chatOf(profile)!!.requireView().findViewById<RecyclerView>(R.id.messages_list)
        val row = { text: String -> list.children.firstOrNull { text in texts(it) } }
        val top = { text: String -> IntArray(2).also { row(text)!!.getLocationOnScreen(it) }[1] }
        // Position 0 is the typing row, so the newest message sits at position 1.
        assertEquals(1, list.getChildAdapterPosition(row("m47")!!))
        // A smaller screen y means higher up, so the older message is above the newer one.
        assertTrue(top("m46") < top("m47"))

        // scrolled up to the oldest message loaded, the page before it comes and shows above it
        val count = list.adapter!!.itemCount
        // The last adapter position holds the oldest loaded message. Scrolling there makes the
        // chat ask for the page before it.
        list.scrollToPosition(count - 1)
        // The grown item count shows the older page has arrived.
        idleUntil { list.adapter!!.itemCount > count }
        (0 until list.adapter!!.itemCount).first { list.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); row("m27") != null && row("m28") != null }
        // The positions are scanned until both m27 and m28 are laid out together; then their order
        // is checked the same way.
        assertTrue(top("m27") < top("m28"))
    }

    @Test
    fun clearsAndClosesAChat() {
        val (activity, _) = StandInStart.logIn(server)
        StandInStart.register(server, OLGA)
        val me = server.backend.getUserId(PHONE)!!
        server.sendMessage(OLGA, me, "hi from olga")
        val profile = ChatSteps.openChatFromTab(activity, "olga", "hi from olga")

        shadowOf(profile).clickMenuItem(R.id.menu_clear_history)
        // Clearing takes effect only after the confirmation dialog is accepted.
        ChatSteps.confirm(profile)
        idleUntil { !texts(ChatSteps.chatOf(profile)!!.requireView()).contains("hi from olga") }
        assertFalse(texts(ChatSteps.chatOf(profile)!!.requireView()).contains("hi from olga"))
        // The history is empty on the server too, not just on screen.
        assertEquals(emptyList<String>(), server.backend.getHistory(me, server.backend.getUserId(OLGA)!!))

        // a newer message, then the chat is closed: it leaves the list though it holds a message
        server.sendMessage(OLGA, me, "again")
        idleUntil { texts(ChatSteps.chatOf(profile)!!.requireView()).contains("again") }

        shadowOf(profile).clickMenuItem(R.id.menu_close_chat)
        // Closing both finishes the profile screen and drops olga's row from the chats tab, even
        // though the chat holds a newer message.
        idleUntil { profile.isFinishing && texts(activity.window.decorView).none { it == "olga" } }
        assertFalse(texts(activity.window.decorView).contains("olga"))
        // The server no longer counts the closed chat.
        assertEquals(0, server.backend.getChatCount(me))
    }

    /** A message chosen by a long tap and deleted leaves the chat page and the user's history on the server. */
    @Test
    fun deletesAChosenMessage() {
        val (activity, _) = StandInStart.logIn(server)
        StandInStart.register(server, OLGA)
        val me = server.backend.getUserId(PHONE)!!
        server.sendMessage(OLGA, me, "delete me")
        val profile = ChatSteps.openChatFromTab(activity, "olga", "delete me")
        val chat = ChatSteps.chatOf(profile)!!.requireView()
        val text = views(chat).filterIsInstance<TextView>().first { it.text.toString() == "delete me" }
        generateSequence<View>(text) { it.parent as? View }.first { it.parent is RecyclerView }.performLongClick()
        // After the long tap the looper is idled, so selection mode shows btn_delete before it is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        chat.findViewById<View>(R.id.btn_delete).performClick()
        val dialog = { profile.supportFragmentManager.fragments.filterIsInstance<DeleteMessageConfirmDialog>().firstOrNull()?.view }
        idleUntil { dialog() != null }
        dialog()!!.findViewById<View>(R.id.primary_button).performClick()
        // The wait covers both sides, the server history and the chat page, before the asserts.
        idleUntil { server.backend.getHistory(me, server.backend.getUserId(OLGA)!!).isEmpty() && !texts(chat).contains("delete me") }
        assertEquals(emptyList<String>(), server.backend.getHistory(me, server.backend.getUserId(OLGA)!!))
        assertFalse(texts(chat).contains("delete me"))
    }
}
