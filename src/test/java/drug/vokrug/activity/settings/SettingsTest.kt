package drug.vokrug.activity.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.dagger.Components
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen of the main menu: a switched privacy setting reaches the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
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
    fun switchedSettingReachesTheServer() {
        val (main, _) = logIn(server)
        // The notification centre of the menu tab opens no settings yet; the main menu's navigator does.
        Components.getMainScreenNavigator().openSettingsFragment(main)
        val settings = open(main, "settings")
        // The preference's key is the text of its string resource, so the row is found by that
        // string.
        row(settings, settings.getString(R.string.privacy)).performClick()
        val privacy = open(settings, "privacy settings")
        row(privacy, privacy.getString(R.string.rating_privacy)).performClick()
        // The switch reaches the server asynchronously; this waits until the server holds a value.
        idleUntil { server.backend.getSetting(PHONE, RATING_PRIVACY) != null }
        // The server keeps the switched value as the string "1".
        assertEquals("1", server.backend.getSetting(PHONE, RATING_PRIVACY))
    }

    private fun open(from: Activity, title: String): FragmentActivity {
        // Each settings level is a PreferenceFragmentActivity started by the one before it.
        val screen = Robolectric.buildActivity(PreferenceFragmentActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ScreenPrinter.print(title, screen)
        return screen
    }

    /** The row of the settings list that shows the preference of the key. */
    private fun row(screen: FragmentActivity, key: String): View {
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.settings_fragment) as PreferenceFragmentCompat
        val preference = fragment.findPreference<Preference>(key)!!
        // the list lays out the rows it shows: the row is scrolled to first
        fragment.scrollToPreference(preference)
        shadowOf(Looper.getMainLooper()).idle()
        val title = preference.title
        // The row is matched by its title, because list children carry no preference key; first()
        // fails if the row is not laid out.
        return (0 until fragment.listView.childCount).map(fragment.listView::getChildAt)
            .first { it.findViewById<TextView>(android.R.id.title)?.text == title }
    }

    private companion object {
        /**
         * The server's setting key that getSetting reads for rating privacy.
         */
        const val RATING_PRIVACY = 37L
    }
}
