/*
 * Two UI tests of the main screen, each against a server started in setUp and stopped in tearDown.
 * Both log in, build MaterialMainActivity and poll with idleUntil until the drawer row with a
 * given DrawerTag exists, because the drawer fills in after setup. The first checks that tabs
 * exist, opens the exit dialog from the drawer and chooses log-out. It ends once the user
 * component is cleared. The second checks the settings row's icon and that its click starts
 * PreferenceFragmentActivity, which it then builds from the recorded intent.
 */
package drug.vokrug.activity.material.main

import android.view.View
import android.widget.ImageView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.activity.material.main.exit.menu.DialogChoice
import drug.vokrug.activity.material.main.exit.menu.ExitDialogFragment
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.dagger.Components
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen after log-in: its tabs show, its drawer's entries show icons, settings opens and exit logs out. */
@RunWith(RobolectricTestRunner::class)
class MaterialMainActivityTest {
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
    fun startsAndLogsOutThroughTheDrawer() {
        logIn(server)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        val exitEntry = { main.window.decorView.findViewWithTag<View>(DrawerTag.EXIT) }
        idleUntil { exitEntry() != null }
        ScreenPrinter.print("main screen", main)
        // At least one tab must exist by the time the drawer is ready.
        assertTrue(main.findViewById<android.view.ViewGroup>(drug.vokrug.R.id.my_tab_host).childCount > 0)

        exitEntry()!!.performClick()
        // Looked up by its class name as the tag; the nullable cast yields null until the dialog
        // has been added.
        val exit = { main.supportFragmentManager.findFragmentByTag(ExitDialogFragment::class.java.name) as ExitDialogFragment? }
        // Waits for the dialog to be resumed before calling onDialogChoice on it.
        idleUntil { exit()?.isResumed == true }
        // The choice is given to the fragment directly rather than through a button click.
        exit()!!.onDialogChoice(DialogChoice.LOG_OUT)
        // A null user component is what this test takes as proof that log-out completed.
        idleUntil { Components.getUserComponent() == null }
        assertNull(Components.getUserComponent())
    }

    @Test
    fun drawerSettingsEntryOpensTheSettings() {
        logIn(server)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        val settingsEntry = { main.window.decorView.findViewWithTag<View>(DrawerTag.SETTINGS) }
        idleUntil { settingsEntry() != null }
        // A null drawable means the row's icon was never set.
        assertNotNull(settingsEntry()!!.findViewById<ImageView>(drug.vokrug.R.id.menu_icon).drawable)

        settingsEntry()!!.performClick()
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and built by hand below.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PreferenceFragmentActivity::class.java.name, started.component!!.className)
        // Built from the recorded intent, so any extras the drawer attached reach the settings
        // screen.
        val settings = Robolectric.buildActivity(PreferenceFragmentActivity::class.java, started).setup().get()
        ScreenPrinter.print("settings", settings)
        assertTrue(settings.supportFragmentManager.fragments.isNotEmpty())
    }
}
