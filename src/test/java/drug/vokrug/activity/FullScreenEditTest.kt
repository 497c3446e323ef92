package drug.vokrug.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.profile.statuslist.StatusListActivity
import drug.vokrug.dagger.Components
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full-screen status edit, opened from the own status history's button. */
@RunWith(RobolectricTestRunner::class)
class FullScreenEditTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A new status sent from the editor tops the history; the same text sent again closes the editor without a second entry. */
    @Test
    fun setsTheStatusFromTheHistory() {
        val (activity, _) = logIn(server)
        StatusListActivity.start(activity, Components.getIUserUseCases().getCurrentUserId())
        // Drains every intent started so far and keeps the last, the history's. last() throws if
        // none was started.
        val history = Robolectric.buildActivity(StatusListActivity::class.java, generateSequence { shadowOf(activity).nextStartedActivity }.last()).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.content_list)

        edit(history, "at the sea")
        idleUntil { list.childCount > 0 }
        ScreenPrinter.print("status history", history)
        assertEquals("at the sea", list.getChildAt(0).findViewById<TextView>(R.id.info).text.toString())

        // the editor opens empty: the same text again is no change
        edit(history, "at the sea")
        // Nothing changes on screen to wait for, so the looper is run for about a second (50 × 20
        // ms) before checking that no second entry came.
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // The adapter's count covers every entry, not only the rows laid out.
        assertEquals(1, list.adapter!!.itemCount)
    }

    /** Taps the history's button and sends the text from the editor it opens, which closes. */
    private fun edit(history: StatusListActivity, text: String) {
        history.findViewById<View>(R.id.floating_button).performClick()
        // The button's intent is the only one started since the history was built.
        val started = shadowOf(history).nextStartedActivity
        val editor = Robolectric.buildActivity(FullScreenEdit::class.java, started).setup().get()
        ScreenPrinter.print("status edit", editor)
        editor.findViewById<TextView>(R.id.input).text = text
        editor.findViewById<View>(R.id.btn_main_action).performClick()
        assertTrue(editor.isFinishing)
    }
}
