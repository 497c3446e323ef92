package drug.vokrug.messaging.chatlist.presentation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatPeer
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
import java.util.concurrent.TimeUnit

/** A message from another user shows in the chats tab as a chat with that user, with the latest text; a tap opens the chat with the message. */
@RunWith(RobolectricTestRunner::class)
class ChatsListTest {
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
    fun listsAndOpensAChat() {
        val (activity, _) = logIn(server)
        StandInStart.register(server, OLGA)
        server.sendMessage(OLGA, server.backend.getUserId(PHONE)!!, "hi from olga")

        val row = { views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "olga" } }
        // the row of the list, whose tap opens the chat; a second message shows there in place of the first
        val item = { generateSequence<View>(row()) { it.parent as? View }.first { it.parent is RecyclerView } }
        idleUntil { row() != null && texts(item()).contains("hi from olga") }
        server.sendMessage(OLGA, server.backend.getUserId(PHONE)!!, "and again")
        idleUntil { texts(item()).contains("and again") }
        ScreenPrinter.print("chats tab", activity)
        assertTrue(texts(item()).contains("and again"))
        item().performClick()
        // the dialog opens on the profile screen's chat page
        var started: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(ProfileActivity::class.java.name, started?.component?.className)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().get()
        val chat = { profile.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().singleOrNull() }
        idleUntil { chat()?.view?.let { texts(it).contains("hi from olga") } == true }
        ScreenPrinter.print("chat", profile)
        assertTrue(texts(chat()!!.requireView()).contains("hi from olga"))
    }

    /** Pinning answers true only for a chat it has pinned: a dialog's user peer is not pinned, and the answer says so. */
    @Test
    fun pinningAnswersWhatItPinned() {
        logIn(server)
        StandInStart.register(server, OLGA)
        val peer = ChatPeer(ChatPeer.Type.USER, server.backend.getUserId(OLGA)!!)
        val pinning = Components.getUserComponent().getChatPinningUseCases()
        val answer = pinning.pinChat(peer).timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals(pinning.isChatPinned(peer), answer)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private companion object {
        const val OLGA = "79001234568"
    }
}
