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
import drug.vokrug.app.DVApplication
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.sharing.presentation.SharingBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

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
        val streamId = shareToOlga()
        val olga = server.backend.getUserId(OLGA)!!
        idleFramesUntil { server.backend.getSharedStreamsTo(olga).isNotEmpty() }
        assertEquals(listOf(streamId), server.backend.getSharedStreamsTo(olga))
    }

    /** Watches a stream, taps the share offer its chat shows, picks olga (a friend) in the share sheet and confirms; the stream's id. */
    private fun shareToOlga(): Long {
        val streamId = server.backend.addStream("streamer", "RU")
        // the stream chat offers sharing at once
        server.backend.setConfig("video.stream", """{"enabled":true,"shareMessageDelay":0}""")
        DVApplication.raiseL10n()
        val (activity, _) = StandInStart.logIn(server) {
            StandInStart.register(server, OLGA)
            server.askFriendship(OLGA, server.backend.getUserId(PHONE)!!)
            server.requestAs(PHONE, 15, arrayOf(server.backend.getUserId(OLGA)!!))
        }
        ShadowChoreographer.setPaused(true)
        val viewer = Intent(activity, StreamViewerActivity::class.java).putExtra(StreamViewerActivity.BUNDLE_STREAM_ID, streamId)
        val watching = Robolectric.buildActivity(StreamViewerActivity::class.java, viewer).setup().get()
        val offer = { composeNodes(watching.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config &&
            "streaming_share_stream_motivation" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        var tap: (() -> Boolean)? = null
        idleFramesUntil { offer()?.config?.get(SemanticsActions.OnClick)?.action?.also { tap = it } != null }
        tap!!()
        val sheet = { fragments(watching).filterIsInstance<SharingBottomSheet>().firstOrNull()?.dialog?.window?.decorView }
        val row = { sheet()?.let { ChatSteps.views(it) }?.filterIsInstance<TextView>()?.firstOrNull { "olga" in it.text } }
        idleFramesUntil { row() != null }
        generateSequence(row() as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val confirm = { sheet()?.findViewById<View>(drug.vokrug.R.id.confirm_button)?.takeIf { it.isShown } }
        idleFramesUntil { confirm() != null }
        confirm()!!.performClick()
        return streamId
    }
}
