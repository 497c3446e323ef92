package drug.vokrug.activity.feedback

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.uikit.dialog.ConfirmDialog
import io.reactivex.processors.FlowableProcessor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Feedback: the screen (which nothing built opens: UserActions.sendFeedback has no caller, so it starts as declared)
 * sends the typed text to the system user (UsersRepository.getSystemUserId); the stand-in keeps it.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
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
    fun sendsFeedbackToTheSupportUser() {
        // The log-in comes first: without a user the screen finishes at once, as the next test
        // shows.
        logIn(server)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // the screen listens to its panel from the IO thread
        idleUntil { (feedback.messagePanel!!.eventFlow as FlowableProcessor<*>).hasSubscribers() }
        feedback.findViewById<EditText>(R.id.input).setText("the app is fine")
        feedback.findViewById<View>(R.id.btn_main_action).performClick()
        // Waits for the message to reach the server before asserting the exact list.
        idleUntil { server.backend.getMessagesTo(StubBackend.SYSTEM_USER_ID).isNotEmpty() }
        ScreenPrinter.print("feedback", feedback)
        // An exact list, so a second or altered message to the system user fails the test.
        assertEquals(listOf("the app is fine"), server.backend.getMessagesTo(StubBackend.SYSTEM_USER_ID))
        // the thanks dialog, whose dismissal closes the screen
        assertTrue(feedback.supportFragmentManager.fragments.single() is ConfirmDialog)
    }

    /** Without a signed-in user the screen can't work: it goes back to the launcher. */
    @Test
    fun returnsToTheLauncherWithoutAUser() {
        // No logIn here, so the screen starts without a user.
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        assertTrue(feedback.isFinishing)
        // Asserts equality, not containment: the intent may carry CLEAR_TOP and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(feedback).nextStartedActivity.flags)
    }
}
