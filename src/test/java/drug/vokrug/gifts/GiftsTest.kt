package drug.vokrug.gifts

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.gifts.GiftsActivity
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragment
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gift store opened from a profile's menu lists the stand-in's gifts; a gift is paid from the user's coins. */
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

    /** With coins, a tap on the gift sends it to olga: the server keeps it for her and the store closes. */
    @Test
    fun sendsAGiftFromTheProfile() {
        val store = openStore { server.backend.addCoins(PHONE, 25) }
        giftOf(store).performClick()
        idleUntil { store.isFinishing }
        assertEquals(listOf(7L), server.backend.getGiftsTo(server.backend.getUserId(OLGA)!!))
    }

    /** Without coins the gift opens the wallet, as the app shows it, and nothing reaches olga. */
    @Test
    fun refusesAGiftWithoutCoins() {
        val store = openStore()
        giftOf(store).performClick()
        // the wallet, to top the balance up (the store stand-in answers unpaid)
        ChatSteps.startedNext(store, BillingActivity::class.java)
        assertTrue(!store.isFinishing)
        assertEquals(emptyList<Long>(), server.backend.getGiftsTo(server.backend.getUserId(OLGA)!!))
    }

    /** A gift olga sends shows in the user's chat with her; a tap on it unpacks it. */
    @Test
    fun unpacksAReceivedGift() {
        val profile = tapOlgasGift()
        ScreenPrinter.print("gift", profile)
        assertTrue(profile.supportFragmentManager.fragments.any { it is GiftUnpackDialogFragment })
    }

    /** A tap on the cover while it still appears opens nothing, and a tap once it has appeared shows the gift. */
    @Test
    fun opensTheCoverTappedAgainAfterItAppears() {
        val dialog = tapOlgasGift().supportFragmentManager.fragments.first { it is GiftUnpackDialogFragment }
        val cover = dialog.requireView().findViewById<View>(R.id.cover)
        cover.performClick()
        Thread.sleep(300)
        cover.performClick()
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.content).visibility)
    }

    /** Olga sends the user a gift; the user taps it in the chat with her, and the chat's screen shows the unpacking dialog. */
    private fun tapOlgasGift(): FragmentActivity {
        val (activity, _) = StandInStart.logIn(server)
        StandInStart.register(server, OLGA)
        server.backend.addCoins(OLGA, 10)
        server.requestAs(OLGA, StubBackend.SEND_PRESENT, arrayOf(arrayOf(server.backend.getUserId(PHONE), 7L), "for you", null))
        val profile = ChatSteps.openChatFromTab(activity, "olga")
        val present = { ChatSteps.chatOf(profile)!!.view?.findViewById<View>(R.id.big_present) }
        idleUntil { present() != null }
        (present()!!.parent as View).performClick()
        idleUntil { profile.supportFragmentManager.fragments.any { it is GiftUnpackDialogFragment } }
        return profile
    }

    /** The profile's gift menu item opens the store, which lists the gift. */
    private fun openStore(beforeLogIn: () -> Unit = {}): GiftsActivity {
        val (_, profile) = ChatSteps.openOlgasProfile(server, beforeLogIn = beforeLogIn)
        shadowOf(profile).clickMenuItem(R.id.menu_present)
        val store = ChatSteps.startedNext(profile, GiftsActivity::class.java)
        idleUntil { store.findViewById<RecyclerView?>(R.id.gifts_list)?.childCount == 1 }
        ScreenPrinter.print("gift store", store)
        return store
    }

    private fun giftOf(store: GiftsActivity): View = store.findViewById<RecyclerView>(R.id.gifts_list).getChildAt(0)
}
