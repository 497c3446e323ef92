package drug.vokrug.broadcast

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.mian.wall.photowall.select.SelectMessageActivity
import drug.vokrug.activity.billing.BillingActivity
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.startedNext
import drug.vokrug.messaging.ChatSteps.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wall: the region's wall lists the notices written to it, and the user's notice goes to the server and to the others there. */
@RunWith(RobolectricTestRunner::class)
class WallTest {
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
    fun writesANoticeToTheWall() {
        val (main, write) = openWrite(0L)
        write.findViewById<EditText>(R.id.input).setText("Anyone for tennis?")
        write.findViewById<View>(R.id.btn_main_action).performClick()
        idleUntil { write.isFinishing }
        shadowOf(main).receiveResult(write.intent, shadowOf(write).resultCode, shadowOf(write).resultIntent)
        idleUntil { "Anyone for tennis?" in texts(main.window.decorView) }
        ScreenPrinter.print("wall", main)
        assertEquals(2, main.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        // olga, on the same wall, gets it from the server
        assertEquals(listOf("Anyone for tennis?", "Hello, wall"), serverNotices())
    }

    /** A wall that costs more than the user's coins sends the user to the wallet, which answers unpaid: nothing is written. */
    @Test
    fun aPaidWallWithoutCoinsOpensTheWallet() {
        val (main, write) = openWrite(5L)
        write.findViewById<EditText>(R.id.input).setText("Anyone for tennis?")
        write.findViewById<View>(R.id.btn_main_action).performClick()
        idleUntil { write.isFinishing }
        shadowOf(main).receiveResult(write.intent, shadowOf(write).resultCode, shadowOf(write).resultIntent)
        var store = false
        idleUntil { store = store || shadowOf(main).nextStartedActivity?.component?.className == BillingActivity::class.java.name; store }
        assertTrue(store)
        assertEquals(listOf("Hello, wall"), serverNotices())
    }

    /** Logs in, olga pays for her notice on the wall of the region, which the server opens at the price; the wall tab lists her notice, and its button opens the writing screen. */
    private fun openWrite(price: Long): Pair<MaterialMainActivity, Activity> {
        logIn(server)
        StandInStart.register(server, OLGA)
        server.backend.openWall("RU", "Russia", price)
        server.backend.addCoins(OLGA, price)
        server.requestAs(OLGA, StubBackend.CREATE_NOTICE, arrayOf(arrayOf("RU", "Hello, wall"), null, 0L))
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        server.push(StubBackend.WALLS, server.backend.openWall("RU", "Russia", price))
        main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(3).performClick()
        idleUntil { "Hello, wall" in texts(main.window.decorView) }
        assertTrue("Hello, wall" in texts(main.window.decorView))
        main.findViewById<View>(R.id.btn_create_notice).performClick()
        val write = startedNext(main, SelectMessageActivity::class.java)
        idleUntil { write.findViewById<EditText>(R.id.input) != null }
        return main to write
    }

    private fun serverNotices() = (server.requestAs(OLGA, StubBackend.WALL_NOTICES, arrayOf(arrayOf(10L), arrayOf("RU")))[1] as Array<*>)
        .map { (it as com.ralvilin.util.CollectionWrapper).toArray()[2] }
}
