/*
 * Checks the notification list screen with and without a session. With one, the screen is built
 * straight from an intent, and the test waits for its three tabs and compares their labels. For
 * each tab in turn it clicks the tab, waits for the pager to move and for that tab's fragment to
 * resume, and checks that its list has no items. Without logIn, setup alone makes the screen
 * finish and start the launcher.
 */
package drug.vokrug.notification

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.Launcher
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.notificationlist.presentation.view.CommonNotificationListFragment
import drug.vokrug.notificationlist.presentation.view.GuestsNotificationListFragment
import drug.vokrug.notificationlist.presentation.view.LikesAndCommentsNotificationListFragment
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

/**
 * The notification lists (NotificationListActivity, started as its declaration: nothing in the app
 * starts it): the common, guests and likes-and-comments tabs, each over the list use cases its
 * module binds, which load nothing.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The three tabs show their names, and a tap on each shows its list, empty. */
    @Test
    fun showsTheThreeLists() {
        logIn(server)
        // logIn before this gives the screen the user session it checks for.
        val lists = Robolectric.buildActivity(NotificationListActivity::class.java, intent()).setup().get()
        val tabs = { lists.findViewById<TabLayout?>(R.id.tabs) }
        // The tab layout is looked up again on each poll, since it is null until the layout is in
        // place.
        idleUntil { tabs()?.tabCount == 3 }
        ScreenPrinter.print("notification lists", lists)
        // Each tab's custom view must hold exactly one TextView, whose text is compared as written
        // here.
        assertEquals(listOf("!Common", "!Guests", "!LikesComments"), (0 until 3).map { texts(tabs()!!.getTabAt(it)!!.customView!!).single() })
        for ((index, type) in listOf(CommonNotificationListFragment::class.java, GuestsNotificationListFragment::class.java,
                LikesAndCommentsNotificationListFragment::class.java).withIndex()) {
            // Clicks the tab's own view so that the tab layout moves the pager.
            tabs()!!.getTabAt(index)!!.view.performClick()
            idleUntil { lists.findViewById<ViewPager>(R.id.pager).currentItem == index }
            // Pages are searched in the top fragments' child managers. The page must also be
            // resumed, because more than one page can exist at a time.
            val list = { lists.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstOrNull { type.isInstance(it) && it.isResumed } }
            idleUntil { list() != null }
            // The list must have an adapter, and its item count must be zero.
            assertEquals(0, list()!!.requireView().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        }
    }

    /** Without a user session the screen goes back to the launcher. */
    @Test
    fun withoutSessionReturnsToTheLauncher() {
        val lists = Robolectric.buildActivity(NotificationListActivity::class.java, intent()).setup().get()
        // The session check runs during setup, so the screen is already finishing when setup
        // returns.
        assertTrue(lists.isFinishing)
        // Fails if the screen started nothing, since component is read without a null check.
        assertEquals(Launcher::class.java.name, shadowOf(lists).nextStartedActivity.component!!.className)
    }

    private fun intent() = Intent(RuntimeEnvironment.getApplication(), NotificationListActivity::class.java)
}
