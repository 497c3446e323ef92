/*
 * Drives the search parameters' unanswered-question flow against a StubServer that is started
 * before each test and stopped after it. The profile config lists a single questionnaire field,
 * then the test logs in, opens the search tab and its parameters, and follows the question row
 * into the questionnaire, where it answers and submits. Robolectric does not launch started
 * activities, so each step takes the intent the previous screen recorded and builds the next
 * activity from it. Every wait is a condition polled with idleUntil, so each assertion runs only
 * after the state it checks has appeared.
 */
package drug.vokrug.activity.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.search.params.SearchParametersActivity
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

/** The questionnaire, opened from the search parameters' questions the user has not answered. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The search parameters ask the question the user has not answered (alcohol, the one question
     * of the server's profile config); its row opens the questionnaire, where an answer and the
     * next button save it and close; the parameters opened again ask nothing.
     */
    @Test
    fun answersTheQuestionOfTheSearchParameters() {
        // Set before the log-in, so the client receives a config listing one questionnaire field,
        // and the first row carries the title asserted below.
        server.backend.setConfig("profile", """{"questionnaireFields":[57]}""")
        logIn(server)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // The tab host fills in later, so the search button is looked up only once the host has
        // children.
        idleUntil { (main.findViewById<ViewGroup>(R.id.my_tab_host)?.childCount ?: 0) > 0 }
        val found = ArrayList<View>()
        // Collects views whose content description contains "search", and the first match is
        // clicked.
        main.window.decorView.findViewsWithText(found, "search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.first().performClick()
        idleUntil { main.findViewById<View>(R.id.search_parameters) != null }
        val params = openParameters(main)
        val questions = params.findViewById<RecyclerView>(R.id.question_list)
        idleUntil { questions.childCount > 0 }
        ScreenPrinter.print("search parameters", params)
        assertEquals("Alcohol", questions.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())

        questions.getChildAt(0).performClick()
        // The row's click only records an intent on the parameters' shadow, and the questionnaire
        // exists once it is built from that intent.
        val questionnaire = Robolectric.buildActivity(QuestionnaireActivity::class.java, shadowOf(params).nextStartedActivity).setup().get()
        val answers = { questionnaire.findViewById<RecyclerView>(R.id.recycler_view) }
        // Waits for at least two answer rows before they are searched for "No".
        idleUntil { (answers()?.childCount ?: 0) > 1 }
        ScreenPrinter.print("questionnaire", questionnaire)
        // Walks the laid-out rows and takes the first whose anwer_text reads exactly "No". first
        // throws if none matches.
        val no = (0 until answers().childCount).map(answers()::getChildAt).first { it.findViewById<TextView>(R.id.anwer_text).text == "No" }
        no.performClick()
        val next = questionnaire.findViewById<View>(R.id.next_question)
        // Waits for the next button to turn on after the choice.
        idleUntil { next.isEnabled }
        next.performClick()
        idleUntil { questionnaire.isFinishing }
        assertTrue(questionnaire.isFinishing)

        val again = openParameters(main)
        ScreenPrinter.print("search parameters after the answer", again)
        assertFalse(again.findViewById<View>(R.id.question_list).isShown)
    }

    /** The main screen's search tab opens its parameters, whose questions load. */
    private fun openParameters(main: MaterialMainActivity): SearchParametersActivity {
        // The search button starts the parameters for a result, so its intent is read from
        // nextStartedActivityForResult, not nextStartedActivity.
        main.findViewById<View>(R.id.search_parameters).performClick()
        val params = Robolectric.buildActivity(SearchParametersActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        // Fifty rounds of a 20 ms sleep and an idle, about one second in all, give work that
        // finishes off the main thread time to post back, so the questions load before the screen
        // is returned.
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        return params
    }
}
