package drug.vokrug.video

import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.logIn
import drug.vokrug.uikit.StreamActionItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** A viewer's like of a live stream reaches the server, which counts it, and the viewer's like count shows it. */
@RunWith(RobolectricTestRunner::class)
class StreamLikeTest {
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
    fun likesAStream() {
        val streamId = server.backend.addStream("streamer", "RU")
        val (activity, _) = logIn(server)
        // From here, frames advance only through idleFramesUntil.
        ShadowChoreographer.setPaused(true)
        val watching = openViewer(activity, streamId)
        idleFramesUntil { "streamer" in texts(watching.window.decorView) }
        val like = watching.findViewById<StreamActionItemView>(drug.vokrug.R.id.like)
        // The count is the text view inside the like item.
        val count = like.findViewById<TextView>(drug.vokrug.uikit.R.id.text)
        // The join sets the count the stream has (none yet); a tap on the like button likes the stream.
        idleFramesUntil { count.text.toString() == "0" }
        like.performClick()
        // The server's count is awaited first, then the shown count, which goes from 0 to 1.
        idleFramesUntil { server.backend.getLikes(streamId) == 1L }
        idleFramesUntil { count.text.toString() == "1" }
        ScreenPrinter.print("stream liked", watching)
        assertEquals("1", count.text.toString())
        assertEquals(1L, server.backend.getLikes(streamId))
    }
}
