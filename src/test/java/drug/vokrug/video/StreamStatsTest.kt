package drug.vokrug.video

import android.Manifest
import android.hardware.Camera
import android.view.View
import android.widget.TextView
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.video.presentation.goals.widget.StreamGoalWidgetFragment
import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment
import drug.vokrug.video.presentation.streaming.CloseStreamingBottomSheet
import drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragment
import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamStreamerFragment
import drug.vokrug.video.presentation.streaming.poststreaming.TopFansMessagingBsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/** What a stream's viewers give, as its streamer sees it: in the stream, in its stats and in the thanks to its fans. */
@RunWith(RobolectricTestRunner::class)
class StreamStatsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Gift 11 at a price of 10; the stats later show this 10 as coins earned.
        server.backend.addStreamGift(11, 10)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * A viewer's gift shows in the streamer's stream (the giver's avatar heads its fans) and, after the stream, in its
     * stats (the coins it earned); the stats' button thanks the fans that gave.
     */
    @Test
    fun showsWhatTheViewersGave() {
        val streaming = startStream(server)
        StandInStart.register(server, OLGA)
        server.backend.addCoins(OLGA, 25)
        // The stream id is read from the goal widget's arguments, since startStream returns only
        // the activity.
        val streamId = fragments(streaming).filterIsInstance<StreamGoalWidgetFragment>().first().requireArguments().getLong(StreamGoalWidgetFragment.BUNDLE_STREAM_ID)
        // OLGA's gift goes straight to the server, with the stream id, the streamer's id and gift
        // 11.
        server.requestAs(OLGA, StubBackend.STREAM_GIFT, arrayOf(arrayOf(streamId, server.backend.getUserId(StandInStart.PHONE), 11L), null))
        // olga's avatar (her initial) heads the stream's fans
        val fans = { texts(fragments(streaming).first { it is BestFansRatingFragment }.requireView()) }
        idleFramesUntil { fans() == listOf("O") }
        // the stream reports to the server every 5 s (its earnings come back): one report after the gift
        val reported = System.currentTimeMillis() + 5500
        // The wait polls the wall clock, so this test always takes at least 5.5 s.
        idleFramesUntil { System.currentTimeMillis() > reported }

        streaming.onBackPressed()
        val controls = fragments(streaming).filterIsInstance<VideoStreamingControlsFragment>().first()
        val close = { controls.childFragmentManager.fragments.filterIsInstance<CloseStreamingBottomSheet>().firstOrNull() }
        idleFramesUntil { close()?.dialog?.isShowing == true }
        close()!!.dialog!!.findViewById<View>(R.id.btn_finish_stream).performClick()
        val coins = { fragments(streaming).firstOrNull { it is PostStreamStreamerFragment }?.view?.findViewWithTag<View>("stream_counter_coins")?.let { textViews(it) } }
        // The coins counter reads "+10", its label key and "10": the one gift's price.
        idleFramesUntil { coins() == listOf("+10", "stream_counter_coins", "10") }
        ScreenPrinter.print("after the stream", streaming)
        assertEquals(listOf("+10", "stream_counter_coins", "10"), coins())

        // The button thanks the fans: the sheet lists olga, its button selects all, then sends.
        streaming.findViewById<View>(R.id.send_thanks_to_fans_btn).performClick()
        val thanks = { fragments(streaming).filterIsInstance<TopFansMessagingBsFragment>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        idleFramesUntil { thanks()?.let { "olga" in textViews(it.window!!.decorView) } == true }
        ScreenPrinter.print("thanks", streaming)
        val button = { thanks()!!.findViewById<TextView>(R.id.send_message_btn) }
        button().performClick()
        // After the first click the label changes to the send text; only the second click sends.
        idleFramesUntil { button().text.toString() == "send_messages_to_fans" }
        button().performClick()
        idleFramesUntil { thanks() == null }
        // Exactly one fan, OLGA, was thanked.
        assertEquals(setOf(server.backend.getUserId(OLGA)), server.backend.getThankedFans(StandInStart.PHONE))
    }
}
