/*
 * Tests the search filter that runs from the main screen's search tab through the parameters
 * screen. It also tests that screen's behaviour without a session. The first test logs in,
 * registers two users through the server data source and opens the search tab by content
 * description. After checking the default result, it opens SearchParametersActivity from the
 * recorded intent, sets the sex spinner to MALE and selects the search menu item. It then hands
 * the result back to the main screen. The second test builds the parameters screen with no user
 * and expects it to finish toward Launcher. Each test gets its own server, stopped afterwards.
 */
package drug.vokrug.activity.material.main.search.params

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.Launcher
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.search.cmd.SearchSex
import drug.vokrug.dagger.Components
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's search tab, its parameters screen and the search with the chosen filter. */
@RunWith(RobolectricTestRunner::class)
class SearchParametersTest {
    /**
     * Assigned in setUp for each test and stopped in tearDown.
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

    /**
     * The search tab first looks for the other sex of the user's age (anna); its parameters button
     * opens the parameters, whose sex MALE and search make the tab find ivan instead.
     */
    @Test
    fun searchUsesTheChosenSex() {
        logIn(server)
        // anna and ivan differ only in sex, so the change of results below comes from the filter
        // alone.
        register("79001234568", "anna", false)
        register("79001234569", "ivan", true)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // Waits until the tab host exists before searching the hierarchy for the tab.
        idleUntil { main.findViewById<ViewGroup>(R.id.my_tab_host) != null }
        val found = ArrayList<View>()
        // Collects views whose content description contains "search"; the first match is clicked,
        // so hierarchy order decides which view that is.
        main.window.decorView.findViewsWithText(found, "search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.first().performClick()
        idleUntil { texts(main.window.decorView).any { "anna" in it } }
        ScreenPrinter.print("search tab", main)
        assertTrue(texts(main.window.decorView).any { "anna" in it })

        main.findViewById<View>(R.id.search_parameters).performClick()
        // The parameters screen is opened for a result, which is why it is read from the
        // for-result record and delivered back below.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SearchParametersActivity::class.java.name, started.intent.component!!.className)
        val params = Robolectric.buildActivity(SearchParametersActivity::class.java, started.intent).setup().get()
        idleUntil { params.findViewById<Spinner>(R.id.new_search_sex) != null }
        ScreenPrinter.print("search parameters", params)
        val sex = params.findViewById<Spinner>(R.id.new_search_sex)
        // Picks the adapter position whose item equals SearchSex.MALE; first() fails the test if
        // no position holds it.
        sex.setSelection((0 until sex.count).first { sex.getItemAtPosition(it) == SearchSex.MALE })
        // Runs the spinner's pending selection callbacks on the main looper before search is
        // chosen.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The options menu is built and its search item dispatched by hand, since no toolbar view
        // is clicked here.
        val menu = MenuBuilder(params)
        params.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        params.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.search)!!)
        // Choosing search must finish the parameters screen.
        assertTrue(params.isFinishing)
        // Passes the parameters screen's result code and intent to the main screen, as a return
        // from it would.
        shadowOf(main).receiveResult(started.intent, shadowOf(params).resultCode, shadowOf(params).resultIntent)
        idleUntil { texts(main.window.decorView).any { "ivan" in it } }
        ScreenPrinter.print("search tab with the parameters", main)
        assertTrue(texts(main.window.decorView).any { "ivan" in it })
        // anna must be gone as well, so the new filter replaced the default one rather than adding
        // to it.
        assertFalse(texts(main.window.decorView).any { "anna" in it })
    }

    /** Without a user session the parameters screen goes back to the launcher. */
    @Test
    fun withoutSessionReturnsToTheLauncher() {
        // An empty JSON object as searchParams, so the missing session is the only thing that
        // differs.
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchParametersActivity::class.java).putExtra("searchParams", "{}")
        val params = Robolectric.buildActivity(SearchParametersActivity::class.java, intent).setup().get()
        assertTrue(params.isFinishing)
        // The launcher intent is read from the parameters screen's own shadow.
        assertEquals(Launcher::class.java.name, shadowOf(params).nextStartedActivity.component!!.className)
    }

    /** Registers and confirms a user born in the log-in user's year, as the search's default age range takes it. */
    private fun register(phone: String, nick: String, male: Boolean) {
        val data = Components.getNetworkComponent().getIServerDataSource()
        // Both requests block for at most ten seconds; a timeout or error throws and fails the
        // test.
        data.request(1, arrayOf(arrayOf(phone, nick, "", "ru", "RU", "", ""), arrayOf(1990L, 1L, 1L), male), true)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        // Uses the SMS code the backend generated for this phone, so this must follow the first
        // request.
        data.request(236, arrayOf(arrayOf(0L, 0L), arrayOf(server.backend.getSmsCode(phone), phone, "")), true)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
    }

    /**
     * Depth-first: a TextView's own text comes before its children's, and a group that is not a
     * TextView contributes only its descendants' texts.
     */
    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
}
