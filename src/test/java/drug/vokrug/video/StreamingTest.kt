/*
 * Drives the streamer's side of live streaming, and a viewer's view of an ended stream, on
 * Robolectric against a stub server. Before each test it fakes a back and a front camera and
 * grants camera and audio permissions. startStream logs in, opens the streams page through
 * tapCreateStream, builds the VideoStreamingActivity that page started and taps its start control.
 * Robolectric only records started activities, so each next screen is taken from a shadow's
 * started intent and built by hand. The recursive fragments helpers flatten nested fragment
 * managers, so checks can find child fragments anywhere.
 */
package drug.vokrug.video

import android.Manifest
import android.hardware.Camera
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.activity.PageFactory
import drug.vokrug.video.presentation.VideoStreamingActivity
import drug.vokrug.video.presentation.chat.StreamChatFragment
import drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheet
import drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragment
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowChoreographer

/** The streamer's side of a stream: its start from the streams page (and a start that the server's block refuses), its end and stats. */
@RunWith(RobolectricTestRunner::class)
class StreamingTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A fresh stub server for each test, stopped in tearDown so that no state reaches the next
        // test.
        server = StandInStart.start()
        // The device has a back and a front camera, and the user lets the app use it and the microphone.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun startsAStreamFromTheStreamsPage() {
        startStream(server)
        // The server lists the stream, as another user's streams page gets it.
        assertEquals(listOf("nick"), server.backend.getLiveStreamers())
    }

    @Test
    fun endsTheStreamAndSeesItsStats() {
        val streaming = startStream(server)
        // Back asks to close a live stream; the close sheet's button ends it.
        streaming.onBackPressed()
        // Only the first controls fragment is used. The close sheet is searched for in its child
        // fragment manager, not in the activity's.
        val controls = fragments(streaming).filterIsInstance<VideoStreamingControlsFragment>().first()
        val sheet = { controls.childFragmentManager.fragments.filterIsInstance<CloseStreamingBottomSheet>().firstOrNull() }
        // The lambda looks the sheet up again on each check, because it appears only after frames
        // run.
        idleFramesUntil { sheet()?.dialog?.isShowing == true }
        sheet()!!.dialog!!.findViewById<View>(R.id.btn_finish_stream).performClick()
        // Waits for the post-stream fragment to be resumed, not merely added; the assertTrue below
        // only checks that it exists.
        idleFramesUntil { fragments(streaming).any { it is PostStreamStreamerFragment && it.isResumed } }
        ScreenPrinter.print("after the stream", streaming)
        assertTrue(fragments(streaming).any { it is PostStreamStreamerFragment })
        // The live list that held "nick" while the stream ran is now empty.
        assertEquals(emptyList<String>(), server.backend.getLiveStreamers())
    }

    @Test
    fun aViewerOfAnEndedStreamSeesItsEnd() = viewEndedStream()

    @Test
    fun withPreviewsOffTheEndedStreamListsTheOthersToo() {
        // This config is the only difference from aViewerOfAnEndedStreamSeesItsEnd; the same steps
        // must still list the other stream.
        server.backend.setConfig("video.stream", """{"enabled":true,"showPreview":false}""")
        viewEndedStream()
    }

    /**
     * Adds two streams, watches the first and ends it on the server. It then follows the viewer to
     * the post-stream screen, where the second stream, still live, must be listed and must open
     * the viewer with its own id.
     */
    private fun viewEndedStream() {
        val streamId = server.backend.addStream("streamer", "RU")
        val otherId = server.backend.addStream("other", "RU")
        val (activity, _) = logIn(server)
        ShadowChoreographer.setPaused(true)
        val watching = openViewer(activity, streamId)
        idleFramesUntil { "streamer" in texts(watching.window.decorView) }
        // Ending the stream on the server is what must make the viewer start another screen. The
        // wait only peeks at that intent, so nextStartedActivity below still gets it.
        server.endStream(streamId)
        idleFramesUntil { shadowOf(watching).peekNextStartedActivity() != null }
        val ended = Robolectric.buildActivity(PostStreamingActivity::class.java, shadowOf(watching).nextStartedActivity).setup().get()
        idleFramesUntil { ended.supportFragmentManager.fragments.any { it is PostStreamViewerFragment && it.isResumed } }
        assertTrue(ended.findViewById<View>(R.id.streaming_is_over_label).isShown)
        // the screen lists the other live stream; a tap on it opens the viewer on it
        val other = { ended.findViewById<RecyclerView>(R.id.popular_streams_list).children.firstOrNull { "other" in textViews(it) } }
        idleFramesUntil { other() != null }
        ScreenPrinter.print("ended stream", ended)
        other()!!.performClick()
        idleFramesUntil { shadowOf(ended).peekNextStartedActivity() != null }
        val viewer = shadowOf(ended).nextStartedActivity
        // Class name and stream id are compared as one list, so a failure shows both; the id reads
        // as 0 if the extra is missing.
        assertEquals(listOf(StreamViewerActivity::class.java.name, otherId), listOf(viewer.component?.className, viewer.getLongExtra(StreamViewerActivity.BUNDLE_STREAM_ID, 0)))
    }

    @Test
    fun aBlockedUserCannotStartAStream() {
        val (activity, _) = logIn(server) { server.backend.blockStreaming(StandInStart.PHONE, 10) }
        val page = tapCreateStream(activity)
        // The first DialogFragment found on the page is taken as the refusal.
        val dialog = { page.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull() }
        idleFramesUntil { dialog() != null }
        val shown = textViews(dialog()!!.dialog!!.window!!.decorView)
        // Prints the dialog's texts to the test output before the assertion.
        println("== start refused: $shown")
        assertTrue(shown.any { "streaming_access_denied_block" in it })
        // A null intent means the page started no screen, so no streaming screen opened.
        assertNull(shadowOf(page).nextStartedActivity)
    }
}

