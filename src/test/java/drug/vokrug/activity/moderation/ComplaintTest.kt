package drug.vokrug.activity.moderation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.activity.profile.ProfileDataFragment
import drug.vokrug.app.DVApplication
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A complaint about a user from the profile's menu reaches the server with the chosen category. */
@RunWith(RobolectricTestRunner::class)
class ComplaintTest {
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
    fun complainsAboutAUser() {
        // Only the profile screen is used; the first value of the pair is dropped.
        val (_, profile) = ChatSteps.openOlgasProfile(server)
        shadowOf(profile).clickMenuItem(R.id.menu_profile_complaint)
        // the sheet of categories: fraud is category 5
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet shows the category keys unlocalized; single fails if no label, or more than
        // one, has that text.
        ChatSteps.views(sheet.window!!.decorView).filterIsInstance<TextView>().single { it.text == "complain_category_5" }.performClick()
        idleUntil { server.backend.complaints.isNotEmpty() }
        // Exactly one complaint is recorded, with the reporter's and olga's ids ahead of the
        // category.
        assertEquals(listOf(listOf(159L, server.backend.getUserId(PHONE), server.backend.getUserId(OLGA), 5L)), server.backend.complaints)
    }

    @Test
    fun complainsAboutAPhoto() {
        DVApplication.raiseL10n()
        var photo = 0L
        // The block runs before the log-in, so olga and her photo exist when the app first loads
        // its data.
        val (activity, _) = StandInStart.logIn(server) {
            StandInStart.register(server, OLGA)
            // olga's own upload of a photo (174), in one chunk
            photo = server.requestAs(OLGA, 174, arrayOf<Any?>(null, arrayOf(0L, 1L), byteArrayOf(1, 2, 3)))[0] as Long
        }
        // olga's profile from the search tab
        activity.findViewById<ViewGroup>(R.id.tabs_container).getChildAt(4).performClick()
        // Only the first text_base view is checked, so the wait holds until that row is olga's.
        val row = { activity.findViewById<TextView?>(R.id.text_base)?.takeIf { "olga" in it.text } }
        idleUntil { row() != null }
        (row()!!.parent as View).findViewById<View>(R.id.image_user).performClick()
        // The avatar sits in the same row as the name, and its tap starts the profile screen.
        val profile = ChatSteps.startedNext(activity, ProfileActivity::class.java)
        // the profile's photo page has olga's photo
        idleUntil { profile.supportFragmentManager.fragments.filterIsInstance<ProfileDataFragment>().singleOrNull()?.getCurrentPhotoId() == photo }
        shadowOf(profile).clickMenuItem(R.id.menu_photo_complaint)
        // the sheet of categories: porn is category 3
        val sheet = ShadowDialog.getLatestDialog()
        ChatSteps.views(sheet.window!!.decorView).filterIsInstance<TextView>().single { it.text == "complain_category_3" }.performClick()
        idleUntil { server.backend.complaints.isNotEmpty() }
        // about olga's photo on her profile page
        assertEquals(listOf(listOf(74L, server.backend.getUserId(PHONE), server.backend.getUserId(OLGA), photo, 3L)), server.backend.complaints)
    }

    /** The chats list's long tap on a dialog: "complain and close" sends the complaint about the chat (164) and closes it. */
    @Test
    fun complainsAboutAChat() {
        val (activity, _) = StandInStart.logIn(server)
        StandInStart.register(server, OLGA)
        val me = server.backend.getUserId(PHONE)!!
        server.sendMessage(OLGA, me, "hi from olga")
        // The dialog row is found by the peer's name, which the chats list shows once olga's
        // message arrives.
        val row = { ChatSteps.views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "olga" } }
        idleUntil { row() != null }
        // Climbs from the name to the list item, the direct child of the RecyclerView, which takes
        // the long tap.
        generateSequence<View>(row()) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }.performLongClick()
        // The bottom sheet is a DialogFragment; its items live in the dialog's own window, not the
        // activity's.
        val item = { activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull()?.dialog?.window?.decorView
            ?.let { ChatSteps.views(it) }?.filterIsInstance<TextView>()?.firstOrNull { it.text == "chat_bottom_sheet_complaint_and_close" } }
        idleUntil { item() != null }
        // The label itself need not be clickable, so the tap goes to its nearest ancestor that has
        // a click listener.
        generateSequence<View>(item()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // the dialog leaves the list and the server; the complaint carries no reason (7) and the peer {chat type 1, chat id}
        idleUntil { server.backend.complaints.isNotEmpty() && row() == null && server.backend.getChatCount(me) == 0 }
        // Only the first four fields are compared; the fields after the chat type are not checked.
        assertEquals(listOf(164L, me, 7L, 1L), server.backend.complaints.single().take(4))
        assertEquals(0, server.backend.getChatCount(me))
    }
}
