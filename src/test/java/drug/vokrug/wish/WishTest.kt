package drug.vokrug.wish

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import com.ralvilin.util.CollectionWrapper
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.wish.data.entity.WishClusterResult
import drug.vokrug.wish.presentation.view.WishCardBottomSheetFragment
import drug.vokrug.wish.presentation.view.WishConstructorBottomSheetFragment
import drug.vokrug.wish.presentation.view.WishNearestListDialogFragment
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
import org.robolectric.annotation.Config

/** Wishes (WishActivity, started as its declaration: nothing in the app starts it): the nearest wishes, a wish's card and the builder. */
@RunWith(RobolectricTestRunner::class)
class WishTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A new server for each test; tearDown stops it.
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Another user makes a wish in the city (259); the wish screen's list button shows the nearest wishes (256), hers by her nick. */
    @Test
    fun listsTheNearestWish() {
        // Her wish is made before the screen opens, so the screen's first load already sees it.
        logIn(server)
        StandInStart.register(server, OLGA)
        makeWish(OLGA)
        val wishes = openWishes()
        wishes.findViewById<View>(R.id.button_wish_list).performClick()
        val list = { wishes.supportFragmentManager.findFragmentByTag(WishNearestListDialogFragment.TAG)?.view }
        idleUntil { list()?.let { "olga" in texts(it) } == true }
        assertEquals(listOf("olga"), texts(list()!!))
    }

    /** A tap on her wish in the list opens its card, whose button joins the wish (287), then leaves it (288). */
    @Test
    fun joinsAndLeavesAWishFromItsCard() {
        logIn(server)
        StandInStart.register(server, OLGA)
        makeWish(OLGA)
        val join = openCardFromTheList(openWishes())
        assertEquals("JOIN TO WISH", join.text.toString())
        join.performClick()
        idleUntil { join.text.toString() == "UNJOIN FROM WISH" }
        assertEquals("UNJOIN FROM WISH", join.text.toString())
        // She made only one wish, so single() finds it; this counts its joiners.
        assertEquals(1, participants(OLGA))
        join.performClick()
        idleUntil { join.text.toString() == "JOIN TO WISH" }
        assertEquals(0, participants(OLGA))
    }

    /** A wish that its maker deleted (260) while its card was open can't be joined: the server refuses and the card still offers to join. */
    @Test
    fun aDeletedWishCannotBeJoined() {
        logIn(server)
        StandInStart.register(server, OLGA)
        makeWish(OLGA)
        val join = openCardFromTheList(openWishes())
        // Deleted after the card has opened, so the card still offers the wish.
        server.requestAs(OLGA, StubBackend.WISH_DELETE, arrayOf(1L))
        join.performClick()
        // There is no state change to wait for, so this idles for one second of wall-clock time
        // and then checks that the label stayed.
        val until = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > until }
        assertEquals("JOIN TO WISH", join.text.toString())
    }

    /**
     * The builder (the create button): the created-wishes card and a type of the server's (255), the
     * filter's day, then a place found by part of its name as typing pauses (258), listed once even after
     * the keyboard's search key; next makes the wish there (259) and closes the builder.
     */
    @Test
    fun makesAWishWithTheBuilder() {
        logIn(server) {
            // made[1] is checked against this 7 below.
            server.backend.addWishType(7L, 5L, 0xff0000L)
            server.backend.addPlace("Gorky park", "Krymsky Val 9", 55.73, 37.6)
            // Two places, so the unfiltered list has two rows and "gork" leaves one.
            server.backend.addPlace("Sokolniki", "Sokolnichesky Val 1", 55.79, 37.68)
        }
        val wishes = openWishes()
        val sheet = openBuilder(wishes)
        // Each step's view only appears after the previous step's answer arrives.
        idleUntil { sheet.view!!.findViewById<View?>(R.id.wish_type_button) != null }
        sheet.view!!.findViewById<View>(R.id.wish_type_button).performClick()
        idleUntil { sheet.view!!.findViewById<View?>(R.id.button_when_today) != null }
        sheet.view!!.findViewById<View>(R.id.button_when_today).performClick()
        sheet.view!!.findViewById<View>(R.id.button_next).performClick()
        idleUntil { sheet.view!!.findViewById<View?>(R.id.search_header_btn) != null }
        sheet.view!!.findViewById<View>(R.id.search_header_btn).performClick()
        val places = sheet.view!!.findViewById<RecyclerView>(R.id.places_recycler_view)
        val rows = { places.adapter!!.itemCount }
        idleUntil { rows() == 2 }
        val field = sheet.view!!.findViewById<EditText>(R.id.search_header_edit_text).apply { setText("gork") }
        // Moves the looper's clock past the typing pause, so the search for "gork" is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        idleUntil { rows() == 1 }
        // The search key must not add a second row. One second of wall-clock idling lets any
        // duplicate arrive before the count is checked.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val until = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > until }
        assertEquals(1, rows())
        // A row gives two texts: the place's name, then its address.
        assertEquals(listOf("Gorky park", "Krymsky Val 9"), texts(places))
        // The row is the name's parent, and it takes the click.
        ChatSteps.views(sheet.view!!).first { it is TextView && it.text.toString() == "Gorky park" }.let { it.parent as View }.performClick()
        // Picking a place hides the results, and the next button then makes the wish.
        idleUntil { sheet.view!!.findViewById<View>(R.id.search_result_list_container).visibility == View.GONE }
        sheet.view!!.findViewById<View>(R.id.button_next).performClick()
        idleUntil { wishes.supportFragmentManager.findFragmentByTag(WishConstructorBottomSheetFragment.TAG) == null }
        val made = ownWishes().single()
        assertEquals(7L, made[1])
        // Drops the last six digits, so the comparison is in 10^-9 degrees. For example,
        // fixed(145.73) / 1_000_000 ≈ 145_730_000_000.
        assertEquals(fixed(55.73 + 90) / 1_000_000, made[2] / 1_000_000)
        // The start day is set from the filter's today.
        assertTrue(made[4] > 0)
    }

    /** The builder's card of the user's own wishes (261) opens one's card, whose button deletes it (260) and closes the card. */
    @Test
    fun deletesOwnWishFromTheBuilder() {
        logIn(server)
        makeWish(PHONE)
        val sheet = openBuilder(openWishes())
        val icons = { sheet.view!!.findViewById<ViewGroup>(R.id.wish_icon_list) }
        // a slot with a wish shows its type's icon (the second image), an empty one hides it
        idleUntil { (icons()?.getChildAt(0) as ViewGroup?)?.getChildAt(1)?.visibility == View.VISIBLE }
        icons().getChildAt(0).performClick()
        val card = { find(sheet.childFragmentManager, WishCardBottomSheetFragment.TAG) }
        idleUntil { card()?.view?.findViewById<Button>(R.id.button_positive)?.text?.toString() == "DELETE WISH" }
        card()!!.view!!.findViewById<Button>(R.id.button_positive).performClick()
        idleUntil { card() == null }
        assertEquals(null, card())
        assertEquals(0, ownWishes().size)
    }

    /**
     * The map (its engine a test-side stand-in): when the camera stops over her two wishes the map
     * shows their cell as a cluster (262); a tap at a lower zoom zooms in, and at the map's max zoom
     * opens the cluster's wish list (284).
     */
    @Test
    @Config(shadows = [MapStandIn.View::class, MapStandIn.Initializer::class])
    fun opensAClusterOfTheMap() {
        logIn(server)
        StandInStart.register(server, OLGA)
        makeWish(OLGA)
        makeWish(OLGA)
        val wishes = openWishes()
        // The last marker tagged as a cluster, on the map most recently handed out.
        val cluster = { MapStandIn.last?.markers?.lastOrNull { it.tag is WishClusterResult } }
        idleUntil { cluster() != null }
        assertEquals(2L, (cluster()!!.tag as WishClusterResult).wishCluster!!.count)
        val map = MapStandIn.last!!
        // 12 is the zoom the app opens the map at.
        assertEquals(12f, map.camera.zoom)
        // Each tap below the max zoom zooms in by one level. The loop waits for each new level and
        // for a cluster marker over it.
        for (zoom in 13..16) {
            map.tap(cluster()!!)
            idleUntil { map.camera.zoom == zoom.toFloat() && cluster() != null }
        }
        // At 16 a tap opens the list instead of zooming.
        assertEquals(16f, map.camera.zoom)
        map.tap(cluster()!!)
        val sheet = { find(wishes.supportFragmentManager, "WishClusterWishListBottomSheetFragment")?.view }
        idleUntil { sheet()?.let { texts(it).size == 2 } == true }
        assertEquals(listOf("olga", "olga"), texts(sheet()!!))
    }

    private fun openWishes(): WishActivity {
        // Started by an explicit intent.
        val wishes = Robolectric.buildActivity(WishActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WishActivity::class.java)).setup().get()
        idleUntil { wishes.findViewById<View?>(R.id.button_wish_list) != null }
        return wishes
    }

    /** The list button, then a tap on the first wish listed: the card's positive button. */
    private fun openCardFromTheList(wishes: WishActivity): Button {
        wishes.findViewById<View>(R.id.button_wish_list).performClick()
        val list = { wishes.supportFragmentManager.findFragmentByTag(WishNearestListDialogFragment.TAG)?.view }
        idleUntil { list()?.let { "olga" in texts(it) } == true }
        ChatSteps.views(list()!!).first { it is TextView && it.text.toString() == "olga" }.let { it.parent as View }.performClick()
        val button = { find(wishes.supportFragmentManager, WishCardBottomSheetFragment.TAG)?.view?.findViewById<Button>(R.id.button_positive) }
        // The label is empty until the wish's state has loaded.
        idleUntil { button()?.text?.isNotEmpty() == true }
        return button()!!
    }

    private fun openBuilder(wishes: WishActivity): Fragment {
        wishes.findViewById<View>(R.id.button_create_wish).performClick()
        val sheet = { wishes.supportFragmentManager.findFragmentByTag(WishConstructorBottomSheetFragment.TAG) }
        idleUntil { sheet()?.view?.findViewById<View?>(R.id.wish_icon_list) != null }
        return sheet()!!
    }

    /**
     * Looks through child fragment managers depth first, because a card can be nested inside the
     * builder's sheet.
     */
    private fun find(fragments: FragmentManager, tag: String): Fragment? =
        fragments.findFragmentByTag(tag) ?: fragments.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, tag) }

    /** A wish of type 1 for 5 people in Moscow, for anyone from 18 to 99, made from the user's own client. */
    private fun makeWish(phone: String) {
        // Coordinates are shifted to be positive and sent in units of 10^-15. For example, 55.75 +
        // 90 = 145.75 gives about 145_750_000_000_000_000.
        server.requestAs(phone, StubBackend.WISH_CREATE, arrayOf(arrayOf(1L, 5L, fixed(55.75 + 90), fixed(37.62 + 180)),
            CollectionWrapper().apply { add(arrayOf(0L, 0L, 0L, 0L, 18L, 99L)) }, arrayOf("walk", "the park")))
    }

    /** The numbers of each wish of the user (261): {id, type, latitude, longitude, start day, ...}. */
    private fun ownWishes(): List<Array<Long>> = wishesOf(PHONE).map { @Suppress("UNCHECKED_CAST") (it.toArray()[0] as Array<Long>) }

    /**
     * Throws unless the user has exactly one wish. Element 3 holds its joiners.
     */
    private fun participants(phone: String) = (wishesOf(phone).single().toArray()[3] as Array<*>).size

    private fun wishesOf(phone: String) =
        (server.requestAs(phone, StubBackend.WISH_OF_USER, arrayOf(server.backend.getUserId(phone)))[0] as Array<*>).map { it as CollectionWrapper }

    /** A coordinate as the app sends it: degrees shifted to be positive, in 10^-15. */
    private fun fixed(degrees: Double) = (degrees * 1e15).toLong()
}
