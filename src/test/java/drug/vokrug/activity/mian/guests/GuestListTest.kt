/*
 * Checks the guests list against a fresh stub server per test. The logged-in user's main screen
 * exposes the drawer's guests entry by its DrawerTag, and tapping it only records an intent for
 * MaterialGuestActivity, which the test builds itself. Other registered accounts then request the
 * user's full profile through the server. The test polls the guests screen's view tree until their
 * names or the day's count show up, using texts() or the count views.
 */
package drug.vokrug.activity.mian.guests

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialGuestActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.messaging.ChatSteps.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's guests entry opens the guests list, which fills when another user opens the user's profile (push 77). */
@RunWith(RobolectricTestRunner::class)
class GuestListTest {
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
    fun listsTheUserWhoOpenedTheProfile() {
        logIn(server)
        // Registering OLGA lets the server take requests made as her.
        StandInStart.register(server, OLGA)
        val mainScreen = Robolectric.buildActivity(MaterialMainActivity::class.java).setup()
        val main = mainScreen.get()
        // The lookup runs afresh on each call because the drawer fills in after setup() returns.
        val guestsEntry = { main.window.decorView.findViewWithTag<View>(DrawerTag.GUESTS) }
        idleUntil { guestsEntry() != null }
        guestsEntry()!!.performClick()
        // The click only records the intent, so its target is checked before the guests screen is
        // built from it.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MaterialGuestActivity::class.java.name, started.component!!.className)
        // the guests screen covers the main screen, which stops
        mainScreen.pause().stop()
        val guests = Robolectric.buildActivity(MaterialGuestActivity::class.java, started).setup().get()
        // Waits for the fragment to be resumed, so the list is showing when the server's news of
        // the visit reaches the client.
        idleUntil { guests.supportFragmentManager.fragments.any { it is GuestListFragment && it.isResumed } }

        // olga opens the user's profile from her own client, not quietly
        server.requestAs(OLGA, StubBackend.USER_PROFILE_FULL, arrayOf(server.backend.getUserId(PHONE), false))
        idleUntil { texts(guests.window.decorView).contains("olga") }
        ScreenPrinter.print("guests", guests)
        assertTrue(texts(guests.window.decorView).contains("olga"))
    }

    /** A second guest of the day raises the count that the day's header shows. */
    @Test
    fun countsTheDaysGuestsInItsHeader() {
        logIn(server)
        StandInStart.register(server, OLGA)
        StandInStart.register(server, ANNA)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        idleUntil { main.window.decorView.findViewWithTag<View>(DrawerTag.GUESTS) != null }
        main.window.decorView.findViewWithTag<View>(DrawerTag.GUESTS).performClick()
        val guests = Robolectric.buildActivity(MaterialGuestActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { guests.supportFragmentManager.fragments.any { it is GuestListFragment && it.isResumed } }
        // Reads the text of every view with id count anywhere in the tree, so a header's count is
        // found without knowing its position.
        val counts = { views(guests.window.decorView).filter { it.id == R.id.count }.map { (it as TextView).text.toString() } }
        server.requestAs(OLGA, StubBackend.USER_PROFILE_FULL, arrayOf(server.backend.getUserId(PHONE), false))
        // Waiting for "1" before the second visit ensures the first visit is counted, so the later
        // "2" can only come from ANNA's visit.
        idleUntil { "1" in counts() }
        server.requestAs(ANNA, StubBackend.USER_PROFILE_FULL, arrayOf(server.backend.getUserId(PHONE), false))
        idleUntil { "2" in counts() }
        assertTrue("2" in counts())
    }

    /**
     * Walks the tree depth first: a TextView's own text comes before its children's texts, and
     * views of other kinds add nothing. A group holding a TextView "olga" and an empty layout
     * yields ["olga"].
     */
    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    private companion object {
        // Phones of the other accounts; they differ from PHONE, the logged-in user's, so each
        // request comes from a separate user.
        const val OLGA = "79001234568"
        const val ANNA = "79001234569"
    }
}
