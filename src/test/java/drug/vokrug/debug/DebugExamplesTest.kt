/*
 * Checks that the debug monitor's theme and buttons buttons each start their example screen. Every
 * test starts the stub server, logs in, has the main-screen navigator start the monitor, and
 * builds the started intent into a live activity. It then taps a button and builds whatever the
 * monitor starts next. The night-mode test changes AppCompat's process-wide default, so tearDown
 * sets it back to follow-system before stopping the server; without that, later tests in the same
 * process would start in night mode.
 */
package drug.vokrug.debug

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.ButtonsExampleActivity
import drug.vokrug.activity.ThemeExampleActivity
import drug.vokrug.dagger.Components
import drug.vokrug.messaging.ChatSteps.startedNext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debug monitor's theme and buttons examples, opened by its buttons. */
@RunWith(RobolectricTestRunner::class)
class DebugExamplesTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        server.stop()
    }

    /**
     * Robolectric records started activities instead of launching them, so the monitor's intent is
     * read from the main activity's shadow and built here. setup() takes it through create, start
     * and resume, so its buttons can be clicked.
     */
    private fun monitor(): DebugMonitorActivity {
        val (main, _) = logIn(server)
        Components.getMainScreenNavigator().openDebugMonitorFragment(main)
        return Robolectric.buildActivity(DebugMonitorActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The theme button opens the theme example with its figures. */
    @Test
    fun opensTheThemeExample() {
        val monitor = monitor()
        monitor.findViewById<View>(R.id.btn_theme_test).performClick()
        val example = startedNext(monitor, ThemeExampleActivity::class.java)
        ScreenPrinter.print("theme example", example)
        // figure_15 is checked as the sign that the example's layout was inflated.
        assertNotNull(example.findViewById<View>(R.id.figure_15))
    }

    /** The buttons example's theme switcher turns the app (day by default) to night. */
    @Test
    fun buttonsExampleSwitchesToNight() {
        val monitor = monitor()
        monitor.findViewById<View>(R.id.btn_buttons_test).performClick()
        val example = startedNext(monitor, ButtonsExampleActivity::class.java)
        ScreenPrinter.print("buttons example", example)
        example.findViewById<View>(R.id.theme_switcher).performClick()
        // The switcher is judged by AppCompat's global default night mode, not by the example's
        // own views.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
