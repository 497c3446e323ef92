/*
 * Robolectric tests of the contacts analysis screen and the contact chooser. Each test runs
 * against a stub server started in setUp and stopped in tearDown, with InviteTest's phone book
 * registered as the contacts provider. The tests cover the full path from the friends page to a
 * friendship request, rows no longer updated after the screen is destroyed, the permission stub
 * shown when access is missing, and picking a number in the chooser.
 */
package drug.vokrug.activity

import android.Manifest
import android.provider.ContactsContract
import android.view.View
import com.lannetia.friends.R
import com.ralvilin.stubserver.StubBackend
import com.ralvilin.stubserver.StubServer
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.invite.InviteTest
import drug.vokrug.activity.material.main.FriendsListActivity
import drug.vokrug.messaging.ChatSteps.startedNext
import drug.vokrug.messaging.ChatSteps.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The contacts analysis: the friends page's search opens the phone book's people who use the app (103), whom "add all" asks for friendship. */
@RunWith(RobolectricTestRunner::class)
class ContactsAnalysisTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        // the phone book of the invites' test: Anna Petrova, +79005550101
        Robolectric.setupContentProvider(InviteTest.PhoneBook::class.java, ContactsContract.AUTHORITY)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun findsAContactAndAsksHerForFriendship() {
        // The permission is granted before the screen opens, so it loads the list at once instead
        // of showing the stub.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val (activity, _) = logIn(server)
        // Registering the phone book's number lets the server match that contact to a user.
        StandInStart.register(server, ANNA)
        PageFactory.showPage(PageFactory.FRIENDS, activity)
        val friends = Robolectric.buildActivity(FriendsListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { friends.findViewById<View?>(R.id.btn_search_friends)?.isShown == true }
        friends.findViewById<View>(R.id.btn_search_friends).performClick()
        val analysis = startedNext(friends, AnalysisContactsResultActivity::class.java)
        idleUntil { "Anna Petrova" in texts(analysis.window.decorView) }
        ScreenPrinter.print("contacts analysis", analysis)
        assertTrue("profile_nick: olga" in texts(analysis.window.decorView))

        analysis.findViewById<View>(drug.vokrug.R.id.add_all_button).performClick()
        assertTrue(analysis.isFinishing)
        // Counts the entries in the array at index 1 of the friendship request list that the
        // server returns for that user.
        val asked = { (server.requestAs(ANNA, StubBackend.FRIENDSHIP_REQUEST_LIST, arrayOf(10L, 0L, 1L))[1] as Array<*>).size }
        // The request goes out asynchronously, so the test waits for the server to record it.
        idleUntil { asked() == 1 }
        assertEquals(1, asked())
    }

    /** A listed user whose info changes after the screen is left no longer refills the rows of the left screen. */
    @Test
    fun leavingTheListStopsFillingItsRows() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        logIn(server)
        StandInStart.register(server, ANNA)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AnalysisContactsResultActivity::class.java)
        val controller = Robolectric.buildActivity(AnalysisContactsResultActivity::class.java, intent).setup()
        idleUntil { "profile_nick: olga" in texts(controller.get().window.decorView) }
        val list = controller.get().findViewById<androidx.recyclerview.widget.RecyclerView>(drug.vokrug.R.id.content_list)
        // The row view is kept, so it can still be read after the activity is destroyed.
        val row = list.getChildAt(0)
        val userId = (list.adapter as drug.vokrug.activity.material.view.ContactsAdapter).data[0].value.userId!!
        controller.pause().stop().destroy()
        val users = drug.vokrug.dagger.Components.getUserStorageComponent()
        // The nick changes only after destruction; the row keeps the old text because
        // onDestroyView detached the adapter.
        users.notifyUserChange(users.getUser(userId).apply { nick = "olga2" })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue("profile_nick: olga" in texts(row))
    }

    /** Without the contacts permission the screen shows its request instead of a list. */
    @Test
    fun asksForTheContactsPermission() {
        // No permission is granted here, so the screen shows its stub.
        logIn(server)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AnalysisContactsResultActivity::class.java)
        val analysis = Robolectric.buildActivity(AnalysisContactsResultActivity::class.java, intent).setup().get()
        idleUntil { analysis.findViewById<View?>(drug.vokrug.R.id.allow_permission)?.isShown == true }
        assertEquals("allow", (analysis.findViewById<View>(drug.vokrug.R.id.allow_permission) as android.widget.TextView).text.toString())
        assertEquals(View.GONE, analysis.findViewById<View>(drug.vokrug.R.id.content_list).visibility)
    }

    /** The contact chooser (SelectFromContactList, as its declaration starts it) returns the phone book's numbers the user taps. */
    @Test
    fun picksAContactFromThePhoneBook() {
        logIn(server)
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), SelectFromContactList::class.java)
            .putStringArrayListExtra(SelectFromContactList.ALREADY_SELECTED, arrayListOf())
        val chooser = Robolectric.buildActivity(SelectFromContactList::class.java, intent).setup().get()
        val list = chooser.findViewById<android.widget.ListView>(drug.vokrug.R.id.contacts_list)
        // Tapping the first row selects that contact; the result lists its number with a leading
        // "+".
        shadowOf(list).performItemClick(0)
        chooser.findViewById<View>(drug.vokrug.R.id.select_contacts).performClick()
        assertTrue(chooser.isFinishing)
        assertEquals(listOf("+$ANNA"), shadowOf(chooser).resultIntent.getStringArrayListExtra(SelectFromContactList.RESULTS_PHONES))
    }

    private companion object {
        const val ANNA = "79005550101"
    }
}
