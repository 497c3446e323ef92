package drug.vokrug.activity.share

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.PHONE
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.activity.material.main.MaterialMainActivity
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.app.DVApplication
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A photo shared into the app from another app goes, through the chooser sheet, to the chat of the friend picked there. */
@RunWith(RobolectricTestRunner::class)
class SharePhotoTest {
    /**
     * Each test gets a fresh stub server from setUp and stops it in tearDown, so no accounts,
     * coins or friendships carry over between tests.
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
    fun sharesAPhotoIntoAFriendsChat() {
        // Localization is raised here, so the chooser sheet shows real text such as olga's name
        // rather than resource keys.
        DVApplication.raiseL10n()
        // The friendship with olga is set up on the server inside the log-in, so the chooser sheet
        // has her to list.
        StandInStart.logIn(server) {
            StandInStart.register(server, OLGA)
            server.askFriendship(OLGA, server.backend.getUserId(PHONE)!!)
            server.requestAs(PHONE, 15, arrayOf(server.backend.getUserId(OLGA)!!))
        }
        val app = RuntimeEnvironment.getApplication()
        // The bundled test image is copied into the app's cache directory, so the file URI passed
        // with the share points at a real file.
        val photo = File(app.cacheDir, "shared.png").apply { writeBytes(SharePhotoTest::class.java.getResourceAsStream("/photo.png")!!.readBytes()) }
        // another app's share of an image offers the app's two share entries
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo))
        // The set must match exactly. Any other activity that accepts an image send would make
        // this fail.
        assertEquals(setOf(ShareAva::class.java.name, SharePhotoMessage::class.java.name),
            app.packageManager.queryIntentActivities(send, 0).map { it.activityInfo.name }.toSet())
        // The intent is aimed straight at SharePhotoMessage, because Robolectric resolves no
        // system chooser.
        val share = Robolectric.buildActivity(SharePhotoMessage::class.java, send.setClass(app, SharePhotoMessage::class.java)).setup().get()
        // it opens the app on its link to share the photo (the Unity shell hands the link on to the main screen)
        val link = shadowOf(share).nextStartedActivity
        // The main screen is started as a VIEW of the link's data, which is how the link reaches
        // it here.
        val main = Robolectric.buildActivity(MaterialMainActivity::class.java, Intent(Intent.ACTION_VIEW, link.data)).setup().get()
        // This is re-read on every call, because the dialog fragment is added some time after the
        // main screen starts.
        val sheet = { main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView }
        val row = { sheet()?.let { ChatSteps.views(it) }?.filterIsInstance<TextView>()?.firstOrNull { "olga" in it.text } }
        // The row shows only once the sheet has loaded the friends list.
        idleUntil { row() != null }
        // The code climbs from the text view to the RecyclerView's direct child and clicks that
        // item view rather than the text.
        generateSequence(row() as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        // the chat with olga opens with the photo to send
        ChatSteps.startedNext(main, ProfileActivity::class.java)
        val olga = server.backend.getUserId(OLGA)!!
        // Sending the photo is asynchronous, so the test waits until the server records media to
        // olga.
        idleUntil { server.backend.getMediaTo(olga).isNotEmpty() }
        // single() also fails if the photo reaches olga twice.
        assertEquals(5L, server.backend.getMediaTo(olga).single()[0])
    }

    /** The share entry takes only a share: opened otherwise, it closes and opens nothing. */
    @Test
    fun opensNothingWithoutAShare() {
        val app = RuntimeEnvironment.getApplication()
        // A VIEW intent stands in for "anything but a send" here.
        val share = Robolectric.buildActivity(SharePhotoMessage::class.java, Intent(Intent.ACTION_VIEW).setClass(app, SharePhotoMessage::class.java)).setup().get()
        assertTrue(share.isFinishing)
        assertNull(shadowOf(share).nextStartedActivity)
    }
}
