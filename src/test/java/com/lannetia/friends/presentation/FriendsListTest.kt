/*
 * Robolectric tests of the friends page against a server that is started before each test and
 * stopped after it. Each test logs the app in and registers a second user, then acts for that user
 * over a raw socket that speaks the transport's frames. It then makes the app reconnect, opens the
 * friends page and polls the page's texts until the expected state shows.
 */
package com.lannetia.friends.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lannetia.friends.R
import com.ralvilin.net.transport.impl.Frame
import com.ralvilin.net.transport.impl.FrameCodec
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.PageFactory
import drug.vokrug.activity.material.main.FriendsListActivity
import drug.vokrug.dagger.Components
import java.io.DataInputStream
import java.net.Socket
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The friends list: the users who accepted the user's friendship request. */
@RunWith(RobolectricTestRunner::class)
class FriendsListTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The other user's own device: a second connection logged in as them. */
    private fun <T> device(phone: String, password: String, block: (send: (Long, Array<Any?>) -> Unit, input: DataInputStream) -> T): T =
        Socket("127.0.0.1", server.port).use { socket ->
            socket.soTimeout = 20_000
            // The 20-second read timeout makes a frame that never arrives fail the read instead of
            // hanging the test.
            val input = DataInputStream(socket.getInputStream())
            fun send(kind: Byte, code: Long, params: Array<Any?>) {
                FrameCodec.writeFrame(socket.getOutputStream(), Frame(kind, code, code, params))
                // Reads and discards frames until the reply kind arrives: HELLO for the greeting,
                // ANSWER for a request. Pushed commands in between are skipped, and the answer's
                // code is not checked.
                while (FrameCodec.readFrame(input).kind != if (kind == Frame.HELLO) Frame.HELLO else Frame.ANSWER) continue
            }
            // The greeting and the log-in request go first, so block runs only after both have
            // been answered.
            send(Frame.HELLO, 0, arrayOf())
            send(Frame.REQUEST, 2, arrayOf(0L, arrayOf(phone, password, "RU")))
            // block receives a send that waits for its answer, plus the raw input for reading
            // pushed frames itself.
            block({ code, params -> send(Frame.REQUEST, code, params) }, input)
        }

    /**
     * Collects the text of every TextView under the view, depth first. For example, a row with a
     * nick label and a nested group holding a status label yields both strings.
     */
    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    /** A button of the requests tab's row: the friends tab's preview of the requests has the same buttons. */
    private fun requestButton(page: FriendsListActivity, id: Int): View? = page.findViewById<View?>(R.id.requests_list)?.findViewById(id)

    /** Logs in again (the server drops the connection right after the log-in, before the main tabs' delayed start) and opens the friends page. */
    private fun openFriendsAfterRelogin(activity: androidx.fragment.app.FragmentActivity): FriendsListActivity {
        server.dropConnections()
        PageFactory.showPage(PageFactory.FRIENDS, activity)
        // The page is built from the intent the activity started, and setup runs its create, start
        // and resume.
        return Robolectric.buildActivity(FriendsListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    /** The user asks another user for friendship; once that user accepts, the friends page shows them by nick. */
    @Test
    fun showsAFriendByNick() {
        val (activity, _) = logIn(server)
        val other = "79001234568"
        // register returns the password that the other user's device logs in with.
        val password = StandInStart.register(server, other)
        // the add-to-friends command of the app (FriendsServerDataSourceImpl.sendAddToFriendsRequest)
        Components.getNetworkComponent().getIServerDataSource()
            .request(15, arrayOf<Any>(server.backend.getUserId(other)!!), false).timeout(10, TimeUnit.SECONDS).blockingGet()
        // The other user answers from a device of their own with the same command back.
        device(other, password) { send, _ -> send(15, arrayOf(server.backend.getUserId(StandInStart.PHONE))) }
        // The app loads the friends list as it logs in.
        val page = openFriendsAfterRelogin(activity)
        // A lambda, so each call reads the page's texts anew; the assertion below evaluates it
        // once more.
        val shown = { texts(page.window.decorView).any { "olga" in it } }
        idleUntil(shown)
        ScreenPrinter.print("friends", page)
        assertTrue(shown())
    }

    /**
     * Another user asks the user for friendship; the requests tab shows them, accepting there tells
     * the other user live (friendship started) and the friends tab then lists them.
     */
    @Test
    fun acceptsAFriendshipRequest() {
        val (activity, _) = logIn(server)
        val other = "79001234568"
        val password = StandInStart.register(server, other)
        device(other, password) { send, _ -> send(15, arrayOf(server.backend.getUserId(StandInStart.PHONE))) }
        // The app loads the incoming requests as it logs in.
        val page = openFriendsAfterRelogin(activity)
        // swiped to the requests page
        val pages = page.findViewById<ViewPager2>(R.id.friends_view_pager)
        // Index 1 is the requests page; passing false jumps there without a scroll animation.
        pages.setCurrentItem(1, false)
        // Waits for the row's accept button, since the list fills in after the page opens.
        idleUntil { requestButton(page, R.id.btn_add)?.isShown == true }
        ScreenPrinter.print("friendship request", page)
        // accepted there, the other user's device is told live: friendship started (35)
        device(other, password) { _, input ->
            requestButton(page, R.id.btn_add)!!.performClick()
            // The click happens inside the block, so the other device is connected when the push
            // arrives. Frames are read until command 35; a push that never comes ends in the
            // socket's read timeout.
            generateSequence { FrameCodec.readFrame(input) }.first { it.kind == Frame.COMMAND && it.code == 35L }
        }
        pages.setCurrentItem(0, false)
        // olga under the offline friends, and no longer under the requests (the list lays out its change on the next frames)
        val listed = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts(page.findViewById(R.id.friends_list)).let { "olga" in it && "friends_offline" in it && "friends_requests_preview" !in it }
        }
        // Each check advances the main looper by 100 ms first. All three texts decide the outcome:
        // the other user's nick and "friends_offline" must be present, and
        // "friends_requests_preview" must be gone.
        idleUntil(listed)
        ScreenPrinter.print("friends after accepting", page)
        assertTrue(listed())
    }

    /** Another user asks the user for friendship; hiding the request on the requests tab declines it on the server too. */
    @Test
    fun declinesAFriendshipRequest() {
        val (activity, _) = logIn(server)
        val other = "79001234568"
        device(other, StandInStart.register(server, other)) { send, _ -> send(15, arrayOf(server.backend.getUserId(StandInStart.PHONE))) }
        val page = openFriendsAfterRelogin(activity)
        page.findViewById<ViewPager2>(R.id.friends_view_pager).setCurrentItem(1, false)
        // The hide button of the request row, waited for in the same way as the accept button
        // above.
        idleUntil { requestButton(page, R.id.btn_hide)?.isShown == true }
        requestButton(page, R.id.btn_hide)!!.performClick()
        // gone from the tab, and the server lists no incoming request any more (the app's request list command, 349)
        val declined = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val incoming = Components.getNetworkComponent().getIServerDataSource().request(349, arrayOf<Any>(10L, 0L, 1L), false)
                .timeout(10, TimeUnit.SECONDS).blockingGet()[1] as Array<*>
            requestButton(page, R.id.btn_hide)?.isShown != true && incoming.isEmpty()
        }
        // The check asks the server itself, over the app's connection, and takes the answer's
        // second element as the incoming list. An empty list together with the hidden row means
        // the decline reached the server.
        idleUntil(declined)
        ScreenPrinter.print("friendship request declined", page)
        assertTrue(declined())
    }

    /** A user the user adds to favorites shows on the favorites tab, reached by tapping the tab. */
    @Test
    fun showsAFavoriteOnItsTab() {
        val (activity, _) = logIn(server)
        val other = "79001234568"
        StandInStart.register(server, other)
        // the add-to-favorites command of the app (FavoriteServerDataSource.addToFavorites)
        Components.getNetworkComponent().getIServerDataSource()
            .request(165, server.backend.getUserId(other)!!).timeout(10, TimeUnit.SECONDS).blockingGet()
        val page = openFriendsAfterRelogin(activity)
        // Tab 2 is waited for because the tabs appear after the page opens. Clicking the tab's
        // view goes through its own click handling, as a tap would.
        idleUntil { page.findViewById<TabLayout?>(R.id.tab_layout)?.getTabAt(2) != null }
        page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(2)!!.view.performClick()
        // A missing list gives null, and comparing with true turns that into false, so the check
        // simply keeps waiting.
        val shown = { page.findViewById<View?>(R.id.favorites_list)?.let { it.isShown && "olga" in texts(it) } == true }
        idleUntil(shown)
        ScreenPrinter.print("favorites", page)
        assertTrue(shown())
    }
}
