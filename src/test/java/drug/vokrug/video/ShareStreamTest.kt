package drug.vokrug.video

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.app.DVApplication
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.saa.presentation.SingleActivity
import drug.vokrug.sharing.presentation.SharingBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** A viewer shares the stream from its chat's share offer, through the share sheet, into a friend's chat (221). */
@RunWith(RobolectricTestRunner::class)
class ShareStreamTest {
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
    fun sharesAStreamIntoAFriendsChat() {
        val (activity, streamId) = shareToOlga()
        val olga = server.backend.getUserId(OLGA)!!
        idleFramesUntil { server.backend.getSharedStreamsTo(olga).isNotEmpty() }
        assertEquals(listOf(streamId), server.backend.getSharedStreamsTo(olga))
        // the sharer's chat with olga shows the shared stream
        val chat = ChatSteps.chatOf(ChatSteps.openChatFromTab(activity, "olga", "hi"))!!.requireView()
        idleFramesUntil { chat.findViewById<View>(drug.vokrug.messaging.R.id.show_stream_action) != null }
        assertNotNull(chat.findViewById<View>(drug.vokrug.messaging.R.id.show_stream_action))
    }

    /** The server refuses a share to a user who ignores the sharer: it goes to nobody, and the sharer's open chat with her says so. */
    @Test
    fun aShareToOneWhoIgnoresTheSharerIsRefused() {
        var chat: View? = null
        // The chat is opened before the share, so the test can check that it stays without the
        // stream.
        shareToOlga { activity ->
            chat = ChatSteps.chatOf(ChatSteps.openChatFromTab(activity, "olga", "hi"))!!.requireView()
            // This runs before the share, so the server refuses the share when it arrives.
            server.requestAs(OLGA, 44, arrayOf(server.backend.getUserId(PHONE)!!))
        }
        idleFramesUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("message_not_sent_ignore", ShadowToast.getTextOfLatestToast())
        // The refused share adds no stream item to the chat that is already open.
        assertNull(chat!!.findViewById<View>(drug.vokrug.messaging.R.id.show_stream_action))
        assertEquals(emptyList<Long>(), server.backend.getSharedStreamsTo(server.backend.getUserId(OLGA)!!))
    }

    /**
     * Logs in with olga a friend who has written "hi" (then beforeShare takes its steps on the main screen), watches a stream, taps the share
     * offer its chat shows, picks olga in the share sheet and confirms; the main screen and the stream's id.
     */
    private fun shareToOlga(beforeShare: (SingleActivity) -> Unit = {}): Pair<SingleActivity, Long> {
        // The stream's id is what olga's shared streams must list.
        val streamId = server.backend.addStream("streamer", "RU")
        // the stream chat offers sharing every second (once it has the stream's info)
        server.backend.setConfig("video.stream", """{"enabled":true,"shareMessageDelay":1,"shareMessagePeriod":1,"messageRepeatCount":60}""")
        DVApplication.raiseL10n()
        // The block runs during log-in, so olga is a friend with a message before the main screen
        // shows.
        val (activity, _) = StandInStart.logIn(server) {
            StandInStart.register(server, OLGA)
            server.askFriendship(OLGA, server.backend.getUserId(PHONE)!!)
            server.requestAs(PHONE, 15, arrayOf(server.backend.getUserId(OLGA)!!))
            server.sendMessage(OLGA, server.backend.getUserId(PHONE)!!, "hi")
        }
        beforeShare(activity)
        // Frames are paused for the viewer's screens and resumed before returning.
        ShadowChoreographer.setPaused(true)
        // as the streams page opens it, over the stream's stored info (see openViewer)
        idleUntil { Components.getVideoStreamsUseCases().getStreamInfoMaybe(streamId).blockingGet() != null }
        val viewer = Intent(activity, StreamViewerActivity::class.java).putExtra(StreamViewerActivity.BUNDLE_STREAM_ID, streamId)
        val viewing = Robolectric.buildActivity(StreamViewerActivity::class.java, viewer).setup()
        val watching = viewing.get()
        // The offer is a Compose node, found by its click action and its text key.
        val offer = { composeNodes(watching.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config &&
            "streaming_share_stream_motivation" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        var tap: (() -> Boolean)? = null
        // A Compose node has no View to click, so its click action is captured and invoked.
        idleFramesUntil { offer()?.config?.get(SemanticsActions.OnClick)?.action?.also { tap = it } != null }
        tap!!()
        val sheet = { fragments(watching).filterIsInstance<SharingBottomSheet>().firstOrNull()?.dialog?.window?.decorView }
        val row = { sheet()?.let { ChatSteps.views(it) }?.filterIsInstance<TextView>()?.firstOrNull { "olga" in it.text } }
        idleFramesUntil { row() != null }
        // The click listener sits on the list's item view, so the search walks up from the text to
        // the RecyclerView's direct child.
        generateSequence(row() as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        // The confirm button exists before a choice is made, but it counts only once it is shown.
        val confirm = { sheet()?.findViewById<View>(drug.vokrug.R.id.confirm_button)?.takeIf { it.isShown } }
        idleFramesUntil { confirm() != null }
        confirm()!!.performClick()
        // The sheet closes once the share is confirmed.
        idleFramesUntil { fragments(watching).none { it is SharingBottomSheet } }
        // the viewer leaves the stream, and the screens it opened (the end of a stream that no media server plays) are left
        viewing.pause().stop().destroy()
        // Empties the queue of started activities, so later lookups in it start fresh.
        while (shadowOf(activity).nextStartedActivity != null) continue
        ShadowChoreographer.setPaused(false)
        return activity to streamId
    }
}
