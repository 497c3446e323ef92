package drug.vokrug.activity.moderation

import android.view.View
import android.widget.TextView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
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
        val (_, profile) = ChatSteps.openOlgasProfile(server)
        shadowOf(profile).clickMenuItem(R.id.menu_profile_complaint)
        // the sheet of categories: fraud is category 5
        val sheet = ShadowDialog.getLatestDialog()
        ChatSteps.views(sheet.window!!.decorView).filterIsInstance<TextView>().single { it.text == "complain_category_5" }.performClick()
        idleUntil { server.backend.complaints.isNotEmpty() }
        assertEquals(listOf(listOf(159L, server.backend.getUserId(PHONE), server.backend.getUserId(OLGA), 5L)), server.backend.complaints)
    }
}
