/*
 * Checks the paid votes and compliments sent to OLGA. Each test sets a paid service's price on the
 * StubServer and opens her profile through ChatSteps with 5 coins added. It triggers the action
 * from the profile menu or the chat panel, then polls the backend for what reached her. Votes are
 * checked as the types of the messages sent to her, and compliments as the chat history between
 * the two users. When no vote price is set, the vote must start no screen and send nothing. setUp
 * gives each test its own server, and tearDown stops it.
 */
package drug.vokrug.activity.profile

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatComplimentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A vote from the profile's menu or the chat panel's gift action and the chat's compliments are paid from the user's coins as gifts are; without the paid services list a vote is refused at once. */
@RunWith(RobolectricTestRunner::class)
class VotesTest {
    /**
     * Replaced before every test, so backend state never carries from one test to the next.
     */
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
    fun votesForAUserFromTheProfileMenu() {
        // A price of 5 equals the 5 coins added below, so the balance covers exactly one vote.
        server.backend.setPaidService(StubBackend.SERVICE_VOTE, 5)
        // Only the profile half of the returned pair is kept. The coins go in through the lambda
        // handed to ChatSteps.
        val (_, profile) = ChatSteps.openOlgasProfile(server) { server.backend.addCoins(PHONE, 5) }
        shadowOf(profile).clickMenuItem(R.id.menu_vote_up)
        val olga = server.backend.getUserId(OLGA)!!
        // Polls until any message to her is recorded, then requires exactly one of type 1.
        idleUntil { server.backend.getMessageTypesTo(olga).isNotEmpty() }
        // a vote for her (IMessage.Type.VOTE_FOR)
        assertEquals(listOf(1L), server.backend.getMessageTypesTo(olga))
    }

    /** The chat panel's gift action opens on the vote, whose button votes for her, paid as from the profile's menu. */
    @Test
    fun votesFromTheChatPanelsGiftAction() {
        server.backend.setPaidService(StubBackend.SERVICE_VOTE, 5)
        val (_, profile) = ChatSteps.openOlgasProfile(server) { server.backend.addCoins(PHONE, 5) }
        profile.findViewById<View>(R.id.floating_button_chat).performClick()
        ChatSteps.panelAction(profile, R.drawable.ic_kb_gift).performClick()
        // A lambda rather than a value, so each poll looks the button up again and accepts it only
        // while it is shown.
        val vote = { profile.findViewById<View?>(R.id.button_buy)?.takeIf { it.isShown } }
        idleUntil { vote() != null }
        vote()!!.performClick()
        // the panel asks first, in the purchase sheet, whose coins button pays
        val coins = { profile.supportFragmentManager.fragments.filterIsInstance<PurchasingBottomSheet>().firstOrNull()?.dialog
            ?.findViewById<View>(R.id.coins_paid_button)?.takeIf { it.hasOnClickListeners() } }
        // The coins lambda above accepts the button only once a click listener is set, so the
        // click lands after the sheet has wired it.
        idleUntil { coins() != null }
        coins()!!.performClick()
        val olga = server.backend.getUserId(OLGA)!!
        idleUntil { server.backend.getMessageTypesTo(olga).isNotEmpty() }
        // One message of type 1, the same result as the vote from the profile menu.
        assertEquals(listOf(1L), server.backend.getMessageTypesTo(olga))
    }

    /** The server lists no paid services: the vote returns false at once, with no sheet, store or command. */
    @Test
    fun refusesAVoteWithoutThePaidServicesList() {
        // There is no setPaidService call here, so the backend lists no paid services, which is
        // the case under test.
        val (_, profile) = ChatSteps.openOlgasProfile(server) { server.backend.addCoins(PHONE, 5) }
        shadowOf(profile).clickMenuItem(R.id.menu_vote_up)
        // A single idle pass runs whatever the click posted. Nothing is polled, because nothing is
        // expected to arrive.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // peek leaves the queue of started intents untouched. null means neither a sheet activity
        // nor a store was opened.
        assertNull(shadowOf(profile).peekNextStartedActivity())
        // An empty list means no message of any type reached her.
        assertEquals(emptyList<Long>(), server.backend.getMessageTypesTo(server.backend.getUserId(OLGA)!!))
    }

