package drug.vokrug.activity.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerheader.presentation.DrawerHeaderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The questionnaire, opened from the own profile's about-myself questions. */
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

    @Test
    fun answersAQuestion() {
        logIn(server)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        val header = { main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<DrawerHeaderFragment>().firstOrNull() }
        idleUntil { header()?.isViewModelInitialized == true }
        header()!!.viewModel.showUserProfile(main)
        val started = shadowOf(main).nextStartedActivity
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, started).setup().get()
        idleUntil { texts(profile.window.decorView).contains("nick") }
        StandInStart.idleUntil { false }
        ScreenPrinter.print("own profile", profile)
    }

    private fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())
}
