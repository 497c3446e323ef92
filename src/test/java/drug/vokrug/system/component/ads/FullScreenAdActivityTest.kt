/*
 * Checks that the full-screen ad screen finishes itself when a logged-in user has no ad to show.
 * Each test starts a fresh stub server, logs in against it, builds the screen and reads its
 * finishing flag. The server is stopped after each test.
 */
package drug.vokrug.system.component.ads

import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The interstitial screen asks the user's ads component for a "fullscreen" ad; with none to show it closes. */
@RunWith(RobolectricTestRunner::class)
class FullScreenAdActivityTest {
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
    fun closesWithNoAdToShow() {
        StandInStart.logIn(server)
        // setup() takes the screen through create, start and resume, so any finish called during
        // start-up has already happened before isFinishing is read.
        val screen = Robolectric.buildActivity(FullScreenAdActivity::class.java).setup().get()
        ScreenPrinter.print("fullscreen ad", screen)
        assertTrue(screen.isFinishing)
    }
}
