package drug.vokrug.activity.auth

import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput
import drug.vokrug.dagger.Components
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding's avatar step opens the auth screen on the profile data page, filled from the user. */
@RunWith(RobolectricTestRunner::class)
class ProfileDataPageTest {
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
    fun showsTheProfileDataPage() {
        val (activity, _) = logIn(server)
        Components.getOnboardingNavigator().launchSetupAvatar(activity)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { (auth.getAuthFragment() as? AuthFragmentData)?.view != null }
        ScreenPrinter.print("profile data page", auth)
        assertEquals("nick", auth.findViewById<FilledOutlinedTextInput>(R.id.nick).editText!!.text.toString())
    }
}
