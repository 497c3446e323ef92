package drug.vokrug.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.utils.dialog.InfoDialog
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The present's message screen, which nothing in the app starts by an intent: started as declared,
 * with the present and receiver extras that PresentSending names.
 */
@RunWith(RobolectricTestRunner::class)
class PresentSendingTest {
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
     * With no present service sold ("c"), the screen logs the fault through the application's crash
     * collector (which threw while nothing started it), shows its error and closes on dismiss.
     */
    @Test
    fun withoutThePresentServiceShowsTheErrorAndCloses() {
        logIn(server)
        val intent = Intent(RuntimeEnvironment.getApplication(), PresentSending::class.java)
            .putExtra(PresentSending.PRESENT_ID_EXTRA, 5L)
            .putExtra(PresentSending.USER_ID_EXTRA, 2L)
        val screen = Robolectric.buildActivity(PresentSending::class.java, intent).setup().get()
        // One idle lets the screen find no service and show its dialog.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the dialog is missing or was shown twice.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<InfoDialog>().single()
        ScreenPrinter.print("present sending", screen)
        // A null here means the message panel never entered the view tree.
        assertNull(screen.findViewById<View>(R.id.message_panel))
        dialog.dialog!!.findViewById<View>(R.id.positive).performClick()
        // Closing follows the dismiss asynchronously, so it is polled. The assert below catches a
        // timeout.
        idleUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}
