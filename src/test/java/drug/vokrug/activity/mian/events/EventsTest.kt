package drug.vokrug.activity.mian.events

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsActivity
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.startedNext
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.messaging.ChatSteps.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Events: the events tab lists the posts of the users one subscribes to; a post opens with its comments, and the user's comment goes to the server. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {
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
    fun commentsAnEvent() {
        val (event, postId) = openEvent()
        idleUntil { "Count me in" in rows(event) }
        event.findViewById<EditText>(R.id.input).setText("Me too")
        event.findViewById<View>(R.id.btn_main_action).performClick()
        idleUntil { "Me too" in rows(event) }
        ScreenPrinter.print("event", event)
        assertTrue("Picnic on Sunday" in rows(event))
        assertTrue("Count me in" in rows(event))
        assertTrue("Me too" in rows(event))
        val comments = server.requestAs(OLGA, StubBackend.EVENT_COMMENTS, arrayOf<Any?>(postId, arrayOf(0L, 10L)))[1] as Array<*>
        assertEquals(2, comments.size)
    }

    /** A comment on a post that its author deleted meanwhile is refused, and the screen says the post is no more. */
    @Test
    fun aCommentOnADeletedPostIsRefused() {
        val (event, postId) = openEvent()
        server.requestAs(OLGA, StubBackend.DELETE_EVENT, arrayOf<Any?>(postId, false))
        event.findViewById<EditText>(R.id.input).setText("Me too")
        event.findViewById<View>(R.id.btn_main_action).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("user_post_error_not_exist", ShadowToast.getTextOfLatestToast())
    }

    /** The texts of the event screen's list, row by row (the screen shows a few at a time). */
    private fun rows(event: EventDetailsActivity): List<String> {
        val list = event.findViewById<RecyclerView>(R.id.content_list) ?: return emptyList()
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap { position ->
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            texts(list)
        }
    }

    /** Olga, whom the user subscribes to, posts and comments it; the events tab lists the post, and a tap opens it. */
    private fun openEvent(): Pair<EventDetailsActivity, Long> {
        logIn(server)
        StandInStart.register(server, OLGA)
        server.backend.addSubscription(PHONE, OLGA)
        val postId = server.backend.addPost(OLGA, "Picnic on Sunday")
        server.requestAs(OLGA, StubBackend.EVENT_COMMENT, arrayOf<Any?>(postId, "Count me in"))
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(2).performClick()
        idleUntil { "Picnic on Sunday" in texts(main.window.decorView) }
        ScreenPrinter.print("events", main)
        views(main.window.decorView).first { it.id == R.id.layout_root && "Picnic on Sunday" in texts(it) }.performClick()
        return startedNext(main, EventDetailsActivity::class.java) to postId
    }
}
