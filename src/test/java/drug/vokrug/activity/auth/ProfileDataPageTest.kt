/*
 * Drives the onboarding avatar step against a fresh stub server per test and checks the auth
 * screen's profile data page. Each test logs in and lets the onboarding navigator record an intent
 * for AuthActivity. It then builds that activity from the intent with Robolectric and waits until
 * an AuthFragmentData page has a view. Results are read back from the server through profile(),
 * whose answer is an array of arrays indexed by position: 1 holds texts, 3 the sex flag and 4 the
 * birthday numbers.
 */
package drug.vokrug.activity.auth

import android.view.View
import com.google.android.material.button.MaterialButton
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.app.DVApplication
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput
import drug.vokrug.dagger.Components
import java.util.concurrent.TimeUnit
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

/** The onboarding's avatar step opens the auth screen on the profile data page, filled from the user, and saves what is typed there. */
@RunWith(RobolectricTestRunner::class)
class ProfileDataPageTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // A new server per test keeps users and saved profiles from leaking between tests, so
        // tearDown must stop it.
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The typed birthday takes the server's mask and parses; a nick the page refuses keeps save off; save sends nick, birthday and sex. */
    @Test
    fun savesTheTypedProfileData() {
        DVApplication.raiseL10n()
        val (activity, _) = logIn(server)
        Components.getOnboardingNavigator().launchSetupAvatar(activity)
        // Robolectric does not start the next screen by itself, so the intent that
        // launchSetupAvatar recorded on the logged-in activity is taken and run through setup().
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The page appears asynchronously; without this wait the findViewById calls below return
        // null and the !! throws.
        idleUntil { (auth.getAuthFragment() as? AuthFragmentData)?.view != null }
        ScreenPrinter.print("profile data page", auth)
        val nick = auth.findViewById<FilledOutlinedTextInput>(R.id.nick).editText!!
        // The nick field starts filled from the logged-in user.
        assertEquals("nick", nick.text.toString())
        val birthday = auth.findViewById<FilledOutlinedTextInput>(R.id.birthday).editText!!
        birthday.setText("")
        "23041994".forEach { birthday.append(it.toString()) }
        assertEquals("23.04.1994", birthday.text.toString())
        auth.findViewById<View>(R.id.female).performClick()
        val save = auth.findViewById<View>(R.id.save)
        // Each refused nick is the assertion message, so a failure names the nick that wrongly
        // turned save on.
        for (refused in listOf("Al", "Anna1")) {
            nick.setText(refused)
            assertFalse(refused, save.isEnabled)
        }
        nick.setText("Anna")
        assertTrue(save.isEnabled)
        save.performClick()
        val id = Components.getIUserUseCases().getCurrentUserId()
        // Saving reaches the server asynchronously, so the server is polled until index 1 reads
        // back "Anna"; asserting at once could read the old profile.
        idleUntil { (profile(id)[1] as Array<*>)[0] == "Anna" }
        val saved = profile(id)
        assertEquals("Anna", (saved[1] as Array<*>)[0])
        // False at index 3 follows the female click. The birthday at index 4 reads back as year,
        // month and day, with the month counted from zero: 23.04.1994 becomes 1994, 3, 23.
        assertEquals(false, (saved[3] as Array<*>)[0])
        assertEquals(listOf(1994L, 3L, 23L), ((saved[4] as Array<*>)[0] as Array<*>).toList())
    }

    /** A user whose saved sex is female finds the female button checked when the page opens again. */
    @Test
    fun opensAgainWithTheSavedSex() {
        DVApplication.raiseL10n()
        val (activity, _) = logIn(server)
        Components.getOnboardingNavigator().launchSetupAvatar(activity)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { (auth.getAuthFragment() as? AuthFragmentData)?.view != null }
        auth.findViewById<FilledOutlinedTextInput>(R.id.birthday).editText!!.apply { setText(""); "23041994".forEach { append(it.toString()) } }
        auth.findViewById<View>(R.id.female).performClick()
        auth.findViewById<FilledOutlinedTextInput>(R.id.nick).editText!!.setText("Anna")
        auth.findViewById<View>(R.id.save).performClick()
        val id = Components.getIUserUseCases().getCurrentUserId()
        // Waiting until the server holds the sex ensures the second page fills from the saved
        // profile, not the old one.
        idleUntil { (profile(id)[3] as Array<*>)[0] == false }
        // The first recorded intent was already taken, so nextStartedActivity below returns the
        // intent of this second launch.
        Components.getOnboardingNavigator().launchSetupAvatar(activity)
        val again = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { (again.getAuthFragment() as? AuthFragmentData)?.view != null }
        assertTrue(again.findViewById<MaterialButton>(R.id.female).isChecked)
        assertFalse(again.findViewById<MaterialButton>(R.id.male).isChecked)
    }

    /** The server's profile answer (31): texts, numbers, flags, number arrays. */
    private fun profile(id: Long) = Components.getNetworkComponent().getIServerDataSource()
        .request(31, arrayOf<Any>(id, true), true).timeout(10, TimeUnit.SECONDS).blockingGet()
}
