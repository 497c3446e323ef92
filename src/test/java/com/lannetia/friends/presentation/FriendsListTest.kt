package com.lannetia.friends.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

    /** The user asks another user for friendship; once that user accepts, the friends page shows them by nick. */
    @Test
    fun showsAFriendByNick() {
        val (activity, _) = logIn(server)
        val other = "79001234568"
        val data = Components.getNetworkComponent().getIServerDataSource()
        data.request(1, arrayOf(arrayOf(other, "olga", "", "ru", "RU", "", ""), arrayOf(1995L, 1L, 1L), false), true)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        val password = data.request(236, arrayOf(arrayOf(0L, 0L), arrayOf(server.backend.getSmsCode(other), other, "")), true)
            .timeout(10, TimeUnit.SECONDS).blockingGet()[1]
        // the add-to-friends command of the app (FriendsServerDataSourceImpl.sendAddToFriendsRequest)
        data.request(15, arrayOf<Any>(server.backend.getUserId(other)!!), false).timeout(10, TimeUnit.SECONDS).blockingGet()
        // The other user answers from a device of their own: a second connection logs in and sends the same command back.
        Socket("127.0.0.1", server.port).use { socket ->
            val input = DataInputStream(socket.getInputStream())
            fun send(kind: Byte, code: Long, params: Array<Any?>) {
                FrameCodec.writeFrame(socket.getOutputStream(), Frame(kind, code, code, params))
                while (FrameCodec.readFrame(input).kind != if (kind == Frame.HELLO) Frame.HELLO else Frame.ANSWER) continue
            }
            send(Frame.HELLO, 0, arrayOf())
            send(Frame.REQUEST, 2, arrayOf(0L, arrayOf(other, password, "RU")))
            send(Frame.REQUEST, 15, arrayOf(server.backend.getUserId(StandInStart.PHONE)))
        }
        // The app loads the friends list as it logs in: here it logs in again after the server drops the connection
        // (once the main tabs have run their delayed start, as they have by the time a connection drops).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        server.dropConnections()
        fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

        PageFactory.showPage(PageFactory.FRIENDS, activity)
        val page = Robolectric.buildActivity(FriendsListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val shown = { texts(page.window.decorView).any { "olga" in it } }
        idleUntil(shown)
        ScreenPrinter.print("friends", page)
        assertTrue(shown())
    }
}
