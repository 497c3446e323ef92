/*
 * Drives the debug monitor's config editor under Robolectric and checks that a saved value changes
 * the next main screen. Robolectric does not launch started activities, so each screen is built
 * from the intent the previous screen started, and the steps must run in this order. The test
 * filters the config list to one key, opens that key's editor, saves new JSON through the options
 * menu, then builds a new main activity and counts its tabs.
 */
package drug.vokrug.debug

import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.config.Config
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

/** The debug monitor's config editor: a config saved there is what the app reads next. */
@RunWith(RobolectricTestRunner::class)
class ConfigEditTest {
    /**
     * Each test gets its own server: setUp creates it and tearDown stops it, so nothing carries
     * over between tests.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The main screen's tab order is edited to chats and search: the main screen opened next shows those two tabs. */
    @Test
    fun editedTabOrderChangesTheMainScreen() {
        val (main, _) = logIn(server)
        Components.getMainScreenNavigator().openDebugMonitorFragment(main)
        // nextStartedActivity takes the intent that openDebugMonitorFragment started, and setup()
        // runs the activity through create, start and resume.
        val monitor = Robolectric.buildActivity(DebugMonitorActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ScreenPrinter.print("debug monitor", monitor)
        monitor.findViewById<android.view.View>(R.id.config_editor).performClick()
        val list = Robolectric.buildActivity(ConfigListActivity::class.java, shadowOf(monitor).nextStartedActivity).setup().get()
        // Searching by the exact confKey should leave one row, and the wait below needs exactly
        // one child, so a search that matches more than one key never meets it.
        list.searchEditText.setText(Config.MATERIAL_MAIN_SCREEN_ORDER_V541.confKey)
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { recycler.childCount == 1 }
        ScreenPrinter.print("config list", list)
        recycler.getChildAt(0).performClick()
        val edit = Robolectric.buildActivity(ConfigEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // The value is an array holding one object whose tabs list has two entries, Chats and
        // Search; the final assertion expects that count of 2.
        edit.findViewById<EditText>(R.id.editor).setText("""[{"tabs":["Chats","Search"],"menu":[],"regions":{"enabled":true,"except":[]},"api":16,"selectedTab":"Chats"}]""")
        // The options menu is not inflated on its own, so a MenuBuilder is filled by
        // onCreatePanelMenu and its first item, taken here as save, is selected.
        val menu = MenuBuilder(edit)
        edit.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        edit.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0))
        assertTrue(edit.isFinishing)

        // This activity is built with no intent, so the tabs it shows come from the config as it
        // stands after the save.
        val again = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // Tabs are added asynchronously, so the count is taken only after the tab host has
        // children.
        idleUntil { again.findViewById<ViewGroup>(R.id.my_tab_host).childCount > 0 }
        ScreenPrinter.print("main screen after the edit", again)
        assertEquals(2, again.findViewById<ViewGroup>(R.id.my_tab_host).childCount)
    }
}
