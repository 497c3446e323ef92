package drug.vokrug.activity.material.main.delegates

import androidx.fragment.app.DialogFragment
import com.ralvilin.stubserver.StubServer
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.dagger.Components
import drug.vokrug.update.domain.Version
import drug.vokrug.messaging.ChatSteps.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The server tells of a newer version: the main screen asks for the update its configuration names for this build. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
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
    fun asksForAHardUpdate() {
        // builds from 5.0.0 up to 5.7.0 must update; this one is 5.6.2
        val main = openMainScreen(hard = "5.0.0", soft = "5.7.0")
        // The first dialog fragment's dialog, or null until one is shown.
        val dialog = { main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog }
        idleUntil { dialog() != null }
        // The dialog text is checked by the string's name.
        assertTrue("updater_emergency_text" in texts(dialog()!!.window!!.decorView))
    }

    /** A soft update goes to the store's in-app update, which finds none here: it is handled, and nothing shows. */
    @Test
    fun offersASoftUpdateInTheStore() {
        val main = openMainScreen(hard = "5.7.0", soft = "5.0.0")
        val updates = Components.getUpdateNotifierUseCases().updateFlow
        // blockingFirst takes the flow's latest pair; an empty version second means no update is
        // pending for the screen.
        idleUntil { updates.blockingFirst().second == Version.empty }
        assertEquals(Version.empty, updates.blockingFirst().second)
        // No dialog at all, so the soft update shows nothing here.
        assertTrue(main.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    /** The server tells of version 5.7.0; builds from the given versions up to it are to update, hard or soft (from 5.7.0: none). */
    private fun openMainScreen(hard: String, soft: String): MaterialMainActivity {
        // Set before logIn so the session starts with this configuration and server version. With
        // hard 5.0.0 and soft 5.7.0 the build 5.6.2 falls in the hard range; with hard 5.7.0 and
        // soft 5.0.0 it falls only in the soft range.
        server.backend.setConfig("update.notifier.v462", """{"enable":true,"hardUpdateSinceVersion":"$hard","hardUpdateToVersion":"5.7.0",""" +
            """"softUpdateSinceVersion":"$soft","softUpdateToVersion":"5.7.0"}""")
        server.backend.setAppVersion("5.7.0")
        logIn(server)
        return Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
    }
}
