/*
 * Robolectric tests that reach the zone quiz the way a user would, through the zone-choice deep
 * link. Each test gets a fresh StubServer in setUp, which tearDown stops. openQuiz logs in against
 * that server and opens the main activity with the link. It then builds the quiz activity from the
 * intent the main activity started, and waits until a question is shown. Only after that do the
 * tests click answer buttons or press back.
 */
package drug.vokrug.zone.quiz.presentation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.uikit.dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The zone quiz, which the app's zone-choice link opens on the main screen. */
@RunWith(RobolectricTestRunner::class)
class ZoneQuizTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        // Stopping the server after every test means the next test's setUp starts from a new one.
        server.stop()
    }

    /** Each answer brings the next question; after the last the finish view replaces the quiz, and its button closes. */
    @Test
    fun answersTheQuizToTheEnd() {
        val quiz = openQuiz()
        val question = quiz.findViewById<TextView>(R.id.label_question)
        val first = question.text.toString()
        quiz.findViewById<View>(R.id.btn_positive).performClick()
        // The question text must change right after the first click, which shows the answer moved
        // the quiz on.
        assertFalse(first == question.text.toString())
        // The test expects the quiz to end after exactly three answers, one through each of the
        // three buttons.
        quiz.findViewById<View>(R.id.btn_neutral).performClick()
        quiz.findViewById<View>(R.id.btn_negative).performClick()
        ScreenPrinter.print("zone quiz finished", quiz)
        assertFalse(quiz.findViewById<View>(R.id.area_quiz).isShown)
        val finish = quiz.findViewById<View>(R.id.finish)
        assertEquals("zone_choice_result", finish.findViewById<TextView>(R.id.text).text.toString())
        finish.findViewById<View>(R.id.button).performClick()
        // isFinishing is true once finish has been called on the activity, so this shows the
        // finish button closed the screen.
        assertTrue(quiz.isFinishing)
    }

    /** Back before the last answer asks whether to leave, and the screen stays. */
    @Test
    fun backBeforeTheEndAsks() {
        val quiz = openQuiz()
        quiz.findViewById<View>(R.id.btn_positive).performClick()
        // The suppression only silences the deprecation warning on onBackPressed.
        @Suppress("DEPRECATION") quiz.onBackPressed()
        // Fragment transactions may commit later, so the test waits for the dialog before it
        // asserts.
        idleUntil { quiz.supportFragmentManager.fragments.any { it is ConfirmDialog } }
        assertTrue(quiz.supportFragmentManager.fragments.any { it is ConfirmDialog })
        assertFalse(quiz.isFinishing)
    }

    private fun openQuiz(): ZoneQuizActivity {
        logIn(server)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("drugvokrug://zone_choice"))
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, link).setup().get()
        // the notification permission request comes first
        val started = generateSequence { shadowOf(main).nextStartedActivity }.last()
        // nextStartedActivity gives null once no started intents remain, so the sequence drains
        // them all and last keeps the final one. The assert checks that this final intent targets
        // the quiz.
        assertEquals(ZoneQuizActivity::class.java.name, started.component!!.className)
        // The quiz is built from the very intent the main activity started, so it receives
        // whatever that intent carries.
        val quiz = Robolectric.buildActivity(ZoneQuizActivity::class.java, started).setup().get()
        // The question is not there right after setup, so this waits for non-empty label text. The
        // safe calls treat a missing view or missing text as not ready yet.
        idleUntil { quiz.findViewById<TextView>(R.id.label_question)?.text?.isNotEmpty() == true }
        ScreenPrinter.print("zone quiz", quiz)
        return quiz
    }
}
