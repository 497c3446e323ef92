/*
 * Adds two sticker packs to the StubServer, opens olga's profile, starts the chat and opens the
 * sticker panel. It then taps the first sticker of each pack. The first pack's sticker reaches the
 * server as sent to olga. The second opens PurchaseStickersDialogFragment and sends nothing.
 */
package drug.vokrug.stickers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.views
import drug.vokrug.stickers.presentation.PurchaseStickersDialogFragment
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat panel's sticker button shows the stand-in's packs: a free sticker goes to olga, a paid pack's sticker asks to buy the pack. */
@RunWith(RobolectricTestRunner::class)
class StickersTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        // The pack ids 1 and 2 are the RecyclerView tags polled below, and sticker 11 is the id
        // expected to be sent.
        server.backend.addStickerPack(1, 0, 11)
        server.backend.addStickerPack(2, 50, 21)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun sendsAFreeStickerAndOffersAPaidPack() {
        val (_, profile) = ChatSteps.openOlgasProfile(server)
        profile.findViewById<View>(R.id.floating_button_chat).performClick()
        ChatSteps.panelAction(profile, R.drawable.ic_kb_sticker).performClick()
        // Each call scans the decor view again, finds the RecyclerView tagged with the pack id,
        // and returns its first child, or null until that child is laid out.
        val sticker = { pack: Long -> views(profile.window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.tag == pack }?.getChildAt(0) }
        idleUntil { sticker(1L) != null }
        ScreenPrinter.print("stickers", profile)
        sticker(1L)!!.performClick()
        val olga = server.backend.getUserId(OLGA)!!
        // The sticker is sent asynchronously, so the test polls the server before asserting.
        idleUntil { server.backend.getStickersTo(olga).isNotEmpty() }
        assertEquals(listOf(11L), server.backend.getStickersTo(olga))

        // the paid pack's tab (after the recent stickers' and the free pack's)
        views(profile.window.decorView).filterIsInstance<KeyboardTab>()[2].performClick()
        idleUntil { sticker(2L) != null }
        sticker(2L)!!.performClick()
        // The purchase dialog is added as a fragment, so the test polls the fragment list rather
        // than the views.
        idleUntil { profile.supportFragmentManager.fragments.any { it is PurchaseStickersDialogFragment } }
        ScreenPrinter.print("paid pack", profile)
        // The list still holds only 11, so tapping the second pack's sticker sent nothing.
        assertEquals(listOf(11L), server.backend.getStickersTo(olga))
    }
}
