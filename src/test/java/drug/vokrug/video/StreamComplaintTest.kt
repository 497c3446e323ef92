package drug.vokrug.video

import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.logIn
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** A viewer's complaint about a streamer (the stream navigator's complaint-or-block sheet, then the categories) reaches the server. */
@RunWith(RobolectricTestRunner::class)
class StreamComplaintTest {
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
    fun complainsAboutAStreamer() {
        val streamId = server.backend.addStream("streamer", "RU")
        // The streamer's user id is the target of the first complaint.
        val streamer = server.backend.getStreamerId(streamId)
        val (activity, _) = logIn(server)
        ShadowChoreographer.setPaused(true)
        val watching = openViewer(activity, streamId)
        idleFramesUntil { "streamer" in texts(watching.window.decorView) }

        // as the streamer's mini profile asks for it
        Components.getVideoStreamNavigator().showComplaintOnStreamUserBottomSheet(watching, streamer, streamId, "mini_profile")
        // Each tap waits for its sheet, since the categories sheet opens only after the first
        // choice.
        tap("dialog_action_complain")
        tap("complain_category_3")
        idleFramesUntil { server.backend.complaints.isNotEmpty() }
        // Expected fields, in order: the code 215, the complainer, the streamer, the stream, and
        // category 3.
        assertEquals(listOf(listOf(215L, server.backend.getUserId(PHONE), streamer, streamId, 3L)), server.backend.complaints)
    }

    /** A commentator (anyone not the stream's streamer) gets the commentator's sheet: its category goes out with 234. */
    @Test
    fun complainsAboutACommentator() {
        val streamId = server.backend.addStream("streamer", "RU")
        val (activity, _) = logIn(server)
        // Registered after log-in, so olga is a user distinct from both the viewer and the
        // streamer.
        StandInStart.register(server, OLGA)
        val olga = server.backend.getUserId(OLGA)!!
        ShadowChoreographer.setPaused(true)
        val watching = openViewer(activity, streamId)
        idleFramesUntil { "streamer" in texts(watching.window.decorView) }

        // as a commentator's mini profile asks for it
        Components.getVideoStreamNavigator().showComplaintOnStreamUserBottomSheet(watching, olga, streamId, "mini_profile")
        tap("dialog_action_complain")
        tap("complain_category_5")
        idleFramesUntil { server.backend.complaints.isNotEmpty() }
        // The 234 record puts the stream before the user complained about, unlike the streamer's
        // record.
        assertEquals(listOf(listOf(234L, server.backend.getUserId(PHONE), streamId, olga, 5L)), server.backend.complaints)
    }

    /** Taps the row of the text in the sheet that shows last. */
    private fun tap(text: String) {
        // The latest dialog is read on every check, because each tap may open a new sheet. The
        // text must match exactly.
        val row = { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::views)?.filterIsInstance<TextView>()?.firstOrNull { it.text == text } }
        idleFramesUntil { row() != null }
        row()!!.performClick()
    }
}
