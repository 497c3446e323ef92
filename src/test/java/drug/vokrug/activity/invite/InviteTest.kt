/*
 * Checks the invite flow from the main screen's drawer to an SMS intent and an invite record on
 * the server. setUp starts the server and registers the nested PhoneBook provider under the
 * contacts authority. It also grants contact and SMS permissions and registers one activity for
 * SMSTO to ANNA's number, so the screen can read contacts and its send intent resolves. The test
 * logs in and opens the drawer's invite entry. It waits for the contact's name, taps her invite
 * button, then checks the backend's invite list, the started SMS intent and the toast.
 */
package drug.vokrug.activity.invite

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.StandInStart.logIn
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.messaging.ChatSteps.startedNext
import drug.vokrug.messaging.ChatSteps.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Invites: the drawer's entry lists the phone book's contacts, and an invitation goes to a contact by SMS and to the server. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    /**
     * Assigned anew in setUp for each test and stopped in tearDown.
     */
    private lateinit var server: StubServer

    /** The phone book: Anna Petrova with one mobile number. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query with one row: a phone row if the URI lies under the Phone content
         * URI, a name row otherwise; selection, args and sort are ignored.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // A prefix match on the string form, so phone URIs with appended paths or ids count as
            // phone queries too.
            val phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())
            // Both ids are 1, so the phone row and the name row describe the same contact.
            val row = mapOf(ContactsContract.Contacts._ID to 1L, ContactsContract.Data.CONTACT_ID to 1L,
                // the same data columns hold a phone's number, type and label, or a name's display, given and family name
                ContactsContract.CommonDataKinds.Phone.NUMBER to if (phones) ANNA else "Anna Petrova",
                ContactsContract.CommonDataKinds.Phone.TYPE to if (phones) ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE else "Anna",
                ContactsContract.CommonDataKinds.Phone.LABEL to if (phones) null else "Petrova")
            // Only the requested columns are filled, in projection order, and columns absent from
            // the map come out null; !! fails on a query without a projection.
            return MatrixCursor(projection).apply { addRow(projection!!.map { row[it] }) }
        }
        /**
         * Read-only: no MIME type, nothing inserted, and zero rows deleted or updated.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        server = StandInStart.start()
        // Registered before any screen starts, so that the invite screen's contacts queries reach
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        // Granted on the application's shadow, so permission checks made during the test succeed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS)
        // a messaging app for the invitation's SMS
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(ANNA))),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "sms.app"; name = "sms.app.Compose" } })
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The contact's invite button opens the messaging app on an SMS to her, and the server gets the invitation. */
    @Test
    fun invitesAContact() {
        logIn(server)
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java).setup().get()
        // Re-evaluated on each poll, because the drawer builds its rows after setup.
        val entry = { main.window.decorView.findViewWithTag<View>(DrawerTag.INVITE_FRIENDS) }
        idleUntil { entry() != null }
        entry()!!.performClick()
        val invite = startedNext(main, InviteActivity::class.java)
        // The contact comes from the provider asynchronously; once her name shows, her row and its
        // button exist.
        idleUntil { "Anna Petrova" in texts(invite.window.decorView) }
        ScreenPrinter.print("invite", invite)
        // findViewById returns the first cost_text in the hierarchy; with a single contact, that
        // is her row's button.
        invite.findViewById<View>(R.id.cost_text).performClick()
        val userId = server.backend.getUserId(StandInStart.PHONE)!!
        // The invite reaches the backend asynchronously, so wait before comparing.
        idleUntil { server.backend.getInvites(userId).isNotEmpty() }
        // Exactly one invite, carrying the provider's NUMBER unchanged.
        assertEquals(listOf(ANNA), server.backend.getInvites(userId))
        // The SMS intent is read from the application's shadow rather than the invite activity's.
        val sms = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // Uri.encode turns the leading + into %2B, matching the intent registered in setUp.
        assertEquals("smsto:" + Uri.encode(ANNA), sms.dataString)
        assertEquals("contacts_invite_toast", ShadowToast.getTextOfLatestToast())
    }

    private companion object {
        /**
         * Shared by the provider row, the registered SMS intent and the expected invite, so the
         * three stay in step.
         */
        const val ANNA = "+79005550101"
    }
}
