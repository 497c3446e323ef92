/*
 * Drives one ignore round trip through the UI against a StubServer that setUp starts and tearDown
 * stops, so no server state carries over between tests. The test ignores the OLGA user from her
 * profile menu. It checks the backend's ignore set and that her message never reaches the user.
 * Then it walks from the main screen through the drawer's settings to the blacklist screen, and
 * removes her there. Each asynchronous step is awaited with idleUntil polling on backend or view
 * state, and each later screen is taken from the one before it.
 */
package drug.vokrug.activity.blacklist

import android.view.View
import androidx.preference.Preference
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.blacklist.presentation.BlackListActivity
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.activity.settings.MainPreferenceFragment
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.messaging.ChatSteps.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user ignored from the chat menu stops reaching the user, shows in the settings' blacklist and is taken off there. */
@RunWith(RobolectricTestRunner::class)
class BlackListTest {
    /**
     * Assigned in setUp before each test; lateinit, so reading it before setUp has run throws.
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

    @Test
    fun ignoresAUserAndTakesThemOffTheBlacklist() {
        // Only the profile screen is kept; the first component of the returned pair is not used.
        val (_, profile) = ChatSteps.openOlgasProfile(server)
        // The signed-in user's id, needed below to read what the backend delivered to them; !!
        // fails the test if the lookup returns null.
        val me = server.backend.getUserId(PHONE)!!
        // Fires the profile's ignore menu item through its Robolectric shadow, without opening the
        // overflow menu.
        shadowOf(profile).clickMenuItem(R.id.menu_ignore)
        ChatSteps.confirm(profile)
        // The ignore request completes asynchronously, so poll until the set for PHONE has an
        // entry before asserting its exact content.
        idleUntil { server.backend.getIgnored(PHONE).isNotEmpty() }
        // Exactly OLGA's id and nothing else: a wrong or extra entry fails here.
        assertEquals(setOf(server.backend.getUserId(OLGA)), server.backend.getIgnored(PHONE))
        assertTrue(profile.isFinishing)
        // the server keeps olga's messages from the user
        server.sendMessage(OLGA, me, "hi")
        // An empty list, not just the absence of "hi": any message delivered to the user fails the
        // check.
        assertEquals(emptyList<String>(), server.backend.getMessagesTo(me))

        // the drawer's settings, then their blacklist entry
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // A lambda rather than a value, so the drawer row is looked up again on every poll until
        // it appears.
        val settingsEntry = { main.window.decorView.findViewWithTag<View>(DrawerTag.SETTINGS) }
        idleUntil { settingsEntry() != null }
        settingsEntry()!!.performClick()
        val settings = ChatSteps.startedNext(main, PreferenceFragmentActivity::class.java)
        // single() fails if the settings screen holds no MainPreferenceFragment or more than one.
        val preferences = settings.supportFragmentManager.fragments.filterIsInstance<MainPreferenceFragment>().single()
        // The preference is found by the string resource used as its key, and !! fails the test if
        // no preference has that key.
        preferences.findPreference<Preference>(settings.getString(R.string.blacklist_management))!!.performClick()
        val blacklist = ChatSteps.startedNext(settings, BlackListActivity::class.java)
        // Nullable and re-evaluated per poll, since the blacklist rows appear only after the
        // screen has started.
        val unignore = { blacklist.findViewById<View?>(R.id.unignore) }
        idleUntil { unignore() != null }
        // Printed before the text assertion, so the screen is on record even if that assertion
        // fails.
        ScreenPrinter.print("blacklist", blacklist)
        // A substring match, so any shown text containing olga passes.
        assertTrue(texts(blacklist.window.decorView).any { "olga" in it })
        unignore()!!.performClick()
        // Removal is asynchronous too; wait for the set to empty before asserting it.
        idleUntil { server.backend.getIgnored(PHONE).isEmpty() }
        assertEquals(emptySet<Long>(), server.backend.getIgnored(PHONE))
    }
}
