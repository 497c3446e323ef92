/*
 * These Robolectric tests drive the search screens against a stub server started before each test
 * and stopped after it. Each test logs in, adds users through the register helper, then builds
 * activities and polls with idleUntil until the views reflect the server's answers. The first test
 * runs from search to the filter sheet to the geo filter activity, hands the geo result back by
 * hand, and applies the filter. The second searches an unknown place, and the third destroys and
 * rebuilds a search page from its saved Bundle with no kept presenters.
 */
package drug.vokrug.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.activity.PageFactory
import drug.vokrug.activity.material.main.search.cmd.SearchManager
import drug.vokrug.app.DVApplication
import drug.vokrug.dagger.Components
import drug.vokrug.geofilter.presentation.GeoFilterActivity
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.messaging.ChatSteps.views
import drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragment
import drug.vokrug.search.presentation.view.SearchUsersFilterFragment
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

/** The search screen (its declaration starts it) and the geo filter that its filter's place opens. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        // The UA region is added for every test; the first test registers oksana in UA and expects
        // the geo filter to offer Ukraine.
        server.backend.addRegion("UA", "380", 12)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The screen finds olga and oksana; the filter's place, Ukraine chosen on the geo filter, leaves oksana. */
    @Test
    fun filtersTheSearchByTheChosenCountry() {
        DVApplication.raiseL10n()
        logIn(server)
        register("79001234568", "olga", "RU")
        register("79001234569", "oksana", "UA")
        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)).setup().get()
        // A user's row text begins with the nick and a comma, so olga's check does not match
        // oksana's row, and oksana's check does not match olga's.
        val shown = { nick: String -> texts(search.window.decorView).any { it.startsWith("$nick,") } }
        idleUntil { shown("olga") && shown("oksana") }
        ScreenPrinter.print("search", search)
        assertTrue(shown("olga") && shown("oksana"))

        search.findViewById<View>(R.id.btn_filter).performClick()
        // This is re-evaluated on each call because the sheet and its child fragment appear only
        // after the click is processed; a null at any step yields null instead of throwing.
        val filter = { (search.supportFragmentManager.findFragmentByTag(SearchFilterMainBottomSheetFragment.TAG) as SearchFilterMainBottomSheetFragment?)
            ?.childFragmentManager?.fragments?.filterIsInstance<SearchUsersFilterFragment>()?.firstOrNull()?.view }
        idleUntil { filter() != null }
        filter()!!.findViewById<View>(R.id.button_where).performClick()
        // The filter starts the geo screen for a result, and this request's intent is reused below
        // to route the result back.
        val started = shadowOf(search).nextStartedActivityForResult
        assertEquals(GeoFilterActivity::class.java.name, started.intent.component!!.className)
        val geo = Robolectric.buildActivity(GeoFilterActivity::class.java, started.intent).setup().get()
        idleUntil { geo.findViewById<EditText?>(R.id.search_input) != null }
        geo.findViewById<EditText>(R.id.search_input).setText("ukr")
        val row = { views(geo.findViewById<RecyclerView>(R.id.city_list)).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Ukraine" } }
        idleUntil { row() != null }
        ScreenPrinter.print("geo filter", geo)
        (row()!!.parent as View).performClick()
        assertTrue(geo.isFinishing)

        // The two activities are built separately, so the geo screen's result code and intent are
        // passed to the search screen by hand, matched by the original request intent.
        shadowOf(search).receiveResult(started.intent, shadowOf(geo).resultCode, shadowOf(geo).resultIntent)
        // Apply is pressed only once the place button shows Ukraine, so the search runs with the
        // chosen country.
        idleUntil { filter()!!.findViewById<TextView>(R.id.button_where).text == "Ukraine" }
        filter()!!.findViewById<View>(R.id.button_apply).performClick()
        idleUntil { !shown("olga") }
        ScreenPrinter.print("search in Ukraine", search)
        assertFalse(shown("olga"))
        assertTrue(shown("oksana"))
    }

    /** A name that no country has shows the geo filter's empty state. */
    @Test
    fun showsTheEmptyStateForAnUnknownPlace() {
        logIn(server)
        val intent = Intent(RuntimeEnvironment.getApplication(), GeoFilterActivity::class.java)
            .putExtra(GeoFilterActivity.EXTRA_GEO_FILTER_TYPE, GeoFilterActivity.GeoFilterType.SEARCH.value)
        val geo = Robolectric.buildActivity(GeoFilterActivity::class.java, intent).setup().get()
        geo.findViewById<EditText>(R.id.search_input).setText("atlantis")
        idleUntil { geo.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        // This test does not call raiseL10n, and the empty text is compared with its key as shown.
        assertEquals("geo_record_empty_no_results", geo.findViewById<TextView>(R.id.empty_text).text.toString())
        // Besides the empty view, the list itself must hold no rows.
        assertEquals(0, geo.findViewById<RecyclerView>(R.id.city_list).adapter!!.itemCount)
    }

    /** The old search page, left with more pages to come and made again from its saved state once its process has gone, searches on. */
    @Test
    fun theSearchPageMadeAgainAfterItsProcessSearchesOn() {
        DVApplication.raiseL10n()
        val (main, _) = logIn(server)
        // one more than a page of the search
        for (i in 10..35) register("790012345$i", "olga", "RU")
        // the parameters take in their age
        RuntimeEnvironment.getApplication().getSharedPreferences(SearchManager.DEFAULTS_NAME, 0).edit()
            .putInt("searchParamAgeSince", 18).putInt("searchParamAgeTo", 60).commit()
        PageFactory.showPage(PageFactory.SEARCH, main)
        // The same intent builds both page instances, so the rebuilt page gets the arguments the
        // first one had.
        val intent = shadowOf(main).nextStartedActivity
        val first = Robolectric.buildActivity(FragmentViewerActivity::class.java, intent).setup()
        val shown = { page: FragmentViewerActivity -> texts(page.window.decorView).any { it.startsWith("olga") } }
        idleUntil { shown(first.get()) }
        assertTrue(shown(first.get()))
        val state = Bundle()
        // The state is saved before the teardown and fed to the new page's setup, as the system
        // does after a process dies.
        first.saveInstanceState(state).pause().stop().destroy()
        // a new process keeps no presenter
        Components.getPresenterManager().presenters.clear()
        val again = Robolectric.buildActivity(FragmentViewerActivity::class.java, intent).setup(state).get()
        idleUntil { shown(again) }
        ScreenPrinter.print("search page made again", again)
        assertTrue(shown(again))
    }

    private fun register(phone: String, nick: String, region: String) {
        val data = Components.getNetworkComponent().getIServerDataSource()
        // The second request carries the SMS code that the stub backend holds for this phone, so
        // it must follow the first; each blocks for at most 10 seconds and fails on timeout.
        data.request(1, arrayOf(arrayOf(phone, nick, "", "ru", region, "", ""), arrayOf(1995L, 1L, 1L), false), true)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
        data.request(236, arrayOf(arrayOf(0L, 0L), arrayOf(server.backend.getSmsCode(phone), phone, "")), true)
            .timeout(10, TimeUnit.SECONDS).blockingGet()
    }
}
