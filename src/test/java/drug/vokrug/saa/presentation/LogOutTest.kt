/*
 * Logs in against a StubServer, opens the exit menu through the user component's navigator,
 * chooses log-out, and checks that the user component is gone and that the started AuthActivity
 * shows its log-in button. setUp starts a fresh server for each test and tearDown stops it, so the
 * server stays up for the whole test body.
 */
package drug.vokrug.saa.presentation

import androidx.fragment.app.Fragment
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.material.main.exit.menu.DialogChoice
import drug.vokrug.activity.material.main.exit.menu.ExitDialogFragment
import drug.vokrug.dagger.Components
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The exit menu's log-out: the user graph is dropped and the log-in screen opens again. */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {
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
    fun logsOutThroughTheExitMenu() {
        // Only the first part of logIn's pair is used, as the activity that hosts the exit menu.
        val (activity, _) = logIn(server)
        Components.getUserComponent().getMainScreenNavigator().openExitMenu(activity)
        // This is a lambda so that each poll looks the fragment up again, because it is only added
        // once the transaction runs and is null until then.
        val exit = { activity.supportFragmentManager.findFragmentByTag(ExitDialogFragment::class.java.name) as ExitDialogFragment? }
        // The test waits for the dialog to be resumed so that the choice is made on a dialog that
        // is showing.
        idleUntil { exit()?.isResumed == true }
        exit()!!.onDialogChoice(DialogChoice.LOG_OUT)
        // Log-out completes asynchronously, so the test polls until the component reference is
        // cleared.
        idleUntil { Components.getUserComponent() == null }
        assertNull(Components.getUserComponent())
        // nextStartedActivity takes the intent off the queue, so it is read only once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, started.component?.className)
        // AuthActivity is built from the same intent that log-out started, so any extras it
        // carries reach the screen.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started).setup().get()
        idleUntil { auth.getAuthFragment()?.view != null }
        ScreenPrinter.print("log-in screen after log-out", auth)
        assertTrue(auth.findViewById<android.view.View>(drug.vokrug.R.id.login_button).isShown)
    }
}
