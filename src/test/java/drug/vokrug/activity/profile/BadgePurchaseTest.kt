package drug.vokrug.activity.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.activity.profile.ProfileSteps.openOwnProfile
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.dagger.Components
import drug.vokrug.uikit.widget.BadgeView
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Buying a badge in the badge store that the own profile's badge opens: paid from the user's coins. */
@RunWith(RobolectricTestRunner::class)
class BadgePurchaseTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        // Badge 71 in category 7; the 150 coins of the first test buy it, and the second test's
        // absence of coins does not.
        server.backend.addBadge(7, 71, 100)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** With the coins the badge is bought: the store closes, and the profile and the server show the badge. */
    @Test
    fun buysABadgeWithCoins() {
        // The coins are added before the log-in, so the session starts with them.
        val profile = openOwnProfile(server) { server.backend.addCoins(PHONE, 150) }
        val store = openStore(profile)
        tapBadge(store)
        // The store closes itself on a paid purchase; the server must also answer the new badge.
        idleUntil { store.isFinishing && serverBadge() == 71L }
        val badge = profile.findViewById<BadgeView>(R.id.badge)
        // The badge view emits its badge id on a tap; 71 shows that the profile now displays the
        // bought badge.
        val tapped = badge.onClickFlow.test()
        badge.performClick()
        assertEquals(listOf(71L), tapped.values())
        assertEquals(71L, serverBadge())
    }

    /** Without coins the purchase goes to the wallet, which answers unpaid: nothing is bought. */
    @Test
    fun aBadgeStaysUnpaidWithoutCoins() {
        val profile = openOwnProfile(server)
        val store = openStore(profile)
        tapBadge(store)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // An unpaid purchase sends the user to the wallet screen.
        assertEquals(BillingActivity::class.java.name, shadowOf(store).nextStartedActivity.component!!.className)
        assertFalse(store.isFinishing)
        // An answer of 0 means the profile has no badge.
        assertEquals(0L, serverBadge())
    }

    private fun openStore(profile: MyProfileActivity): BadgesStoreActivity {
        profile.findViewById<BadgeView>(R.id.badge).performClick()
        // peekNextStartedActivity leaves the intent in place, unlike nextStartedActivity.
        val store = Robolectric.buildActivity(BadgesStoreActivity::class.java, shadowOf(profile).peekNextStartedActivity()).setup().get()
        // The first row is the own category's "no badge" entry, so more than one row means the
        // server's category has loaded.
        idleUntil { (store.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0) > 1 }
        ScreenPrinter.print("badge store", store)
        return store
    }

    /** The first badge of the server's category, the list's second row. */
    private fun tapBadge(store: BadgesStoreActivity) {
        val row = store.findViewById<RecyclerView>(R.id.recycler).getChildAt(1)
        row.findViewById<ViewGroup>(R.id.badges_preview).getChildAt(0).performClick()
    }

    /** The badge of the user's profile as the server answers it to others. */
    private fun serverBadge(): Long {
        val answer = Components.getNetworkComponent().getIServerDataSource()
            .request(31, arrayOf<Any>(Components.getIUserUseCases().getCurrentUserId(), true), true).timeout(10, TimeUnit.SECONDS).blockingGet()
        // The answer's third element holds the badge id at index 1.
        return (answer[2] as Array<*>)[1] as Long
    }
}
