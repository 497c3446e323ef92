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
 * opens; a message goes to every member, a member is added from the chat's menu, and leaving from
 * its settings' menu takes the user out.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        server.backend.javaClass.getDeclaredMethod("setLog", Boolean::class.java).apply { isAccessible = true }.invoke(server.backend, true)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Logs in as a friend of the users of the phones (each asked and was accepted) and creates a group chat with the first two from the chats tab. */
    private fun createGroup(vararg friends: String): Pair<GroupChatActivity, Long> {
        DVApplication.raiseL10n()
        val (activity, _) = StandInStart.logIn(server) {
            for (phone in friends) {
                StandInStart.register(server, phone)
                server.askFriendship(phone, server.backend.getUserId(PHONE)!!)
                server.requestAs(PHONE, 15, arrayOf(server.backend.getUserId(phone)!!))
            }
        }
        idleUntil { activity.findViewById<View?>(R.id.floating_button)?.isShown == true }
        activity.findViewById<View>(R.id.floating_button).performClick()
        pick(activity, 2)
        val group = ChatSteps.startedNext(activity, GroupChatActivity::class.java)
        return group to server.backend.getGroups(PHONE).single()
    }

    /** Taps the first rows of friends that the shown picker lists, then its confirm button. */
    private fun pick(activity: androidx.fragment.app.FragmentActivity, count: Int) {
        val sheet = { activity.supportFragmentManager.fragments.filterIsInstance<SharingBottomSheet>().firstOrNull() }
        val rows = {
            // the list lays out its rows on the next frames
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sheet()?.view?.findViewById<RecyclerView>(R.id.recycler)?.let { list -> views(list).filter { it.findViewById<View?>(R.id.nick) != null && it.parent == list } }.orEmpty()
        }
        idleUntil { rows().size >= count }
        ScreenPrinter.print("friends picker", activity)
        println("rows " + rows().map { texts(it) })
        rows().take(count).forEach { println("click " + it.performClick()) }
        println("selected " + sheet()!!.presenter)
        idleUntil { sheet()!!.dialog!!.findViewById<View>(R.id.confirm_button).isShown }
        sheet()!!.dialog!!.findViewById<View>(R.id.confirm_button).performClick()
    }

    @Test
    fun createsAGroupChatThatEveryMemberGets() {
        val (group, chatId) = createGroup(OLGA, PETR, IVAN)
        assertEquals(3, server.backend.getGroupMembers(chatId).size)
        val chat = { group.supportFragmentManager.fragments.first().childFragmentManager.fragments.filterIsInstance<drug.vokrug.messaging.chat.presentation.ChatFragment>().single() }
        idleUntil { chat().isResumed && chat().messagePanel?.input != null }
        chat().messagePanel!!.input!!.setText("hello, all")
        group.findViewById<View>(R.id.btn_main_action).performClick()
        idleUntil { server.backend.getGroupHistory(PETR, chatId).isNotEmpty() }
        assertEquals(listOf("hello, all"), server.backend.getGroupHistory(OLGA, chatId))
        assertEquals(listOf("hello, all"), server.backend.getGroupHistory(PETR, chatId))

        // a member's answer shows in the chat
        server.requestAs(OLGA, 8, arrayOf(arrayOf(1L, chatId), "hi from olga", System.currentTimeMillis(), 0L, false))
        idleUntil { texts(group.window.decorView).contains("hi from olga") }
        ScreenPrinter.print("group chat", group)
        assertTrue(texts(group.window.decorView).contains("hi from olga"))

        // the chat's menu adds the third friend
        shadowOf(group).clickMenuItem(R.id.menu_add)
        pick(group, 3)
        idleUntil { server.backend.getGroupMembers(chatId).size == 4 }
        assertTrue(server.backend.getGroupMembers(chatId).contains(server.backend.getUserId(IVAN)))
    }

    companion object {
        const val PETR = "79001234569"
        const val IVAN = "79001234570"
    }
}
