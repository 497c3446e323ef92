/*
 * Robolectric tests of the stream chat against a fresh stub server. Each test adds a stream, logs
 * in, pauses the choreographer and opens the viewer through openViewer. It then steps frames with
 * idleFramesUntil until the screen's texts show the expected chat entry. Comments are typed into
 * the message panel's input and sent with its send button, and texts reads both text views and
 * compose nodes.
 */
package drug.vokrug.video

import android.view.View
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.logIn
import drug.vokrug.uikit.widget.edittext.EditTextWithHintRight
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * A viewer's comment in a live stream goes to the server, which sends it to the stream's viewers, and shows in the
 * stream chat after the viewer's nick.
 */
@RunWith(RobolectricTestRunner::class)
class StreamCommentTest {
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
    fun commentsInAStream() {
        val streamId = server.backend.addStream("streamer", "RU")
        // Only the activity is needed; the second value of logIn's pair is ignored.
        val (activity, _) = logIn(server)
        // Paused so that layout moves on only with the 16 ms steps of idleFramesUntil.
        ShadowChoreographer.setPaused(true)
        // The viewer opens as the stream list opens it.
        val watching = openViewer(activity, streamId)
        idleFramesUntil { "streamer" in texts(watching.window.decorView) }

        // A tap on the chat button opens the message panel (once the join has let the viewer comment).
        val panel = watching.findViewById<View>(drug.vokrug.video.R.id.message_panel)
        // The click is repeated every frame until the panel shows, because a click before the join
        // has finished opens nothing.
        idleFramesUntil { watching.findViewById<View>(drug.vokrug.R.id.chat).performClick(); panel.isShown }
        watching.findViewById<EditTextWithHintRight>(drug.vokrug.video.R.id.input_message).setText("hello stream")
        watching.findViewById<View>(drug.vokrug.video.R.id.send).performClick()
        // The chat item shows the comment after its author's nick (StandInStart's user).
        idleFramesUntil { "nick hello stream" in texts(watching.window.decorView) }
        ScreenPrinter.print("stream chat", watching)
        assertTrue("nick hello stream" in texts(watching.window.decorView))
        // The server holds exactly this one comment, so the send reached it once.
        assertEquals(listOf("hello stream"), server.backend.getComments(streamId))
    }

    @Test
    fun aCommentLeavesTheChatAfterItsTime() {
        // A comment stays in the chat for the stream config's message time, here 3 s.
        server.backend.setConfig("video.stream", """{"enabled":true,"messageTTL":3}""")
        val streamId = server.backend.addStream("streamer", "RU")
        val (activity, _) = logIn(server)
        ShadowChoreographer.setPaused(true)
        val watching = openViewer(activity, streamId)
        idleFramesUntil { "streamer" in texts(watching.window.decorView) }
        val panel = watching.findViewById<View>(drug.vokrug.video.R.id.message_panel)
        // Clicks chat only while the panel is hidden, so a later send that finds the panel still
        // open types straight in; each send ends when its nick-prefixed entry shows.
        val send = { text: String ->
            idleFramesUntil { if (!panel.isShown) watching.findViewById<View>(drug.vokrug.R.id.chat).performClick(); panel.isShown }
            watching.findViewById<EditTextWithHintRight>(drug.vokrug.video.R.id.input_message).setText(text)
            watching.findViewById<View>(drug.vokrug.video.R.id.send).performClick()
            idleFramesUntil { "nick $text" in texts(watching.window.decorView) }
        }
        send("hello stream")
        // 3 500 ms is 500 ms past the 3 s message time, so by the next send the first comment is
        // due to leave.
        Thread.sleep(3_500)
        send("later comment")
        ScreenPrinter.print("stream chat after the first comment's time", watching)
        assertTrue("nick later comment" in texts(watching.window.decorView))
        // Checked only after the later comment shows, so the chat has redrawn since the first
        // comment's time ran out.
        assertFalse("nick hello stream" in texts(watching.window.decorView))
    }
}
