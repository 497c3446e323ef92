package drug.vokrug.activity.profile.statuslist

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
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

/** The status history: a logged-in user sets a status, and the history screen started for that user lists it. */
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

    @Test
    fun listsTheStatusTheUserSet() {
        val (activity, _) = logIn(server)
        Utils.updateStatus("on the way")
        StatusListActivity.start(activity, Components.getIUserUseCases().getCurrentUserId())
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.last()
        val history = Robolectric.buildActivity(StatusListActivity::class.java, started).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.content_list)
        idleUntil { list.childCount > 0 }
        ScreenPrinter.print("status history", history)
        assertEquals("on the way", list.getChildAt(0).findViewById<TextView>(R.id.info).text.toString())
    }
}
