package drug.vokrug.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Looper
import com.ralvilin.stubserver.StubServer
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
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        logIn(server)
        StandInStart.register(server, OLGA)
        server.requestAs(OLGA, 4, arrayOf<Any>(arrayOf(MAC.replace(":", ""), "Olga's phone", "smart")))
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, adapter.getRemoteDevice(MAC)))
        idleUntil { BluetoothService.isVisibleMac(MAC.replace(":", "")) }

        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        val device = BluetoothService.getBTDevice(MAC.replace(":", ""))
        ActionItemFactory.getInstance().getBlueToothDeviceActions(device, main)[2]!!.onClick(null)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(MeetingsOfDeviceActivity::class.java.name, started.component!!.className)
        val meetings = Robolectric.buildActivity(MeetingsOfDeviceActivity::class.java, started).setup().get()
        // the list lays its rows out on the next frame
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); "olga" in texts(meetings.window.decorView) }
        ScreenPrinter.print("meetings of the device", meetings)
        assertTrue("olga" in texts(meetings.window.decorView))
    }

    private companion object {
        const val OLGA = "79005550101"
        const val MAC = "AA:BB:CC:DD:EE:01"
    }
}
