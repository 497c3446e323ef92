package drug.vokrug.feed.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.dagger.Components
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list of the users one subscribes to, which the app asks for at log-in (322). */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsListTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** A user subscribed to another before logging in; the subscriptions sheet of the profile lists that user. */
    @Test
    fun listsTheUsersSubscribedTo() {
        val other = "79001234568"
        // The subscription is set up in the block that runs before log-in. That way the server
        // already holds it when the app asks for the list at log-in.
        val (activity, _) = logIn(server) {
            StandInStart.register(server, other)
            server.backend.addSubscription(StandInStart.PHONE, other)
        }
        fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

        // what the profile's subscriptions count opens (ProfileSubscriptionsDataNavigator)
        Components.getSubscriptionsNavigator().openSubscriptions(activity)
        // The sheet is looked up by its tag on every check because it is added later. Its view
        // stays null until the fragment has been created.
        val sheet = { activity.supportFragmentManager.findFragmentByTag("SubscriptionsBottomSheetFragment")?.view }
        // The "== true" turns "no sheet yet" (null) into false, so the wait keeps going.
        val shown = { sheet()?.let { texts(it).contains("olga") } == true }
        idleUntil(shown)
        ScreenPrinter.print("subscriptions sheet", activity)
        assertTrue(shown())
    }
}