/** Logs in, starts a stream from the streams page and waits until it runs (its chat is added). */
internal fun startStream(server: StubServer): VideoStreamingActivity {
    val (activity, _) = logIn(server)
    val page = tapCreateStream(activity)
    // The wait only peeks; the next line takes that intent from the queue.
    idleFramesUntil { shadowOf(page).peekNextStartedActivity() != null }
    val started = shadowOf(page).nextStartedActivity
    // Checks the intent's target before building it, so a wrong screen fails here and not later.
    assertEquals(VideoStreamingActivity::class.java.name, started.component?.className)
    val streaming = Robolectric.buildActivity(VideoStreamingActivity::class.java, started).setup().get()
    // The start button (a round button without text, the widest of the controls) starts the stream.
    val start = { composeNodes(streaming.window.decorView).filter { SemanticsActions.OnClick in it.config &&
        it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() }.maxByOrNull { it.boundsInRoot.width } }
    idleFramesUntil { start() != null }
    // Calls the node's click action directly instead of sending a touch.
    start()!!.config[SemanticsActions.OnClick].action!!()
    // A stream chat fragment anywhere in the nested fragments marks the stream as running.
    idleFramesUntil { fragments(streaming).any { it is StreamChatFragment } }
    ScreenPrinter.print("streaming", streaming)
    assertTrue(fragments(streaming).any { it is StreamChatFragment })
    return streaming
}

/**
 * Lists the activity's fragments depth-first, each followed by all of its descendants; with no
 * fragments the list is empty.
 */
internal fun fragments(activity: FragmentActivity): List<Fragment> =
    activity.supportFragmentManager.fragments.flatMap { listOf(it) + fragments(it) }

/**
 * The same recursion for one fragment; the result holds only its descendants, not the fragment
 * itself.
 */
internal fun fragments(fragment: Fragment): List<Fragment> =
    fragment.childFragmentManager.fragments.flatMap { listOf(it) + fragments(it) }

/** Opens the streams page as the app's page factory does and taps its button that creates a stream. */
internal fun tapCreateStream(activity: FragmentActivity): FragmentActivity {
    // Pauses frame callbacks before the page is built, and leaves them paused for the caller.
    ShadowChoreographer.setPaused(true)
    PageFactory.showPage(PageFactory.VIDEO_STREAMS, activity)
    // showPage's intent is only recorded by Robolectric, so the page is built from that intent.
    val page = Robolectric.buildActivity(FragmentViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    val button = { page.findViewById<View>(R.id.floating_button) }
    // button() is looked up again on each check and once more for the click.
    idleFramesUntil { button()?.isShown == true }
    button().performClick()
    // Returns the page so that callers can read the screen it starts or the dialog it shows.
    return page
}
