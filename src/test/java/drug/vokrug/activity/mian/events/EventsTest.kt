package drug.vokrug.activity.mian.events

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragmentViewModelImpl
import com.ralvilin.util.ICollection
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.mian.events.EventSteps.listEvents
import drug.vokrug.activity.mian.events.EventSteps.openEvent
import drug.vokrug.activity.mian.events.EventSteps.postRow
import drug.vokrug.activity.mian.events.EventSteps.rows
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.messaging.ChatSteps.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Events: the events tab lists the posts of the users one subscribes to, in chunks; a post is liked and reposted from the list, and opens with its comments, where the user's comment goes to the server. */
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
        val (event, postId) = openEvent(server)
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
        val (event, postId) = openEvent(server)
        server.requestAs(OLGA, StubBackend.DELETE_EVENT, arrayOf<Any?>(postId, false))
        event.findViewById<EditText>(R.id.input).setText("Me too")
        event.findViewById<View>(R.id.btn_main_action).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("user_post_error_not_exist", ShadowToast.getTextOfLatestToast())
    }

    /** A tap on a listed post's like raises its count shown, and the server holds the like; a tap on the count lists the user among the likers. */
    @Test
    fun likesAnEvent() {
        val (main, postId) = listEvents(server)
        val row = postRow(main, "Picnic on Sunday")
        row.findViewById<View>(R.id.like).performClick()
        idleUntil { details(postId)[4] == 1L }
        assertEquals("1", row.findViewById<TextView>(R.id.like_count).text.toString())
        assertEquals(1L, details(postId)[4])
        row.findViewById<View>(R.id.like_count).performClick()
        val likers = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList() }
        idleUntil { "nick" in likers() }
        assertTrue("nick" in likers())
    }

    /** A tap on a listed post's repost confirms it and hides the button; the server counts the repost. */
    @Test
    fun repostsAnEvent() {
        val (main, postId) = listEvents(server)
        val row = postRow(main, "Picnic on Sunday")
        row.findViewById<View>(R.id.repost).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("user_post_add_confirmation", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, row.findViewById<View>(R.id.repost).visibility)
        assertEquals(1L, details(postId)[7])
    }

    /** The list comes in chunks of the configured size: scrolled to its end, it shows the older posts. */
    @Test
    fun listsOlderEventsOnScroll() {
        server.backend.setConfig("events.chunk.size", """{"chunkSize":2}""")
        val (main, _) = listEvents(server) { listOf("Oldest", "Older").forEach { server.backend.addPost(OLGA, it); Thread.sleep(2) } }
        val list = views(main.window.decorView).filterIsInstance<RecyclerView>().first { "Picnic on Sunday" in texts(it) }
        idleUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            "Oldest" in texts(list)
        }
        assertTrue("Oldest" in texts(list))
    }

    /** A comments privacy that the server does not take leaves the sheet open on the old choice. */
    @Test
    fun aRefusedCommentsPrivacyStaysUnchosen() {
        val (_, postId) = listEvents(server)
        val sheet = ContentPostEventSettingsBottomSheetFragmentViewModelImpl(postId, Components.getEventsUseCases(),
            ContentPostPrivacyType.ALL, ContentPostPrivacyType.ALL, "postMenu", Components.getContentPostRepository())
        val finished = sheet.finishedMaybe.test()
        sheet.select(ContentPostPrivacyType.FRIENDS)
        assertFalse(finished.await(3, TimeUnit.SECONDS))
        assertEquals(ContentPostPrivacyType.ALL, sheet.state.value.options.single { it.selected }.privacy)
    }

    /** The server's details of the post as Olga sees it: {type, author, date, id, likes, mark, comments, reposts}. */
    private fun details(postId: Long): Array<*> =
        (server.requestAs(OLGA, StubBackend.EVENT, arrayOf<Any?>(postId))[0] as ICollection).toArray()[0] as Array<*>
}
