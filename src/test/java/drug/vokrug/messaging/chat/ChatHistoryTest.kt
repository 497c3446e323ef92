package drug.vokrug.messaging.chat

import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A chat's history cleared and the chat closed from the chat page's menu: the chat page, the chats tab and the server agree. */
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

    @Test
    fun clearsAndClosesAChat() {
        val (activity, _) = StandInStart.logIn(server)
        StandInStart.register(server, OLGA)
        val me = server.backend.getUserId(PHONE)!!
        server.sendMessage(OLGA, me, "hi from olga")
        val profile = ChatSteps.openChatFromTab(activity, "olga", "hi from olga")

        shadowOf(profile).clickMenuItem(R.id.menu_clear_history)
        ChatSteps.confirm(profile)
        idleUntil { !texts(ChatSteps.chatOf(profile)!!.requireView()).contains("hi from olga") }
        assertFalse(texts(ChatSteps.chatOf(profile)!!.requireView()).contains("hi from olga"))
        assertEquals(emptyList<String>(), server.backend.getHistory(me, server.backend.getUserId(OLGA)!!))

        // a newer message, then the chat is closed: it leaves the list though it holds a message
        server.sendMessage(OLGA, me, "again")
        idleUntil { texts(ChatSteps.chatOf(profile)!!.requireView()).contains("again") }

        shadowOf(profile).clickMenuItem(R.id.menu_close_chat)
        idleUntil { profile.isFinishing && texts(activity.window.decorView).none { it == "olga" } }
        assertFalse(texts(activity.window.decorView).contains("olga"))
        assertEquals(0, server.backend.getChatCount(me))
    }
}
