package drug.vokrug.video

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.video.presentation.bottomsheet.StreamGiftChooseBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A viewer's gift to a live stream: chosen from the stream's gift sheet and paid from the viewer's coins; without coins it is not sent. */
@RunWith(RobolectricTestRunner::class)
class StreamGiftTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        server.backend.addStreamGift(11, 10)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** With coins, the gift goes to the stream: the server keeps it and the stream's fans (its rating) show the viewer. */
    @Test
    fun sendsAGiftWithCoins() {
        val streamId = server.backend.addStream("streamer", "RU")
        val watching = watch(server, streamId) { server.backend.addCoins(PHONE, 25) }
        chooseGift(watching)
        val fans = { texts(watching.findViewById(drug.vokrug.R.id.rating)) }
        idleFramesUntil { fans() == listOf("N") }
        ScreenPrinter.print("gift sent", watching)
        assertEquals(listOf(11L), server.backend.getStreamGifts(streamId))
        // the viewer's avatar (the initial of "nick") holds the first place
        assertEquals(listOf("N"), fans())
    }

    /** The app offers the coin store (whose billing stand-in sells nothing) and the server gets no gift. */
    @Test
    fun aGiftWithoutCoinsIsNotSent() {
        val streamId = server.backend.addStream("streamer", "RU")
        val watching = watch(server, streamId)
        chooseGift(watching)
        idleFramesUntil { shadowOf(watching).peekNextStartedActivity() != null }
        assertEquals(BillingActivity::class.java.name, shadowOf(watching).nextStartedActivity.component?.className)
        assertEquals(emptyList<Long>(), server.backend.getStreamGifts(streamId))
    }

    /** A gift that the server marks hot shows its badge in the sheet, as it has no sale time. */
    @Test
    fun aHotGiftShowsItsBadge() {
        server.backend.addStreamGift(12, 20, 2)
        val streamId = server.backend.addStream("streamer", "RU")
        val watching = watch(server, streamId)
        val button = { composeNodes(watching.findViewById(R.id.stream_area_gifts_widget)).firstOrNull { SemanticsActions.OnClick in it.config } }
        idleFramesUntil { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!()
        val sheet = { watching.supportFragmentManager.fragments.filterIsInstance<StreamGiftChooseBottomSheet>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
        idleFramesUntil { sheet() != null && "20" in texts(sheet()!!.window!!.decorView) }
        ScreenPrinter.print("gift sheet", watching)
        assertTrue("HOT" in texts(sheet()!!.window!!.decorView))
    }
}

/** Logs in and opens the viewer on the stream, as the streams page does. */
private fun watch(server: StubServer, streamId: Long, beforeLogIn: () -> Unit = {}): StreamViewerActivity {
    val (activity, _) = logIn(server, beforeLogIn)
    ShadowChoreographer.setPaused(true)
    val watching = openViewer(activity, streamId)
    idleFramesUntil { "streamer" in texts(watching.window.decorView) }
    return watching
}

/** Taps the stream's gifts button and, in the sheet that it opens, the gift. */
private fun chooseGift(watching: StreamViewerActivity) {
    val button = { composeNodes(watching.findViewById(R.id.stream_area_gifts_widget)).firstOrNull { SemanticsActions.OnClick in it.config } }
    idleFramesUntil { button() != null }
    button()!!.config[SemanticsActions.OnClick].action!!()
    val sheet = { watching.supportFragmentManager.fragments.filterIsInstance<StreamGiftChooseBottomSheet>().firstOrNull()?.dialog?.takeIf { it.isShowing } }
    idleFramesUntil { sheet() != null }
    // The sheet lists the stand-in's gift at its price; a tap on it sends it.
    val gift = { composeNodes(sheet()!!.window!!.decorView).firstOrNull { node -> SemanticsActions.OnClick in node.config &&
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "10" } } }
    idleFramesUntil { gift() != null }
    ScreenPrinter.print("gift sheet", watching)
    gift()!!.config[SemanticsActions.OnClick].action!!()
}
