package drug.vokrug.gifts

import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.StandInStart
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gift store's refusal, in a JVM of its own: as the second store of one JVM (after GiftsTest's)
 * its list stayed empty under the build's test run.
 */
@RunWith(RobolectricTestRunner::class)
class GiftRefusalTest {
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

    /** Without coins the gift opens the wallet, as the app shows it, and nothing reaches olga. */
    @Test
    fun refusesAGiftWithoutCoins() {
        val store = openStore(server)
        giftOf(store).performClick()
        // the wallet, to top the balance up (the store stand-in answers unpaid)
        ChatSteps.startedNext(store, BillingActivity::class.java)
        assertTrue(!store.isFinishing)
        assertEquals(emptyList<Long>(), server.backend.getGiftsTo(server.backend.getUserId(OLGA)!!))
    }
}
