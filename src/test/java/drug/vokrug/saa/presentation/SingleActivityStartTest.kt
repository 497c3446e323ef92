/*
 * Starts the whole app in Robolectric against the stub server and checks its first screens. Each
 * test gets a fresh server from setUp. StandInStart's openLogIn and logIn drive SingleActivity up
 * to the log-in form, or through it to the main tabs. The tests then look into the fragment
 * managers (the main tabs' child manager, and each tab's own) to see which pages are resumed and
 * visible. Components gives access to the dependency graph, used to check the user session, the
 * regions and the presenter that a new SingleActivity takes over.
 */
package drug.vokrug.saa.presentation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.textfield.TextInputLayout
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.StandInStart.openLogIn
import drug.vokrug.activity.auth.AuthFragmentLogin
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.app.DVApplication
import drug.vokrug.dagger.Components
import drug.vokrug.feed.presentation.FeedListFragmentSubscription
import drug.vokrug.feed.presentation.FeedMainFragment
import drug.vokrug.search.presentation.view.SearchUsersFragment
import drug.vokrug.search.presentation.view.SearchUsersListFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Android UI's start: the application builds its graph, SingleActivity connects to the server and opens the log-in. */
@RunWith(RobolectricTestRunner::class)
class SingleActivityStartTest {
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
    fun connectsAndOpensTheLogIn() {
        // Of the three values openLogIn returns, only the third, the auth screen, is used.
        val (_, _, auth) = openLogIn()
        // single() also checks that the auth screen holds no other fragment.
        assertTrue(auth.supportFragmentManager.fragments.single() is AuthFragmentLogin)
    }

    /** A registered user logs in through the form: the log-in screen closes and the main tabs show. */
    @Test
    fun logsInThroughTheScreen() {
        val (activity, auth) = logIn(server)
        // The auth screen reports the log-in through its result code.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        ScreenPrinter.print("main screen", activity)
        assertTrue(activity.supportFragmentManager.fragments.any { it is MainTabsFragment })
        // The user part of the graph must exist after log-in.
        assertTrue(Components.getUserComponent() != null)
    }

    /** After log-in the main tabs switch to the feed and to the search, and each shows its list. */
    @Test
    fun switchesToTheFeedAndSearchTabs() {
        val (activity, _) = logIn(server)
        val tabs = activity.findViewById<ViewGroup>(R.id.tabs_container)
        // The search's list goes into the search fragment's own child manager, as the feed's
        // pages go into the feed fragment's.
        val fragments = { activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().flatMap { it.childFragmentManager.fragments } }
        val feedPages = { fragments().filterIsInstance<FeedMainFragment>().flatMap { it.childFragmentManager.fragments } }
        val searchPages = { fragments().filterIsInstance<SearchUsersFragment>().flatMap { it.childFragmentManager.fragments } }

        tabs.getChildAt(FEED_TAB).performClick()
        // Waits for the subscription page to be resumed, not just attached, before checking
        // visibility.
        idleUntil { feedPages().any { it is FeedListFragmentSubscription && it.isResumed } }
        ScreenPrinter.print("feed tab", activity)
        // single() also checks that there is exactly one feed fragment among the tab pages.
        assertTrue(fragments().single { it is FeedMainFragment }.isVisible)
        assertTrue(feedPages().any { it is FeedListFragmentSubscription && it.isVisible })

        tabs.getChildAt(SEARCH_TAB).performClick()
        // As with the feed, the wait is for the search list page to be resumed.
        idleUntil { searchPages().any { it is SearchUsersListFragment && it.isResumed } }
        ScreenPrinter.print("search tab", activity)
        assertTrue(fragments().single { it is SearchUsersFragment }.isVisible)
        assertTrue(searchPages().any { it is SearchUsersListFragment && it.isVisible })
    }

