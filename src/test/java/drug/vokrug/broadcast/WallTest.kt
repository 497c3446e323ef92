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
import drug.vokrug.messaging.ChatSteps.views
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import drug.vokrug.L10n
import drug.vokrug.WallLocalizationCase
import drug.vokrug.activity.broadcast.BroadcastSettingsActivity
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.activity.mian.wall.WallRulesActivity
import drug.vokrug.dagger.Components
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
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
        // The wall is free here, so writing a notice needs no coins.
        val (main, write) = openWrite(0L)
        write.findViewById<EditText>(R.id.input).setText("Anyone for tennis?")
        write.findViewById<View>(R.id.btn_main_action).performClick()
        idleUntil { write.isFinishing }
        // The writing screen's result is handed back by hand, since Robolectric delivers no
        // results.
        shadowOf(main).receiveResult(write.intent, shadowOf(write).resultCode, shadowOf(write).resultIntent)
        idleUntil { "Anyone for tennis?" in texts(main.window.decorView) }
        ScreenPrinter.print("wall", main)
        // The wall holds two notices: the new one and olga's.
        assertEquals(2, main.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        // olga, on the same wall, gets it from the server
        assertEquals(listOf("Anyone for tennis?", "Hello, wall"), serverNotices())
    }

    /** A wall that costs more than the user's coins sends the user to the wallet, which answers unpaid: nothing is written. */
    @Test
    fun aPaidWallWithoutCoinsOpensTheWallet() {
        // Only olga is given coins, so the user cannot pay the price of 5.
        val (main, write) = openWrite(5L)
        write.findViewById<EditText>(R.id.input).setText("Anyone for tennis?")
        write.findViewById<View>(R.id.btn_main_action).performClick()
        idleUntil { write.isFinishing }
        shadowOf(main).receiveResult(write.intent, shadowOf(write).resultCode, shadowOf(write).resultIntent)
        var store = false
        // Each check consumes a started activity. The flag keeps a wallet start once it has been
        // seen.
        idleUntil { store = store || shadowOf(main).nextStartedActivity?.component?.className == BillingActivity::class.java.name; store }
        assertTrue(store)
        // The server still has only olga's notice.
        assertEquals(listOf("Hello, wall"), serverNotices())
    }

    /** The writing screen's categories tab lists the server's template categories (161) and a category its templates (162); the one tapped goes to the wall (163) and shows there. */
    @Test
    fun writesATemplateToTheWall() {
        server.backend.addNoticeTemplate(3L, "Good morning, wall")
        val (main, write) = openWrite(0L)
        val tabs = views(write.window.decorView).filterIsInstance<TabLayout>().single()
        // The last tab is the categories tab.
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        // The category shows under its localized name, which is the key plus the id 3 given to
        // addNoticeTemplate.
        tap(write, L10n.localize("notice_template_category.3"))
        tap(write, "Good morning, wall")
        idleUntil { write.isFinishing }
        shadowOf(main).receiveResult(write.intent, shadowOf(write).resultCode, shadowOf(write).resultIntent)
        idleUntil { "Good morning, wall" in texts(main.window.decorView) }
        assertTrue("Good morning, wall" in texts(main.window.decorView))
        assertEquals(listOf("Good morning, wall", "Hello, wall"), serverNotices())
    }

    /** The wall tab's settings list the user's walls; the region chosen for a row gets the user its wall from the server (200), which the list then shows. */
    @Test
    fun choosesAnotherRegionsWallInTheSettings() {
        server.backend.addRegion("UA", "380", 12)
        // The Ukrainian wall is optional, so the user is not given it until it is chosen.
        server.backend.openOptionalWall("UA", "Ukraine", 0L)
        // the walls of places follow the user's location: with it known, a wall's row offers the choice of its region
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val main = openWallTab(0L)
        // Before the choice, the Ukrainian wall is not listed.
        assertTrue("Ukraine" !in texts(main.window.decorView))
        val settings = chooseInSettings(main, "UA")
        idleUntil { "Ukraine" in texts(settings.window.decorView) }
        ScreenPrinter.print("wall settings", settings)
        assertTrue("Ukraine" in texts(settings.window.decorView))
    }

    /** A wall that the user gets already can't be chosen: the server refuses it and the app says so. */
    @Test
    fun aWallAlreadyListedIsNotChosen() {
        server.backend.addRegion("UA", "380", 12)
        // Unlike the optional wall, this one is opened for the user already. That is why choosing
        // it is refused.
        server.backend.openWall("UA", "Ukraine", 0L)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        chooseInSettings(openWallTab(0L), "UA")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(L10n.localize("action_enable_wall_fail"), ShadowToast.getTextOfLatestToast())
    }

    /** Opens the wall tab's settings and chooses the region in the Russian wall's row there. */
    private fun chooseInSettings(main: MaterialMainActivity, region: String): Activity {
        main.findViewById<View>(R.id.broadcast_settings).performClick()
        val settings = startedNext(main, BroadcastSettingsActivity::class.java)
        tap(settings, "Russia")
        // The settings open the region chooser for a result. The same intent carries the result
        // back.
        val choice = shadowOf(settings).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(RegionActivity::class.java, choice).setup().get()
        val list = chooser.findViewById<ViewGroup>(R.id.content_list)
        // Rows are matched on the region's name as the regions component gives it for the code.
        val row = { (0 until list.childCount).map(list::getChildAt).firstOrNull {
            it.findViewById<TextView>(R.id.main_text).text == Components.getRegionsComponent().getRegionName(region) } }
        idleUntil { row() != null }
        row()!!.performClick()
        shadowOf(settings).receiveResult(choice, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        return settings
    }

    /** The menu of another's notice sends a complaint of its text (84); the notice that the server then deletes (43) leaves the wall. */
    @Test
    fun complainsOfANoticeThatTheServerThenDeletes() {
        val main = openWallTab(0L)
        // The code climbs from the notice's text to its row, the RecyclerView's direct child,
        // which holds the menu icon.
        val row = generateSequence<View>(views(main.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Hello, wall" }) { it.parent as? View }
            .first { it.parent is RecyclerView }
        row.findViewById<View>(R.id.icon_more).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        idleUntil { L10n.localize("wall_menu_text_complaint") in texts(menu) }
        val item = generateSequence<View>(views(menu).filterIsInstance<TextView>().first { it.text.toString() == L10n.localize("wall_menu_text_complaint") }) { it.parent as? View }
            .first { it.parent is android.widget.ListView }
        (item.parent as android.widget.ListView).let { it.performItemClick(item, it.indexOfChild(item), 0L) }
        idleUntil { server.backend.complaints.isNotEmpty() }
        val complaint = server.backend.complaints.single()
        assertEquals(StubBackend.COMPLAINT_NOTICE, complaint[0])
        // The complaint's third field names the notice that deleteNotice removes. The server then
        // pushes that removal.
        server.push(StubBackend.NOTICE_DELETED, server.backend.deleteNotice("RU", complaint[2]))
        idleUntil { "Hello, wall" !in texts(main.window.decorView) }
        // Nothing remains on the server's wall.
        assertEquals(emptyList<Any>(), serverNotices())
    }

    /** The wall's rules screen (WallRulesActivity; nothing in the app opens it) shows the three rules. */
    @Test
    fun showsTheWallsRules() {
        logIn(server)
        val rules = Robolectric.buildActivity(WallRulesActivity::class.java).setup().get()
        // The rule texts are looked up with an empty region argument.
        val shown = listOf(WallLocalizationCase.RULE_PORN, WallLocalizationCase.RULE_AD, WallLocalizationCase.RULE_VIOL).map { L10n.localizeWall("", it) }
        idleUntil { texts(rules.window.decorView).containsAll(shown) }
        ScreenPrinter.print("wall rules", rules)
        assertTrue(texts(rules.window.decorView).containsAll(shown))
    }

    /** Taps the list row that shows the text, once it shows. */
    private fun tap(activity: Activity, text: String) {
        val row = { views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } }
        idleUntil { row() != null }
        // The click goes to the row, the RecyclerView's direct child, not to the text view.
        generateSequence<View>(row()) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
    }

    /** The wall tab's button opens the writing screen. */
    private fun openWrite(price: Long): Pair<MaterialMainActivity, Activity> {
        val main = openWallTab(price)
        assertTrue("Hello, wall" in texts(main.window.decorView))
        main.findViewById<View>(R.id.btn_create_notice).performClick()
        val write = startedNext(main, SelectMessageActivity::class.java)
        idleUntil { write.findViewById<EditText>(R.id.input) != null }
        return main to write
    }

    /** Logs in, olga pays for her notice on the wall of the region, which the server opens at the price; the wall tab lists her notice. */
    private fun openWallTab(price: Long): MaterialMainActivity {
        logIn(server)
        StandInStart.register(server, OLGA)
        server.backend.openWall("RU", "Russia", price)
        // Olga gets exactly the price, so her notice is paid whatever the price is.
        server.backend.addCoins(OLGA, price)
        server.requestAs(OLGA, StubBackend.CREATE_NOTICE, arrayOf(arrayOf("RU", "Hello, wall"), null, 0L))
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // The wall is pushed after the main screen is built, so the running app receives it.
        server.push(StubBackend.WALLS, server.backend.openWall("RU", "Russia", price))
        // The wall is the fourth tab.
        main.findViewById<ViewGroup>(R.id.my_tab_host).getChildAt(3).performClick()
        idleUntil { "Hello, wall" in texts(main.window.decorView) }
        return main
    }

    /**
     * This asks as olga. Element 1 of the answer is the notice array, and each notice's third
     * field is its text.
     */
    private fun serverNotices() = (server.requestAs(OLGA, StubBackend.WALL_NOTICES, arrayOf(arrayOf(10L), arrayOf("RU")))[1] as Array<*>)
        .map { (it as com.ralvilin.util.CollectionWrapper).toArray()[2] }
}
