package drug.vokrug

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import com.lannetia.auth.presentation.AuthAgreementBottomSheet
import com.ralvilin.stubserver.StubServer
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.auth.AuthFragmentLogin
import drug.vokrug.activity.auth.AuthFragmentReg
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.app.DVApplication
import drug.vokrug.feed.presentation.FeedMainFragment
import drug.vokrug.saa.presentation.MainTabsFragment
import drug.vokrug.saa.presentation.SingleActivity
import drug.vokrug.search.presentation.view.SearchFilterMainBottomSheetFragment
import drug.vokrug.search.presentation.view.SearchUsersFragment
import java.io.File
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
import org.robolectric.annotation.GraphicsMode

/**
 * The screens within a few touches of the app's start on a phone of 360 x 740 dp: each screen's
 * controls and texts are neither 0 px nor off the window, a touch at their centre reaches them, and
 * the walk goes on by such touches. Each screen is printed with its views' places and sizes in dp
 * and drawn into target/walk/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SmallPhoneWalkTest {
    /**
     * Started fresh for each test by StandInStart.start; the walk registers the second user on it
     * and sends a message through it.
     */
    private lateinit var server: StubServer
    /**
     * Counts the drawn screens; draw increments it before formatting, so the first file gets the
     * number 01.
     */
    private var shots = 0

    @Before
    fun setUp() {
        // Must run before any activity is built, because it points the app at this server and
        // builds the graph that the activities find.
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun walksTheScreensNearTheStart() {
        val start = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        var started: Intent? = null
        // SingleActivity only records an intent for the log-in screen, so the loop keeps that
        // intent and the next line builds the activity from it.
        reach("the log-in screen") { shadowOf(start).nextStartedActivity.also { started = it } != null }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started).setup().get()
        reach("the landing page") { auth.getAuthFragment()?.view != null }
        screen("log-in landing", auth.window.decorView, R.id.login_button, R.id.registration_button)

        // the registration way: the agreement sheet, then the registration page
        tap(auth.findViewById(R.id.registration_button))
        var sheet: AuthAgreementBottomSheet? = null
        reach("the agreement sheet") { (auth.supportFragmentManager.findFragmentByTag("AgreementBS") as? AuthAgreementBottomSheet).also { sheet = it }?.view != null }
        // The sheet is a dialog in its own window, so its decor view is the root for sizes and
        // touches, while scope limits the scan to the sheet's own views.
        val sheetRoot = sheet!!.requireDialog().window!!.decorView
        screen("agreement sheet", sheetRoot, R.id.agreement_checkbox, R.id.continue_button, scope = sheet!!.requireView())
        // The box is ticked before continue is tapped, in the order a user follows.
        tap(sheetRoot.findViewById(R.id.agreement_checkbox))
        tap(sheetRoot.findViewById(R.id.continue_button))
        // The page counts as reached only once its phone field is enabled, not as soon as the
        // fragment is in place.
        reach("the registration page") { auth.getAuthFragment() is AuthFragmentReg && auth.findViewById<TextInputLayout>(R.id.phone)?.isEnabled == true }
        screen("registration page", auth.window.decorView, R.id.phone, R.id.registration_button)

        // back to the landing page and on to the log-in form and its region chooser
        auth.onBackPressedDispatcher.onBackPressed()
        // The button must be shown and laid out with a width above 0, since tap's check fails on a
        // 0 px view that has not had a layout pass yet.
        reach("the landing page again") { auth.getAuthFragment() !is AuthFragmentReg && auth.findViewById<View>(R.id.login_button)?.let { it.isShown && it.width > 0 } == true }
        tap(auth.findViewById(R.id.login_button))
        reach("the log-in form") { auth.getAuthFragment() is AuthFragmentLogin && auth.getAuthFragment()?.view != null }
        screen("log-in form", auth.window.decorView, R.id.prefix, R.id.phone, R.id.pass, R.id.login_button)
        // The prefix field's EditText is expected to start the region chooser for a result; the
        // next line fails when no such start was recorded.
        tap(auth.findViewById<TextInputLayout>(R.id.prefix).editText!!)
        val choice = shadowOf(auth).nextStartedActivityForResult?.intent ?: throw AssertionError("the prefix opened no region chooser")
        // Built by hand from the recorded intent, as the log-in screen was.
        val chooser = Robolectric.buildActivity(RegionActivity::class.java, choice).setup().get()
        val list = chooser.findViewById<ViewGroup>(R.id.content_list)
        reach("the regions") { list.childCount > 0 }
        screen("region chooser", chooser.window.decorView, R.id.content_list)
        // The first row stands for any region; picking it must finish the chooser, which the next
        // line checks through isFinishing.
        tap(list.getChildAt(0))
        assertTrue("a row of the region chooser picks no region", chooser.isFinishing)
        // Both activities of the first part are finished before logIn builds its own
        // SingleActivity and AuthActivity.
        auth.finish()
        start.finish()

        // after log-in: the main tabs (menu, chats, feed, wall, search) and what they open; as at
        // the app's start, the localization joins the graph, so that the search shows olga's title
        DVApplication.raiseL10n()
        // logIn registers PHONE, logs in through the form and waits for the main tabs; only the
        // SingleActivity is kept.
        val (main, _) = StandInStart.logIn(server)
        val mainRoot = main.window.decorView
        val tabs = main.findViewById<ViewGroup>(R.id.tabs_container)
        // A lambda, so each call reads the pages again: the child fragments of the main tabs
        // fragment change as the tabs switch.
        val pages = { main.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().flatMap { it.childFragmentManager.fragments } }
        StandInStart.register(server, OLGA)
        // The message goes from the second user to the logged-in user's id, so that a chat row
        // with the second user's name appears.
        server.sendMessage(OLGA, server.backend.getUserId(PHONE)!!, "hi from olga")
        // Finds the shown text equal to the second user's name and climbs its parents to the
        // direct child of a RecyclerView, the whole row, so the tap lands on the row; it returns
        // null while no such text is shown.
        val chat = { views(mainRoot).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "olga" && it.isShown }
            ?.let { text -> generateSequence<View>(text) { it.parent as? View }.first { it.parent is RecyclerView } } }
        reach("the chat with olga in the chats tab") { chat() != null }
        screen("chats tab", mainRoot, R.id.tabs_container, R.id.chats_list)

        // Indexes from the companion object; the menu tab opens a sliding panel instead of
        // switching the page.
        tap(tabs.getChildAt(MENU_TAB))
        val menu = main.findViewById<View>(R.id.menu_container)
        // The panel counts as open when its translationX is back to 0; the second tap on the same
        // tab slides it away, which shows as a non-zero translationX.
        reach("the menu") { menu.translationX == 0f }
        screen("menu", mainRoot, R.id.menu_container, scope = menu)
        tap(tabs.getChildAt(MENU_TAB))
        reach("the menu closed") { menu.translationX != 0f }

        tap(tabs.getChildAt(FEED_TAB))
        // isResumed leaves out a feed fragment that is kept but is not the current page.
        reach("the feed tab") { pages().any { it is FeedMainFragment && it.isResumed } }
        screen("feed tab", mainRoot, R.id.pager, R.id.tabs, R.id.btn_change_representation, R.id.btn_create_post)

        tap(tabs.getChildAt(WALL_TAB))
        reach("the wall tab") { pages().none { it is FeedMainFragment } }
        screen("wall tab", mainRoot, R.id.tabs_container)

        tap(tabs.getChildAt(SEARCH_TAB))
        // Waits both for the search page and for a shown text holding the second user's name,
        // because the results arrive after the page itself.
        reach("olga in the search tab") { pages().any { it is SearchUsersFragment && it.isResumed } && views(mainRoot).any { (it as? TextView)?.text?.contains("olga") == true && it.isShown } }
        screen("search tab", mainRoot, R.id.btn_filter, R.id.photo_line_container, R.id.search_list_container)
        tap(main.findViewById(R.id.btn_filter))
        var filter: DialogFragment? = null
        reach("the search filter") { (main.supportFragmentManager.findFragmentByTag(SearchFilterMainBottomSheetFragment.TAG) as? DialogFragment).also { filter = it }?.view != null }
        // No ids are named; only the shown views within the filter's own view are scanned.
        screen("search filter", filter!!.requireDialog().window!!.decorView, scope = filter!!.requireView())
        // Dismissed, so its window no longer lies over the main screen for the taps that follow.
        filter!!.dismiss()

        // the chats tab's row opens the chat with olga (the chat's screen is another walk's)
        tap(tabs.getChildAt(CHATS_TAB))
        reach("the chats tab again") { chat() != null }
        tap(chat()!!)
        // the screens started before (the region chooser) are in the same record
        reach("the chat") { generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == ProfileActivity::class.java.name } }
    }

    /** Waits for what a touch should bring, and fails if it doesn't come. */
    private fun reach(what: String, condition: () -> Boolean) {
        // met keeps the condition's last value, because idleUntil returns nothing and also stops
        // when its time runs out.
        var met = false
        idleUntil { condition().also { met = it } }
        assertTrue("$what: not reached", met)
    }

    /** Prints and draws the screen, then checks the named controls and all clickable views and texts shown in its scope (an open panel). */
    private fun screen(title: String, root: View, vararg ids: Int, scope: View = root) {
        // views that code places by their margins (the main button) move there at the next layout
        root.requestLayout()
        // Running the looper performs the layout that requestLayout scheduled, before anything is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        println("== $title")
        printView(root, 1)
        draw(title, root)
        // WIDTH and HEIGHT are in px: at xhdpi one dp is 2 px, so 360 x 740 dp gives 720 x 1480
        // px.
        assertEquals("$title: window width", WIDTH, root.width)
        assertEquals("$title: window height", HEIGHT, root.height)
        for (id in ids) {
            // The named ids are searched under root, not only under scope.
            val view = root.findViewById<View>(id) ?: throw AssertionError("$title: no ${name(id)}")
            check(title, view)
        }
        for (view in views(scope)) {
            // Skips hidden views and non-clickable groups, which only lay out; a clickable group,
            // such as a list row, is still checked.
            if (!view.isShown || view is ViewGroup && !view.isClickable) continue
            // A view that is not clickable is checked only if it is a TextView with text; empty
            // texts, pictures and plain views are left out.
            if (!view.isClickable && (view as? TextView)?.text.isNullOrEmpty()) continue
            if (scrolledAway(view)) continue
            check(title, view)
        }
    }

    /** A view in a list, pager or scroller, or moved away by code (a panel slid out), whose centre lies outside what that shows. */
    private fun scrolledAway(view: View): Boolean {
        val (x, y) = centre(view)
        // Walks from the view itself up through its parents. A holder is any scrolling container
        // or any view moved by translation, and the view counts as away when the holder shows no
        // part of itself or its visible rect misses the centre. For example, a panel slid out with
        // translationX -600 shows nothing, so every view in it is skipped.
        return generateSequence(view) { it.parent as? View }.any { holder ->
            (holder is RecyclerView || holder is AbsListView || holder is ViewPager || holder is ScrollView ||
                holder is NestedScrollView || holder is HorizontalScrollView || holder.translationX != 0f || holder.translationY != 0f) &&
                !Rect().let { holder.getGlobalVisibleRect(it) && it.contains(x, y) }
        }
    }

    /** Fails on a view that is 0 px, lies outside the window, or that a touch at its centre doesn't reach. */
    private fun check(title: String, view: View) {
        val what = "$title: ${describe(view)}"
        assertTrue("$what is not shown", view.isShown)
        assertTrue("$what is 0 px", view.width > 0 && view.height > 0)
        // The top-left corner in window px; a view at x 700 that is 40 px wide ends at 740, past
        // 720, and fails.
        val at = IntArray(2).also(view::getLocationInWindow)
        assertTrue("$what lies outside the 360 x 740 dp window",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= WIDTH && at[1] + view.height <= HEIGHT)
        val (x, y) = centre(view)
        // For a clickable view only touch-taking views count. For a text, a view that draws there
        // also counts, so a text under a picture fails, while one under an overlay that draws
        // nothing passes.
        val hit = hitAt(view.rootView, x, y, touchOnly = view.isClickable)
        // Passes when the hit is the view or a descendant of it, since a row's child may take the
        // touch for the row. A non-clickable view also passes when the hit is an ancestor, such as
        // the clickable row that holds a text.
        val reached = hit != null && (hit.within(view) || !view.isClickable && view.within(hit))
        assertTrue("$what: a touch at its centre reaches ${hit?.let(::describe)}", reached)
    }

    /** Touches the view at its centre, as a finger does, through its window's root. */
    private fun tap(view: View) {
        // The tap goes through the same checks first, so a control that a finger couldn't reach
        // fails here instead of missing the touch.
        check("tap", view)
        val (x, y) = centre(view)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Coordinates are window px, and the events go to the root view, whose coordinates
            // match the window's.
            val event = MotionEvent.obtain(time, time + 50, action, x.toFloat(), y.toFloat(), 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Runs what the click posted, such as fragment transactions and activity starts, before
        // the caller looks for its result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view's centre in its window. */
    private fun centre(view: View): Pair<Int, Int> {
        val at = IntArray(2).also(view::getLocationInWindow)
        // Integer halves: a view 45 px wide at x 10 has its centre at x 32.
        return (at[0] + view.width / 2) to (at[1] + view.height / 2)
    }

    /**
     * The view that a touch at the point reaches, searched as touches are dispatched (topmost
     * first); unless touchOnly, also a view drawn there on top (a text, a picture, a background).
     */
    private fun hitAt(view: View, x: Int, y: Int, touchOnly: Boolean): View? {
        // Invisible, gone and fully transparent views, with all of their children, are never hit.
        if (view.visibility != View.VISIBLE || view.alpha == 0f) return null
        // A view whose visible rect misses the point is skipped together with its subtree.
        if (!Rect().let { view.getGlobalVisibleRect(it) && it.contains(x, y) }) return null
        if (view is ViewGroup) {
            val children = (0 until view.childCount).map(view::getChildAt).withIndex()
                .sortedWith(compareBy({ it.value.z }, { it.index })).map { it.value }
            // The first child that yields a hit wins; the group itself is considered only when
            // none of its children does.
            for (child in children.asReversed()) hitAt(child, x, y, touchOnly)?.let { return it }
        }
        // A Compose host view counts as taking touches although it is not clickable, since it
        // handles touches inside itself.
        val takes = view.isClickable || view.isLongClickable || view.javaClass.simpleName == "AndroidComposeView"
        val draws = view.background != null || (view as? TextView)?.text?.isNotEmpty() == true || (view as? ImageView)?.drawable != null
        // A view that takes touches always qualifies; a view that only draws qualifies only when
        // touchOnly is false.
        return view.takeIf { takes || !touchOnly && draws }
    }

    /**
     * Also true when this is other itself.
     */
    private fun View.within(other: View): Boolean = generateSequence(this) { it.parent as? View }.any { it === other }

    /**
     * Pre-order: the view first, then each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * An id with no resource entry falls back to its number.
     */
    private fun name(id: Int): String = runCatching { "#" + RuntimeEnvironment.getApplication().resources.getResourceEntryName(id) }.getOrDefault("#$id")

    private fun describe(view: View): String {
        // Ids of 0 and below, such as View.NO_ID, get no name.
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val at = IntArray(2).also(view::getLocationInWindow)
        // Px are halved into dp at xhdpi: a view 720 px wide reads 360dp.
        return view.javaClass.simpleName + id + text + " [${at[0] / 2},${at[1] / 2} ${view.width / 2}x${view.height / 2}dp]"
    }

    private fun printView(view: View, depth: Int) {
        // Invisible and gone views are left out together with their subtrees.
        if (view.visibility != View.VISIBLE) return
        println("  ".repeat(depth) + describe(view))
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), depth + 1)
    }

    /** Draws the screen into target/walk/, to look at; nothing checks the picture. */
    private fun draw(title: String, root: View) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Black first, so parts of the window that draw nothing show as black in the picture.
        bitmap.eraseColor(Color.BLACK)
        root.draw(Canvas(bitmap))
        val dir = File("target/walk").apply { mkdirs() }
        // Spaces become dashes, and the fourth screen, "log-in form", is written as
        // 04-log-in-form.png.
        File(dir, "%02d-%s.png".format(++shots, title.replace(' ', '-'))).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The tab indexes are child positions in tabs_container.
     */
    private companion object {
        // MainTabsPresenter's tabs
        const val MENU_TAB = 0
        const val CHATS_TAB = 1
        const val FEED_TAB = 2
        const val WALL_TAB = 3
        const val SEARCH_TAB = 4
        /**
         * An 11-digit number starting with 7, matching the RU region that StandInStart.start sets;
         * it differs from PHONE only in its last digit.
         */
        const val OLGA = "79001234568"
        // 360 x 740 dp at xhdpi
        const val WIDTH = 720
        const val HEIGHT = 1480
    }
}