    /**
     * The user leaves with back and opens the app again in the same process: the new screen takes
     * the graph's presenter over from the closed one, shows the main tabs and switches to the search.
     */
    @Test
    fun opensAgainAfterLeavingWithBack() {
        val (first, _) = logIn(server)
        // Runs one second of the main looper's delayed work, so whatever log-in posted has run
        // before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Back pops the content pages, then closes the screen; Android then pauses, stops and destroys it.
        while (!first.isFinishing) {
            first.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Brings the closed screen all the way to destroyed, so whatever it releases on destroy is
        // released before the new screen is built.
        InstrumentationRegistry.getInstrumentation().run {
            callActivityOnPause(first)
            callActivityOnStop(first)
            callActivityOnDestroy(first)
        }
        // A new SingleActivity in the same process, with no second log-in, must go straight to the
        // main tabs.
        val again = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        val fragments = { again.supportFragmentManager.fragments }
        val tabPages = { fragments().filterIsInstance<MainTabsFragment>().flatMap { it.childFragmentManager.fragments } }
        val searchPages = { tabPages().filterIsInstance<SearchUsersFragment>().flatMap { it.childFragmentManager.fragments } }
        idleUntil { fragments().any { it is MainTabsFragment && it.isResumed } }
        again.findViewById<ViewGroup>(R.id.tabs_container).getChildAt(SEARCH_TAB).performClick()
        idleUntil { searchPages().any { it is SearchUsersListFragment && it.isResumed } }
        ScreenPrinter.print("main screen opened again, search tab", again)
        assertTrue(tabPages().single { it is SearchUsersFragment }.isVisible)
        // The graph's presenter must now point at the new screen, not the destroyed one.
        assertEquals(again, Components.getSingleActivityPresenter()!!.view)
    }

    /** The prefix field opens the country choice; the country picked there comes back into the form. */
    @Test
    fun choosesTheRegionOnTheLogInForm() {
        // Adds region UA with prefix 380 before the app starts, so it is in the regions the app
        // loads; the form is later checked for that prefix.
        server.backend.addRegion("UA", "380", 12)
        val (_, _, auth) = openLogIn()
        val regions = Components.getRegionsComponent()
        // Waits until the regions component has loaded UA from the server.
        idleUntil { regions.getRegion("UA") != null }
        val prefix = auth.findViewById<TextInputLayout>(R.id.prefix).editText!!
        prefix.performClick()
        // Tapping the prefix starts the chooser for a result; Robolectric only records it, so its
        // intent is read back and built here.
        val choice = shadowOf(auth).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(RegionActivity::class.java, choice).setup().get()
        val list = chooser.findViewById<ViewGroup>(R.id.content_list)
        // Rows are the list's direct children and are matched on the region's display name, not on
        // its code.
        val row = { (0 until list.childCount).map(list::getChildAt).firstOrNull {
            it.findViewById<TextView>(R.id.main_text).text == regions.getRegionName("UA") } }
        idleUntil { row() != null }
        ScreenPrinter.print("region chooser", chooser)
        row()!!.performClick()
        // Robolectric does not pass results between activities, so the chooser's result code and
        // intent are handed to the auth screen here.
        shadowOf(auth).receiveResult(choice, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // Waits for the form to take the result in.
        idleUntil { prefix.text.endsWith("+380") }
        ScreenPrinter.print("log-in form with the new region", auth)
        assertTrue(prefix.text.endsWith("+380"))
    }

    /** Another user registers and confirms the phone; after log-in the search tab lists that user by nick. */
    @Test
    fun searchFindsAnotherUser() {
        // As at the app's start, the localization joins the graph that setUp built afresh: the found user's title is a text of the server's pack.
        DVApplication.raiseL10n()
        val (activity, _) = logIn(server)
        // The second user's phone; once it is registered, the search is checked for the nick olga.
        val other = "79001234568"
        StandInStart.register(server, other)
        // Collects the text of every TextView in the tree, each view before its children.
        fun texts(view: View): List<String> = listOfNotNull((view as? android.widget.TextView)?.text?.toString()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

        activity.findViewById<ViewGroup>(R.id.tabs_container).getChildAt(SEARCH_TAB).performClick()
        // The search list loads from the server after the tab opens, so the wait polls the whole
        // window.
        idleUntil { texts(activity.window.decorView).any { "olga" in it } }
        ScreenPrinter.print("search tab", activity)
        assertTrue(texts(activity.window.decorView).any { "olga" in it })
    }

    private companion object {
        // MainTabsPresenter's tabs: menu, chats, feed, wall, search.
        const val FEED_TAB = 2
        const val SEARCH_TAB = 4
    }
}
