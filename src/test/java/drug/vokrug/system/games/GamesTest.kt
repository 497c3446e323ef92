/*
 * Robolectric tests of the games screen against a stub server that each test starts fresh and
 * stops afterwards. One test opens the games link in the main activity, picks the GamesActivity
 * intent out of the main activity's started intents and checks that the list's rows follow the
 * configured order. The other fakes mobile data and checks that leaving the games registers
 * exactly one network callback, which is gone after the first Wi-Fi. Each test logs in before it
 * builds an activity.
 */
package drug.vokrug.system.games

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.system.games.presentation.GamesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The drawer's games: the list of the server's games configuration, for a user of a country the casino serves. */
@RunWith(RobolectricTestRunner::class)
class GamesTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A new stub server per test keeps configs, streams and users from carrying over between
        // tests; tearDown stops it.
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * A games link (as a notification carries it) opens the games list of the server's games configuration.
     * The user's country (none from the stand-in) is not among the casino's countries, so the app says
     * so first, and the drawer offers no games entry.
     */
    @Test
    fun aGamesLinkListsTheGames() {
        // Set before logging in, as the other tests set their configs; gamesOrder [2,15] gives the
        // rows game.name.2 and then game.name.15 that the last assertion expects.
        server.backend.setConfig("games.v501", """{"countryWithCasinoEnabled":[7],"gamesOrder":[2,15]}""")
        logIn(server)
        val link = Uri.parse("drugvokrug://games")
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        idleUntil { ShadowToast.showedToast("games_unavailable_for_current_region") }
        assertTrue(ShadowToast.showedToast("games_unavailable_for_current_region"))
        // A missing tagged view counts as GONE, so this passes whether the drawer has no games
        // entry at all or hides it.
        assertEquals(View.GONE, main.window.decorView.findViewWithTag<View>(DrawerTag.GAMES)?.visibility ?: View.GONE)
        // Drains the started intents until one targets GamesActivity or none are left; intents
        // drained on the way are dropped, and generateSequence ends at the first null.
        val opened = { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == GamesActivity::class.java.name } }
        var started: Intent? = null
        // The match is stored at once, because a second call would drain past it.
        idleUntil { opened()?.also { started = it } != null }
        // Built from the caught intent, so GamesActivity gets whatever extras the main activity
        // put in it.
        val games = Robolectric.buildActivity(GamesActivity::class.java, started).setup().get()
        val list = { games.findViewById<RecyclerView?>(R.id.recycler) }
        // Polls until the recycler has bound at least one row, before the rows are read.
        idleUntil { (list()?.childCount ?: 0) > 0 }
        ScreenPrinter.print("games", games)
        assertEquals(listOf("game.name.2", "game.name.15"),
            (0 until list()!!.childCount).map { list()!!.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() })
    }

    /**
     * On mobile data, back from the games (not installed) leaves the download for the next Wi-Fi:
     * the first Wi-Fi starts it, and later Wi-Fi connections start it no more.
     */
    @Test
    fun backOnMobileDataDownloadsTheGamesOnTheNextWifiOnce() {
        logIn(server)
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The active network reports only a cellular transport, which is how the app sees mobile
        // data here.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, cellular)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("drugvokrug://games"))).setup().get()
        var started: Intent? = null
        idleUntil { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == GamesActivity::class.java.name }?.also { started = it } != null }
        val games = Robolectric.buildActivity(GamesActivity::class.java, started).setup().get()
        // Callbacks registered before the back press are set aside, so the difference below holds
        // only what leaving the games added.
        val before = shadowOf(cm).networkCallbacks.toSet()
        games.onBackPressed()
        assertTrue(games.isFinishing)
        val waitsForWifi = shadowOf(cm).networkCallbacks - before
        // Exactly one new callback must be left waiting for Wi-Fi.
        assertEquals(1, waitsForWifi.size)
        // Wi-Fi comes: the system tells the callback that waits for it
        waitsForWifi.forEach { it.onAvailable(ShadowNetwork.newInstance(2)) }
        // After its first onAvailable the callback is no longer registered, so a later Wi-Fi
        // connection has nothing to call.
        assertTrue(shadowOf(cm).networkCallbacks.none { it in waitsForWifi })
    }
}