    /** The chat panel's compliments are bought as gifts are: paid from the coins at the price of the compliments service; then one is sent. */
    @Test
    fun buysAndSendsComplimentsFromTheChatPanel() {
        // The compliments' price matches the 5 coins, so the purchase goes through.
        server.backend.setPaidService(StubBackend.SERVICE_COMPLIMENT, 5)
        val (_, profile) = ChatSteps.openOlgasProfile(server) { server.backend.addCoins(PHONE, 5) }
        profile.findViewById<View>(R.id.floating_button_chat).performClick()
        ChatSteps.panelAction(profile, R.drawable.ic_kb_compliment).performClick()
        val buy = { profile.findViewById<View?>(R.id.btn_buy)?.takeIf { it.isShown } }
        idleUntil { buy() != null }
        buy()!!.performClick()
        // Polls the backend until it records compliments for the user's phone.
        idleUntil { server.backend.hasCompliments(PHONE) }
        assertTrue(server.backend.hasCompliments(PHONE))

        // bought, the panel shows a compliment, whose send button sends it to olga after the sending bar fills
        val send = { profile.findViewById<View?>(R.id.btn_send)?.takeIf { it.isShown } }
        idleUntil { send() != null }
        send()!!.performClick()
        // Advances the main looper's clock two seconds, longer than the sending bar takes, so the
        // delayed send runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val history = { server.backend.getHistory(server.backend.getUserId(PHONE)!!, server.backend.getUserId(OLGA)!!) }
        idleUntil { history().isNotEmpty() }
        // single() fails unless exactly one message was sent, and its text must be one of the
        // lines of the raw compliments resource.
        assertTrue(history().single() in profile.resources.openRawResource(R.raw.compliments).bufferedReader().readLines())
    }

    /** Sending is cancelled and the next compliment sent before the first would have gone: olga gets only the one sent last. */
    @Test
    fun sendsOnlyTheComplimentSentAfterACancel() {
        server.backend.setPaidService(StubBackend.SERVICE_COMPLIMENT, 5)
        val (_, profile) = ChatSteps.openOlgasProfile(server) { server.backend.addCoins(PHONE, 5) }
        profile.findViewById<View>(R.id.floating_button_chat).performClick()
        ChatSteps.panelAction(profile, R.drawable.ic_kb_compliment).performClick()
        val buy = { profile.findViewById<View?>(R.id.btn_buy)?.takeIf { it.isShown } }
        idleUntil { buy() != null }
        buy()!!.performClick()
        val send = { profile.findViewById<View?>(R.id.btn_send)?.takeIf { it.isShown } }
        idleUntil { send() != null }
        // About one second of 20 ms sleeps and idles, so the overlay's compliments are loaded
        // before the pager position is read.
        repeat(50) { Thread.sleep(20); shadowOf(android.os.Looper.getMainLooper()).idle() }
        // single() fails if the compliment overlay is absent or added twice.
        val overlay = profile.supportFragmentManager.fragments.filterIsInstance<KeyboardOverlayChatComplimentFragment>().single()
        // Maps the pager position onto the compliments by modulo, so the pages wrap: position 7
        // with 5 compliments gives the compliment at index 2.
        val shown = {
            val position = profile.findViewById<ViewPager>(R.id.viewPager).currentItem
            overlay.complimentsUseCases.let { it.getComplimentByPosition(position % it.getComplimentsCount()) }
        }

        // sends, cancels, shows the next compliment and sends it, all within the second the sending bar takes
        send()!!.performClick()
        // The cancel follows the send with no idling in between, so the first send's delay has not
        // yet elapsed.
        profile.findViewById<View>(R.id.btn_cancelSending).performClick()
        profile.findViewById<View>(R.id.btn_more).performClick()
        // Read after btn_more, so it names the compliment now shown, which the second send should
        // deliver.
        val next = shown()
        send()!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val history = { server.backend.getHistory(server.backend.getUserId(PHONE)!!, server.backend.getUserId(OLGA)!!) }
        idleUntil { history().isNotEmpty() }
        // Exactly one message, equal to the second compliment, so the cancelled first one never
        // reached the server.
        assertEquals(listOf(next), history())
    }
}
