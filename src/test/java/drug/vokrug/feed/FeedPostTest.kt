/*
 * Robolectric tests of the feed post screen, each against a StubServer started for it and stopped
 * after it. Every test logs in, registers OLGA, adds her post and subscribes PHONE to her, and
 * sometimes adds her comment through requestAs. It then taps the third tab of tabs_container to
 * load the feed, starts FeedPostActivity for that post and gets the started activity through
 * ChatSteps.startedNext. The checks look for lines such as "olga Cold water?" in the texts of a
 * window's decor view, and idleUntil polls until the expected line appears.
 */
package drug.vokrug.feed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.startedNext
import drug.vokrug.messaging.ChatSteps.texts
import drug.vokrug.messaging.ChatSteps.views
import drug.vokrug.uikit.widget.swipemenu.SwipeMenuAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feed post screen: a post of the feed opens with its comments, and the user's comment goes to the server and shows there. */
@RunWith(RobolectricTestRunner::class)
class FeedPostTest {
    /**
     * Created in setUp and stopped in tearDown for every test.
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

    /** Olga's post, which she commented, opens on the post screen (FeedNavigator.showComments' start) from the feed the tab loaded. */
    @Test
    fun commentsAPostOfTheFeed() {
        // logIn returns a pair, and only the main activity is used here.
        val (activity, _) = logIn(server)
        StandInStart.register(server, OLGA)
        val postId = server.backend.addPost(OLGA, "Hello from the river")
        // The subscription puts Olga's post in the user's subscription feed, which matches the
        // FeedType.SUBSCRIPTION passed when the post screen starts.
        server.backend.addSubscription(StandInStart.PHONE, OLGA)
        // The comment is sent as Olga before the feed loads, so the server already holds it when
        // the post screen asks for comments.
        server.requestAs(OLGA, 302, arrayOf<Any?>(postId, 0L, "Cold water?"))
        // Child 2 is the third tab. The post screen is only started once Olga's post shows in this
        // feed.
        activity.findViewById<ViewGroup>(R.id.tabs_container).getChildAt(2).performClick()
        idleUntil { "olga Hello from the river" in texts(activity.window.decorView) }

        FeedPostActivity.start(activity, FeedType.SUBSCRIPTION, postId)
        // startedNext takes the intent that FeedPostActivity.start put out and builds the activity
        // from it.
        val post = startedNext(activity, FeedPostActivity::class.java)
        idleUntil { "olga Cold water?" in texts(post.window.decorView) }
        assertTrue("olga Hello from the river" in texts(post.window.decorView))
        post.findViewById<EditText>(R.id.input).setText("Nice river")
        post.findViewById<View>(R.id.btn_main_action).performClick()
        // The logged-in user's comment shows under the name nick once the server has taken it.
        idleUntil { "nick Nice river" in texts(post.window.decorView) }
        ScreenPrinter.print("post", post)
        assertTrue("olga Cold water?" in texts(post.window.decorView))
        // Olga's one comment and the user's one comment make the 2 that the server count below
        // expects.
        assertTrue("nick Nice river" in texts(post.window.decorView))
        // the post's comments as the server keeps them
        assertEquals(2, (server.requestAs(OLGA, 299, arrayOf<Any?>(postId, 0L, 0L, 10L, 0L))[1] as Array<*>).size)
    }

    /** The user's comment written on the post screen shows under the post in the feed tab. */
    @Test
    fun theFeedShowsTheUsersComment() {
        val (activity, _) = logIn(server)
        StandInStart.register(server, OLGA)
        val postId = server.backend.addPost(OLGA, "Hello from the river")
        server.backend.addSubscription(StandInStart.PHONE, OLGA)
        // Olga posts no comment in this test, so the post screen waits for the post text itself.
        activity.findViewById<ViewGroup>(R.id.tabs_container).getChildAt(2).performClick()
        idleUntil { "olga Hello from the river" in texts(activity.window.decorView) }
        FeedPostActivity.start(activity, FeedType.SUBSCRIPTION, postId)
        val post = startedNext(activity, FeedPostActivity::class.java)
        idleUntil { "olga Hello from the river" in texts(post.window.decorView) }
        post.findViewById<EditText>(R.id.input).setText("Nice river")
        post.findViewById<View>(R.id.btn_main_action).performClick()
        // The wait is on the main activity's window, not the post screen's, so the comment has to
        // reach the feed tab's view as well.
        idleUntil { "nick Nice river" in texts(activity.window.decorView) }
        assertTrue("nick Nice river" in texts(activity.window.decorView))
    }

    /** The complaint of Olga's comment's swipe menu opens the choice of reasons. */
    @Test
    fun reportsAComment() {
        val (activity, _) = logIn(server)
        StandInStart.register(server, OLGA)
        val postId = server.backend.addPost(OLGA, "Hello from the river")
        server.backend.addSubscription(StandInStart.PHONE, OLGA)
        server.requestAs(OLGA, 302, arrayOf<Any?>(postId, 0L, "Cold water?"))
        activity.findViewById<ViewGroup>(R.id.tabs_container).getChildAt(2).performClick()
        idleUntil { "olga Hello from the river" in texts(activity.window.decorView) }
        FeedPostActivity.start(activity, FeedType.SUBSCRIPTION, postId)
        val post = startedNext(activity, FeedPostActivity::class.java)
        idleUntil { "olga Cold water?" in texts(post.window.decorView) }
        // This is the first RecyclerView with a SwipeMenuAdapter among all views of the post
        // screen. The next line's single() needs that menu to hold exactly one item, and that
        // item's onClick is the complaint.
        val menu = views(post.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is SwipeMenuAdapter }
        (menu.adapter as SwipeMenuAdapter).currentList.single().onClick()
        // The dialog is looked up by tag on each call, so the lambda returns null until the dialog
        // is added.
        val reasons = { post.supportFragmentManager.findFragmentByTag("drug.vokrug.navigation.TAG_REPORT_COMMENT_DIALOG") }
        idleUntil { reasons() != null }
        assertNotNull(reasons())
    }
}
