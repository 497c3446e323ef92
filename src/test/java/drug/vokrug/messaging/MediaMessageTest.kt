package drug.vokrug.messaging

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.messaging.ChatSteps.OLGA
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Photo and voice messages from the chat panel: uploaded in chunks (137), the other user gets them as messages of the dialog. */
@RunWith(RobolectricTestRunner::class)
class MediaMessageTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The panel's photo button, then the gallery (the device's picker: the test answers with its own small image). */
    @Test
    fun sendsAPhotoFromTheGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (_, profile) = ChatSteps.openOlgasProfile(server)
        profile.findViewById<View>(R.id.floating_button_chat).performClick()
        ChatSteps.panelAction(profile, R.drawable.ic_kb_photo).performClick()
        val gallery = { profile.findViewById<View?>(R.id.btn_choose_from_gallery)?.takeIf { it.isShown } }
        idleUntil { gallery() != null }
        ScreenPrinter.print("photo panel", profile)
        gallery()!!.performClick()
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        idleUntil { shadowOf(profile).nextStartedActivityForResult?.also { request = it } != null }
        assertEquals(Intent.ACTION_GET_CONTENT, request!!.intent.action)
        val photo = File(profile.cacheDir, "picked.png").apply { writeBytes(MediaMessageTest::class.java.getResourceAsStream("/photo.png")!!.readBytes()) }
        shadowOf(profile).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val olga = server.backend.getUserId(OLGA)!!
        idleUntil { server.backend.getMediaTo(olga).isNotEmpty() }
        ScreenPrinter.print("photo sent", profile)
        assertEquals(5L, server.backend.getMediaTo(olga).single()[0])
    }
}
