package drug.vokrug.activity.mian.events

import android.os.Looper
import android.view.View
import android.widget.ListView
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import com.ralvilin.util.ICollection
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.mian.events.EventSteps.openEvent
import drug.vokrug.activity.mian.events.EventSteps.rowViews
import drug.vokrug.activity.mian.events.EventSteps.rows
import drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsActivity
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.messaging.ChatSteps.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An event's comments: the user deletes their own comment from the event screen (218). */
@RunWith(RobolectricTestRunner::class)
class EventCommentsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The user's own comment has a menu whose delete removes it from the event screen and from the server. */
    @Test
    fun deletesOwnComment() {
        // openEvent also posts the user's comment under Olga's.
        val (event, postId) = openEvent(server, myComment = "Me too")
        deleteComment(event, "Me too")
        idleUntil { "Me too" !in rows(event) }
        assertTrue("Me too" !in rows(event))
        // Only Olga's "Count me in" remains on the server.
        assertEquals(1, comments(postId).size)
    }

    /** A comment that the post's author deleted meanwhile is not found, and the screen says so. */
    @Test
    fun deletingACommentGoneMeanwhileIsRefused() {
        val (event, postId) = openEvent(server, myComment = "Me too")
        // Comments come newest first, so entry 0 is the user's, posted after Olga's; its element 1
        // is what the delete request takes.
        val mine = ((comments(postId)[0] as ICollection).toArray()[0] as Array<*>)[1]
        // Removed on the server while the event screen still shows it.
        server.requestAs(OLGA, StubBackend.DELETE_EVENT_COMMENT, arrayOf<Any?>(postId, mine))
        deleteComment(event, "Me too")
        // The refusal comes back asynchronously as a toast.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("user_post_error_not_exist", ShadowToast.getTextOfLatestToast())
    }

    /** The post's comments on the server, newest first. */
    private fun comments(postId: Long) = server.requestAs(OLGA, StubBackend.EVENT_COMMENTS, arrayOf<Any?>(postId, arrayOf(0L, 10L)))[1] as Array<*>

    /** Taps the menu of the comment row of the text, and the menu's delete. */
    private fun deleteComment(event: EventDetailsActivity, text: String) {
        // The row must be on screen before its menu can be tapped.
        idleUntil { text in rows(event) }
        // The first row holding the text; its area_menu opens a popup.
        rowViews(event).first { text in texts(it) }.findViewById<View>(R.id.area_menu).performClick()
        // Lets the popup show before its content is read.
        shadowOf(Looper.getMainLooper()).idle()
        val items = views(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).filterIsInstance<ListView>().first()
        // Item 0 of the popup's list is the delete.
        items.performItemClick(items.adapter.getView(0, null, items), 0, 0)
    }
}
