/*
 * Covers the own profile and the account screens reached from its menu and from settings, each
 * test against a fresh stub server. Tests either open the profile through openOwnProfile or log in
 * with logIn. They move from one activity to the next by building it from the intent the previous
 * one queued, through started or fromMenu, and wait on asynchronous screens and server state with
 * idleUntil. Results are checked on screen and on the server side, through the stub backend's
 * accessors or through raw requests made by logsIn and profileTexts. confirm finds the resumed
 * ConfirmDialog that several flows use to show an answer.
 */
package drug.vokrug.activity.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.profile.ProfileSteps.openOwnProfile
import drug.vokrug.activity.profile.ProfileSteps.select
import drug.vokrug.activity.profile.ProfileSteps.texts
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.textfield.TextInputLayout
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.auth.ChangePhoneActivity
import drug.vokrug.saa.presentation.SingleActivity
import drug.vokrug.activity.auth.ChangePhoneCompleteActivity
import drug.vokrug.activity.auth.ChangePhoneDescriptionActivity
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.activity.FragmentViewerActivity
import drug.vokrug.activity.changepassword.ChangePasswordActivity
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.activity.settings.PreferenceFragmentActivity
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode
import drug.vokrug.activity.delete.DeleteProfileActivity
import drug.vokrug.dagger.Components
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.dialog.EditDateDialog
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The own profile, opened from the main screen's drawer header, and the account jobs of its menu. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {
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
    fun opensFromTheDrawerAndShowsTheUserFields() {
        val profile = openOwnProfile(server)
        assertTrue(texts(profile.window.decorView).contains("nick"))
    }

    @Test
    fun editsTheName() {
        val profile = openOwnProfile(server)
        // The name row is found by its view tag; its tap opens a dialog fragment tagged
        // "editNameDialog".
        profile.window.decorView.findViewWithTag<View>(MyProfileDataType.NAME).performClick()
        val sheet = { profile.supportFragmentManager.findFragmentByTag("editNameDialog")?.view }
        // Waits for the action button rather than just the fragment, since the fragment can be
        // found before its view is built.
        idleUntil { sheet()?.findViewById<View>(R.id.btn_main_action) != null }
        sheet()!!.findViewById<EditText>(R.id.input).setText("Anna")
        sheet()!!.findViewById<View>(R.id.btn_main_action).performClick()
        idleUntil { "Anna" in texts(profile.window.decorView) }
        ScreenPrinter.print("own profile after the edit", profile)
        assertTrue("Anna" in texts(profile.window.decorView))
        // another user's view of the profile: the server's profile answer
        val id = Components.getIUserUseCases().getCurrentUserId()
        // The server is polled on its own because the screen showing the new name does not prove
        // the server already holds it.
        idleUntil { "Anna" in profileTexts(id) }
        assertTrue("Anna" in profileTexts(id))
    }

    @Test
    fun changesThePassword() {
        val screen = fromMenu<ChangePasswordActivity>(openOwnProfile(server), R.id.menu_change_pass)
        // Read before the change so that the old password can later be shown to fail.
        val old = server.backend.getPassword(PHONE)!!
        // A wrong old password is refused first, on the same screen that then takes the real one;
        // changePassword clears the earlier answer's dialog each time.
        assertEquals("incorrect_old_pass", changePassword(screen, "000000", "654321"))
        assertEquals("pass_was_changed", changePassword(screen, old, "654321"))
        // logsIn returns the first element of the log-in answer, expected true for the new
        // password and false for the old one.
        assertEquals(true, logsIn("654321"))
        assertEquals(false, logsIn(old))
    }

    @Test
    fun deletesTheProfile() {
        val screen = fromMenu<DeleteProfileActivity>(openOwnProfile(server), R.id.menu_delete_me)
        screen.findViewById<android.widget.RadioButton>(R.id.answer_delete_profile).isChecked = true
        // Two taps on next, each followed by an idle, step through the screen's pages until the
        // delete button shows.
        select(screen, R.id.menu_next)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        select(screen, R.id.menu_next)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.btn_delete).performClick()
        confirm(screen).requireDialog().findViewById<View>(R.id.positive).performClick()
        // Waits for both the server's removal of the user and the client's logout, since they
        // happen independently.
        idleUntil { server.backend.getUserId(PHONE) == null && Components.getUserStateComponent().isLogout() }
        assertNull(server.backend.getUserId(PHONE))
        // the screens close as the session is gone, and the app starts at the log-in screen
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen)
        assertTrue(screen.isFinishing)
        // A fresh launch after deletion must route to AuthActivity.
        val start = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        var started: android.content.Intent? = null
        idleUntil { shadowOf(start).nextStartedActivity.also { started = it } != null }
        assertEquals(AuthActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun changesThePhone() {
        // The first element of logIn's pair is the main activity.
        val (main, _) = logIn(server)
        Components.getMainScreenNavigator().openSettingsFragment(main)
        val settings = started<PreferenceFragmentActivity>(main)
        row(settings, R.string.profile_management).performClick()
        val management = started<PreferenceFragmentActivity>(settings)
        row(management, R.string.change_number).performClick()
        val description = started<ChangePhoneDescriptionActivity>(management)
        description.findViewById<View>(R.id.next).performClick()
        val change = started<ChangePhoneActivity>(description)
        // The current PHONE is entered first; the next page is recognised by its "oldPhone"
        // argument and takes NEW_PHONE.
        enterPhone(change, PHONE.removePrefix("7"))
        idleUntil { change.getAuthFragment()?.arguments?.getString("oldPhone") != null && change.getAuthFragment()?.view != null }
        enterPhone(change, NEW_PHONE.removePrefix("7"))
        idleUntil { change.getAuthFragment() is AuthFragmentWaitingForNewCode && server.backend.getSmsCode(NEW_PHONE) != null }
        ScreenPrinter.print("code of the new phone", change)
        val code = server.backend.getSmsCode(NEW_PHONE)!!
        // Typing the code finishes the change; no button is tapped.
        change.getAuthFragment()!!.requireView().findViewById<EditText>(R.id.pass).setText(code)
        idleUntil { change.isFinishing }
        assertEquals(ChangePhoneCompleteActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
        // The test expects the code to serve as the password on NEW_PHONE and to fail on the old
        // PHONE.
        assertEquals(true, logsIn(code, NEW_PHONE))
        assertEquals(false, logsIn(code, PHONE))
    }

    /** The add-phone page shows the title, the button text and the description that its caller gives. */
    @Test
    fun theAddPhonePageShowsTheCallersTexts() {
        val (main, _) = logIn(server)
        // The three strings are checked below as the page's title, its button text and its
        // description.
        Components.getUserComponent().getAccountActionsNavigator()
            .startAddPhoneNumberActivityForResult(main, null, null, "Title", "Send", "Why", false)
        val page = started<FragmentViewerActivity>(main)
        assertEquals("Title", page.supportActionBar!!.title.toString())
        val content = page.findViewById<View>(R.id.fragment_container)
        assertEquals("Send", content.findViewById<TextView>(R.id.registration_button).text.toString())
        assertEquals("Why", content.findViewById<TextView>(R.id.description).text.toString())
    }

    /** A wrong code of the new phone shows an error; back to it from another app, its OK leaves the user on the code page to type the code again. */
    @Test
    fun aWrongCodeKeepsTheCodePage() {
        val (main, _) = logIn(server)
        Components.getMainScreenNavigator().openSettingsFragment(main)
        val settings = started<PreferenceFragmentActivity>(main)
        row(settings, R.string.profile_management).performClick()
        val management = started<PreferenceFragmentActivity>(settings)
        row(management, R.string.change_number).performClick()
        val description = started<ChangePhoneDescriptionActivity>(management)
        description.findViewById<View>(R.id.next).performClick()
        // Keeps the ActivityController, unlike started, so the test can drive the activity's
        // lifecycle later.
        val screen = Robolectric.buildActivity(ChangePhoneActivity::class.java, generateSequence { shadowOf(description).nextStartedActivity }.last()).setup()
        val change = screen.get()
        enterPhone(change, PHONE.removePrefix("7"))
        idleUntil { change.getAuthFragment()?.arguments?.getString("oldPhone") != null && change.getAuthFragment()?.view != null }
        enterPhone(change, NEW_PHONE.removePrefix("7"))
        idleUntil { change.getAuthFragment() is AuthFragmentWaitingForNewCode && server.backend.getSmsCode(NEW_PHONE) != null }
        val code = server.backend.getSmsCode(NEW_PHONE)!!
        // Always picks a wrong code: "222222" if the real one is "111111", otherwise "111111".
        change.getAuthFragment()!!.requireView().findViewById<EditText>(R.id.pass).setText(if (code == "111111") "222222" else "111111")
        // Only waits for the error dialog to be resumed; it is tapped after the lifecycle cycle.
        confirm(change)
        // Pause, stop, restart, start and resume stand for leaving to another app and coming back.
        screen.pause().stop().restart().start().resume()
        // confirm waits again, because the dialog resumes only with the activity.
        confirm(change).requireDialog().findViewById<View>(R.id.positive).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(change.getAuthFragment() is AuthFragmentWaitingForNewCode)
        assertFalse(change.isFinishing)
    }

    /**
     * Waits for an enabled field and then an enabled button; the field check uses safe calls
     * because the fragment or its view may not exist yet.
     */
    private fun enterPhone(change: ChangePhoneActivity, phone: String) {
        val page = { change.getAuthFragment()!!.requireView() }
        idleUntil { change.getAuthFragment()?.view?.findViewById<TextInputLayout>(R.id.phone)?.isEnabled == true }
        page().findViewById<TextInputLayout>(R.id.phone).editText!!.setText(phone)
        idleUntil { page().findViewById<View>(R.id.registration_button).isEnabled }
        ScreenPrinter.print("phone change", change)
        page().findViewById<View>(R.id.registration_button).performClick()
    }

    private inline fun <reified T : Activity> started(from: Activity): T {
        // generateSequence drains every queued intent until null, and last() keeps the final one;
        // it throws if nothing was started.
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.last()
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            ScreenPrinter.print(T::class.java.simpleName, it)
        }
    }

    /** The row of the settings list that shows the preference of the key. */
    private fun row(screen: FragmentActivity, key: Int): View {
        // Looks the preference up by its key string to get its title, then matches that title
        // against the list's attached rows; first() throws if the row is not laid out.
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.settings_fragment) as PreferenceFragmentCompat
        val title = fragment.findPreference<Preference>(screen.getString(key))!!.title
        return (0 until fragment.listView.childCount).map(fragment.listView::getChildAt)
            .first { it.findViewById<TextView>(android.R.id.title)?.text == title }
    }

    @Test
    fun badgeStoreListsTheServersBadges() {
        server.backend.addBadge(7, 71, 100)
        server.backend.addBadge(7, 72, 200)
        val profile = openOwnProfile(server)
        profile.findViewById<View>(R.id.badge).performClick()
        val store = Robolectric.buildActivity(BadgesStoreActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
        val list = { store.findViewById<RecyclerView>(R.id.recycler) }
        // Waits for more than one row because the own category's row can appear before the
        // server's.
        idleUntil { (list()?.childCount ?: 0) > 1 }
        ScreenPrinter.print("badge store", store)
        // the own category (its "no badge" entry) and the server's category of two
        assertEquals(listOf("1", "2"), (0 until list().childCount).map { list().getChildAt(it).findViewById<TextView>(R.id.count).text.toString() })
    }

    /**
     * Unlike started, takes only the next queued intent, after selecting the menu item.
     */
    private inline fun <reified T : Activity> fromMenu(from: Activity, item: Int): T {
        select(from, item)
        val started = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(T::class.java, started).setup().get().also {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            ScreenPrinter.print(T::class.java.simpleName, it)
        }
    }

    /** The fields that the server lets the user fill in show though empty: the about row with its questions. */
    @Test
    fun showsTheFieldsTheServerLetsTheUserFillIn() {
        // Only the description field is made editable, so the about fragment must show even though
        // it is empty.
        server.backend.setEditableFieldIds(drug.vokrug.account.domain.Field.DESCRIPTION.id)
        val profile = openOwnProfile(server)
        idleUntil { ProfileSteps.fragments(profile).any { it is AboutMyselfFragment && it.view != null } }
        assertTrue(ProfileSteps.fragments(profile).any { it is AboutMyselfFragment && it.view != null })
    }

    /** A social network that the server's config enables shows its row on the own profile, for the user to fill in. */
    @Test
    fun showsTheSocialNetworkThatTheConfigEnables() {
        server.backend.setConfig("social.networks", """{"list":{"instagram":true}}""")
        server.backend.setEditableFieldIds(drug.vokrug.account.domain.Field.INSTAGRAM.id)
        val profile = openOwnProfile(server)
        idleUntil { "profile_instagram_hint" in texts(profile.window.decorView) }
        assertTrue("profile_instagram_hint" in texts(profile.window.decorView))
    }

    /** Born on the 31st, the user turns the month wheel to February: the date stays in February, on its last day. */
    @Test
    fun aBirthdayOnThe31stMovedToFebruaryStaysInFebruary() {
        server.backend.setEditableFieldIds(drug.vokrug.account.domain.Field.DATE_BIRTH.id)
        val profile = openOwnProfile(server)
        profile.window.decorView.findViewWithTag<View>(MyProfileDataType.BIRTHDAY).performClick()
        // The birthday row first asks for confirmation, and its positive button opens
        // "editBirthdayDialog".
        confirm(profile).requireDialog().findViewById<View>(R.id.positive).performClick()
        val dialog = { profile.supportFragmentManager.findFragmentByTag("editBirthdayDialog") as EditDateDialog? }
        idleUntil { dialog()?.dialog?.findViewById<NumberPicker>(R.id.month_picker) != null }
        val wheel = { id: Int -> dialog()!!.requireDialog().findViewById<NumberPicker>(id) }
        // a turned wheel tells the dialog its new value, as NumberPicker does
        val turn = { id: Int, value: Int -> wheel(id).let { val old = it.value; it.value = value; dialog()!!.onValueChange(it, old, value) } }
        // January, then day 31, then February: the day wheel must drop from 31 to 28.
        turn(R.id.month_picker, Calendar.JANUARY)
        turn(R.id.date_picker, 31)
        turn(R.id.month_picker, Calendar.FEBRUARY)
        assertEquals(Calendar.FEBRUARY, wheel(R.id.month_picker).value)
        assertEquals(28, wheel(R.id.date_picker).value)
    }

    /** Types the passwords and taps change; returns the message the answer shows. */
    private fun changePassword(screen: FragmentActivity, old: String, new: String): String {
        // Dismisses the dialogs left from a previous answer so that confirm below finds only this
        // change's answer.
        confirmDialogs(screen).forEach { it.dismissAllowingStateLoss() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.findViewById<EditText>(R.id.old_password).setText(old)
        screen.findViewById<EditText>(R.id.new_password).setText(new)
        screen.findViewById<EditText>(R.id.repeat_password).setText(new)
        screen.findViewById<View>(R.id.change_button).performClick()
        // The caption holds the answer's message key, as the assertions above compare it.
        return confirm(screen).requireDialog().findViewById<TextView>(R.id.caption).text.toString()
    }

    private fun confirm(screen: FragmentActivity): ConfirmDialog {
        idleUntil { confirmDialogs(screen).any { it.isResumed } }
        // Dismissed dialogs can still be listed among the fragments, so the resumed one is picked.
        return confirmDialogs(screen).first { it.isResumed }
    }

    private fun confirmDialogs(screen: FragmentActivity) = screen.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>()

    /** A log-in of the user with the password, as the app's log-in request sends it. */
    private fun logsIn(password: String, phone: String = PHONE) = Components.getNetworkComponent().getIServerDataSource()
        .request(2, arrayOf<Any>(0L, arrayOf(phone, password, "RU")), true).timeout(10, TimeUnit.SECONDS).blockingGet()[0]

    private fun profileTexts(id: Long) = (Components.getNetworkComponent().getIServerDataSource()
        .request(31, arrayOf<Any>(id, false), true).timeout(10, TimeUnit.SECONDS).blockingGet()[1] as Array<*>).toList()

    private companion object {
        // A second number, distinct from PHONE, that the phone change moves to.
        const val NEW_PHONE = "79007654321"
    }
}
