package drug.vokrug.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.ralvilin.util.CollectionWrapper
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.profile.ProfileSteps.texts
import drug.vokrug.objects.system.ActionItemFactory
import drug.vokrug.system.BluetoothService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Meetings nearby: a device that the phone's Bluetooth finds is looked up, and its menu shows who met it. */
@RunWith(RobolectricTestRunner::class)
class MeetingsOfDeviceTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Olga met the device first; the user's discovery finds it, and its meetings show her as the first meeting. */
    @Test
    fun aFoundDeviceShowsWhoMetIt() {
        val main = findTheDevice()
        val meetings = openFromTheMenu(main, 2, MeetingsOfDeviceActivity::class.java)
        idleUntil { laidOut(meetings, "olga") }
        ScreenPrinter.print("meetings of the device", meetings)
        assertTrue("olga" in texts(meetings.window.decorView))
    }

    /** Olga's note on the device shows on its notes page, and the note the user writes there goes to the server. */
    @Test
    fun aFoundDeviceCarriesNotes() {
        val main = findTheDevice()
        server.requestAs(OLGA, 75, arrayOf<Any>(arrayOf(ADDRESS, "olga was here")))
        val notes = openFromTheMenu(main, 1, DeviceNotesActivity::class.java)
        idleUntil { laidOut(notes, "olga was here") }
        assertTrue("olga was here" in texts(notes.window.decorView))
        notes.findViewById<EditText>(R.id.unified_message_panel_edit_text_content).setText("me too")
        notes.findViewById<View>(R.id.unified_message_panel_button_main_action).performClick()
        // Reads the device's notes from the server as the second user and keeps element 1 of each
        // entry. The assert below shows the newest note first.
        val kept = { (server.requestAs(OLGA, 76, arrayOf<Any>(arrayOf(0, 20), ADDRESS))[1] as Array<*>).map { (it as CollectionWrapper).toArray()[1] } }
        idleUntil { laidOut(notes, "me too") && "me too" in kept() }
        ScreenPrinter.print("notes of the device", notes)
        assertTrue("me too" in texts(notes.window.decorView))
        assertEquals(listOf("me too", "olga was here"), kept())
    }

    /** Olga looks the device up first; then the user logs in with Bluetooth on, and discovery finds it. */
    private fun findTheDevice(): MaterialMainActivity {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Bluetooth is on before log-in, so discovery runs once the user is in.
        shadowOf(adapter).setEnabled(true)
        logIn(server)
        StandInStart.register(server, OLGA)
        // Looked up by the second user first, so the server has a meeting of this device to show.
        server.requestAs(OLGA, 4, arrayOf<Any>(arrayOf(ADDRESS, "Olga's phone", "smart")))
        // ACTION_FOUND with the device extra is the broadcast discovery sends on finding it.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(MAC)))
        idleUntil { BluetoothService.isVisibleMac(ADDRESS) }
        return Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
    }

    /** The device's menu entry (ActionItemFactory's device actions) opens its screen. */
    private fun <T : Activity> openFromTheMenu(main: Activity, entry: Int, screen: Class<T>): T {
        // entry indexes the device's actions: 1 opens the notes, 2 the meetings. The !! fails if
        // the entry is missing.
        ActionItemFactory.getInstance().getBlueToothDeviceActions(BluetoothService.getBTDevice(ADDRESS), main)[entry]!!.onClick(null)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    /** The list lays its rows out on the next frame. */
    private fun laidOut(screen: Activity, text: String): Boolean {
        // idleFor moves the clock 50 ms, so frame callbacks posted for later run too. idle() alone
        // runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return text in texts(screen.window.decorView)
    }

    private companion object {
        const val OLGA = "79005550101"
        const val MAC = "AA:BB:CC:DD:EE:01"
        /**
         * The MAC without its colons: AA:BB:CC:DD:EE:01 becomes AABBCCDDEE01.
         */
        const val ADDRESS = "AABBCCDDEE01"
    }
}
