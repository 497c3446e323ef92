package drug.vokrug.wish

import android.content.Intent
import android.view.View
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import com.ralvilin.util.CollectionWrapper
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.wish.presentation.view.WishNearestListDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Wishes (WishActivity, started as its declaration: nothing in the app starts it): the list of the wishes nearest to the user. */
@RunWith(RobolectricTestRunner::class)
class WishTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Another user makes a wish in the city (259); the wish screen's list button shows the nearest wishes (256), hers by her nick. */
    @Test
    fun listsTheNearestWish() {
        logIn(server)
        StandInStart.register(server, OLGA)
        // a wish of type 1 for 5 people in Moscow, for anyone from 18 to 99, made from olga's own client
        server.requestAs(OLGA, StubBackend.WISH_CREATE, arrayOf(arrayOf(1L, 5L, fixed(55.75 + 90), fixed(37.62 + 180)),
            CollectionWrapper().apply { add(arrayOf(0L, 0L, 0L, 0L, 18L, 99L)) }, arrayOf("walk", "the park")))
        val wishes = Robolectric.buildActivity(WishActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WishActivity::class.java)).setup().get()
        idleUntil { wishes.findViewById<View?>(R.id.button_wish_list) != null }
        wishes.findViewById<View>(R.id.button_wish_list).performClick()
        val list = { wishes.supportFragmentManager.findFragmentByTag(WishNearestListDialogFragment.TAG)?.view }
        idleUntil { list()?.let { "olga" in texts(it) } == true }
        assertEquals(listOf("olga"), texts(list()!!))
    }

    /** A coordinate as the app sends it: degrees shifted to be positive, in 10^-15. */
    private fun fixed(degrees: Double) = (degrees * 1e15).toLong()
}
