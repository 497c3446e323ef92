package drug.vokrug.feed.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.dagger.Components
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The subscription feed: the posts of the users one subscribes to. */
@RunWith(RobolectricTestRunner::class)
class FeedListFragmentSubscriptionTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Another user posts; after the user subscribes to them, the feed tab shows the post after the author's nick. */
    @Test
    fun showsThePostOfASubscribedUser() {
        val (activity, _) = logIn(server)
        val other = "79001234568"
        val data = Components.getNetworkComponent().getIServerDataSource()
        StandInStart.register(server, other)
        server.backend.addPost(other, "Hello from the river")
        // the subscribe command of the stream screens (VideoStreamServerDataSource.setSubscriptionState)
        data.request(214, arrayOf<Any>(server.backend.getUserId(other)!!, true), false).timeout(10, TimeUnit.SECONDS).blockingGet()
        fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

        // The feed tab is opened only after the subscribe request has finished. blockingGet waits
        // for the answer, and the timeout fails the test instead of hanging it, so the feed's
        // first load already includes the post.
        activity.findViewById<ViewGroup>(R.id.tabs_container).getChildAt(FEED_TAB).performClick()
        // This is an exact match on the text of a single TextView: the feed row shows the author's
        // nick and the post text together in one view, separated by a space.
        val shown = { texts(activity.window.decorView).contains("olga Hello from the river") }
        idleUntil(shown)
        ScreenPrinter.print("feed tab", activity)
        // The condition is checked again, so the test fails here if the wait ended without it.
        assertTrue(shown())
    }

    private companion object {
        // MainTabsPresenter's tabs: menu, chats, feed, wall, search.
        const val FEED_TAB = 2
    }
}
