package drug.vokrug.activity.profile.statuslist

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.profile.ProfileSteps
import drug.vokrug.dagger.Components
import drug.vokrug.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The status history: a logged-in user sets two statuses, and the history started for that user lists both. */
@RunWith(RobolectricTestRunner::class)
class StatusListActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The history lists the statuses newest first, the second as it comes from the server (22); the own profile shows the newest. */
    @Test
    fun listsTheStatusesTheUserSet() {
        val (activity, _) = logIn(server)
        // The first status is set before the history opens, and the second while it is open, so
        // both the initial load and a later update are covered.
        Utils.updateStatus("on the way")
        StatusListActivity.start(activity, Components.getIUserUseCases().getCurrentUserId())
        // Drains every recorded start and keeps the last, the history screen that start() just
        // requested.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        val history = Robolectric.buildActivity(StatusListActivity::class.java, started).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.content_list)
        idleUntil { list.childCount > 0 }
        Utils.updateStatus("at home")
        // The second status reaches the list asynchronously; waiting on itemCount, not childCount,
        // counts rows not yet laid out.
        idleUntil { list.adapter!!.itemCount > 1 }
        ScreenPrinter.print("status history", history)
        // each status as the list scrolls to it
        val shown = (0 until list.adapter!!.itemCount).map {
            // The RecyclerView only lays out rows near the visible area; scrolling and idling
            // makes the holder exist, or the !! fails.
            list.scrollToPosition(it)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.info).text.toString()
        }
        // Newest first: the status set second heads the list.
        assertEquals(listOf("at home", "on the way"), shown)
        val profile = ProfileSteps.openOwnProfile()
        assertEquals("at home", profile.findViewById<TextView>(R.id.profile_status).text.toString())
    }
}
