package drug.vokrug.gifts

import android.view.View
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragment
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A gift another user sends shows in the chat and unpacks. */
@RunWith(RobolectricTestRunner::class)
class GiftsTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        server.backend.setPaidService(StubBackend.SERVICE_PRESENT, 10)
        server.backend.addGift(1, 7, 10)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A gift olga sends shows in the user's chat with her; a tap on it unpacks it. */
    @Test
    fun unpacksAReceivedGift() {
        val (activity, _) = StandInStart.logIn(server)
        StandInStart.register(server, OLGA)
        server.backend.addCoins(OLGA, 10)
        server.requestAs(OLGA, StubBackend.SEND_PRESENT, arrayOf(arrayOf(server.backend.getUserId(PHONE), 7L), "for you", null))
        val profile = ChatSteps.openChatFromTab(activity, "olga")
        val present = { ChatSteps.chatOf(profile)!!.view?.findViewById<View>(R.id.big_present) }
        idleUntil { present() != null }
        (present()!!.parent as View).performClick()
        idleUntil { profile.supportFragmentManager.fragments.any { it is GiftUnpackDialogFragment } }
        ScreenPrinter.print("gift", profile)
        assertTrue(profile.supportFragmentManager.fragments.any { it is GiftUnpackDialogFragment })
    }
}
