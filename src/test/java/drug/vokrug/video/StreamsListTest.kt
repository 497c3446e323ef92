package drug.vokrug.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.activity.PageFactory
import drug.vokrug.dagger.Components
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBSFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The stream list shows the server's live streams; a tap on one opens the viewer on it. */
@RunWith(RobolectricTestRunner::class)
class StreamsListTest {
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
    fun opensAStreamFromTheList() {
        val streamId = server.backend.addStream("streamer", "RU")
        val (activity, _) = logIn(server)
        // The list's loader animates without end: frames come only as the test moves the clock on.
        ShadowChoreographer.setPaused(true)
        // SingleActivity's tabs have no streams page: it opens as the app's page factory opens it (shared streams in chats, deep links).
        PageFactory.showPage(PageFactory.VIDEO_STREAMS, activity)
        val page = Robolectric.buildActivity(FragmentViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The list is drawn by compose: its items are found by their semantics (the streamer's nick).
        val item = { composeNodes(page.window.decorView).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "streamer" } && SemanticsActions.OnClick in node.config } }
        idleFramesUntil { item() != null }
        ScreenPrinter.print("streams", page)

        item()!!.config[SemanticsActions.OnClick].action!!()
        idleFramesUntil { shadowOf(page).peekNextStartedActivity() != null }
        val viewer = shadowOf(page).nextStartedActivity
        assertEquals(StreamViewerActivity::class.java.name, viewer.component?.className)
        assertEquals(streamId, viewer.getLongExtra(StreamViewerActivity.BUNDLE_STREAM_ID, 0))

        // The viewer opens on the stream and shows its streamer (the media connection itself is the device's part).
        val watching = Robolectric.buildActivity(StreamViewerActivity::class.java, viewer).setup().get()
        idleFramesUntil { "streamer" in texts(watching.window.decorView) }
        ScreenPrinter.print("stream viewer", watching)
        assertTrue("streamer" in texts(watching.window.decorView))
    }

    @Test
    fun theTopListShowsItsStreamsWhenItsSubscriptionsRowIsPlacedPastThem() {
        // The subscriptions row goes at the 6th place of the top list, which has a single stream.
        server.backend.setConfig("stream.subscriptions.list", """{"streamSubsListPosition":5,"streamListsWithSubs":["TOP"]}""")
        server.backend.addStream("streamer", "RU")
        val (activity, _) = logIn(server)
        ShadowChoreographer.setPaused(true)
        PageFactory.showPage(PageFactory.VIDEO_STREAMS, activity)
        val page = Robolectric.buildActivity(FragmentViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The page on screen is the top list, the pager's first.
        val pager = page.findViewById<ViewPager>(R.id.pager)
        val shown = { pager.children.firstOrNull { it.left == pager.scrollX }?.let(::texts).orEmpty() }
        idleFramesUntil { "streamer" in shown() }
        ScreenPrinter.print("top list with its subscriptions row", page)
        assertEquals(0, pager.currentItem)
        assertTrue("streamer" in shown())
    }

    /** The streamer's short profile, open as the viewer turns, opens again on the turned viewer. */
    @Test
    fun aTurnedViewerKeepsTheStreamersShortProfile() {
        val streamId = server.backend.addStream("streamer", "RU")
        val (activity, _) = logIn(server)
        ShadowChoreographer.setPaused(true)
        idleUntil { Components.getVideoStreamsUseCases().getStreamInfoMaybe(streamId).blockingGet() != null }
        val viewer = Intent(activity, StreamViewerActivity::class.java).putExtra(StreamViewerActivity.BUNDLE_STREAM_ID, streamId)
        val screen = Robolectric.buildActivity(StreamViewerActivity::class.java, viewer).setup()
        idleFramesUntil { "streamer" in texts(screen.get().window.decorView) }
        val streamerId = server.backend.getStreamerId(streamId)!!
        Components.getVideoStreamNavigator()!!.showUserInfo(screen.get(), streamerId, streamId, "stream")
        val sheet = { screen.get().supportFragmentManager.fragments.filterIsInstance<StreamMiniProfileBSFragment>().firstOrNull() }
        idleFramesUntil { sheet()?.dialog?.isShowing == true }
        // turned: the viewer is stopped with its state kept and made again from it
        val state = Bundle()
        screen.pause().stop().saveInstanceState(state).destroy()
        val turned = Robolectric.buildActivity(StreamViewerActivity::class.java, viewer).setup(state)
        val restored = { turned.get().supportFragmentManager.fragments.filterIsInstance<StreamMiniProfileBSFragment>().firstOrNull() }
        idleFramesUntil { restored()?.dialog?.isShowing == true }
        assertEquals(streamerId, restored()!!.args.userId)
    }
}

/** Opens the viewer on the stream as the streams page does, which has stored the stream's info that the viewer's join reads. */
internal fun openViewer(activity: Activity, streamId: Long): StreamViewerActivity {
    idleUntil { Components.getVideoStreamsUseCases().getStreamInfoMaybe(streamId).blockingGet() != null }
    val viewer = Intent(activity, StreamViewerActivity::class.java).putExtra(StreamViewerActivity.BUNDLE_STREAM_ID, streamId)
    return Robolectric.buildActivity(StreamViewerActivity::class.java, viewer).setup().get()
}

/** The texts shown under the view: of text views and of compose nodes. */
internal fun texts(view: View): List<String> = composeNodes(view).flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } + textViews(view)

internal fun textViews(view: View): List<String> = listOfNotNull((view as? android.widget.TextView)?.takeIf { it.isShown }?.text?.toString()) +
    ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { textViews(group.getChildAt(it)) } } ?: emptyList())

/** With the choreographer paused, views lay out only as the clock moves a frame on. */
internal fun idleFramesUntil(condition: () -> Boolean) =
    idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); condition() }

/** The merged semantics nodes of the compose views under the view, laid out as a drawn frame lays them out. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun composeNodes(view: View): List<SemanticsNode> =
    ((view as? ViewRootForTest)?.apply { measureAndLayoutForTest() }?.semanticsOwner?.rootSemanticsNode?.let(::withChildren) ?: emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeNodes(group.getChildAt(it)) } } ?: emptyList())

internal fun withChildren(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::withChildren)
