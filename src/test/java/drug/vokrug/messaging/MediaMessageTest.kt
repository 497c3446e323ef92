package drug.vokrug.messaging

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.media.MediaRecorder
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.messaging.ChatSteps.OLGA
import drug.vokrug.uikit.widget.keyboard.chat.KeyboardOverlayChatAudioFragment
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowSystemClock

/** Photo and voice messages from the chat panel: uploaded in chunks (137), the other user gets them as messages of the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaMessageTest.Microphone::class])
class MediaMessageTest {
    /** The device's microphone, a stand-in: the recorder's file holds a short MP4 of the test's own once it stops. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        override fun stop() {
            // The base stop runs first. Only then is the file at outputPath written, so the app
            // finds recorded bytes to upload when it reads the file after stopping.
            super.stop()
            File(outputPath).writeBytes(byteArrayOf(0, 0, 0, 16) + "ftypM4A mdat".toByteArray() + ByteArray(64) { it.toByte() })
        }
    }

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
        // The permission is granted before the panel opens, so no permission prompt comes between
        // the taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (_, profile) = ChatSteps.openOlgasProfile(server)
        profile.findViewById<View>(R.id.floating_button_chat).performClick()
        ChatSteps.panelAction(profile, R.drawable.ic_kb_photo).performClick()
        val gallery = { profile.findViewById<View?>(R.id.btn_choose_from_gallery)?.takeIf { it.isShown } }
        idleUntil { gallery() != null }
        ScreenPrinter.print("photo panel", profile)
        gallery()!!.performClick()
        var request: ShadowActivity.IntentForResult? = null
        // The picker request is captured while it is pending, so the result can be answered to
        // that same intent.
        idleUntil { shadowOf(profile).nextStartedActivityForResult?.also { request = it } != null }
        // The gallery is expected to be asked for through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, request!!.intent.action)
        // The bundled test image is copied into the cache directory, so a file Uri can point to
        // it.
        val photo = File(profile.cacheDir, "picked.png").apply { writeBytes(MediaMessageTest::class.java.getResourceAsStream("/photo.png")!!.readBytes()) }
        // The test plays the picker's part and returns the file as a successful result.
        shadowOf(profile).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val olga = server.backend.getUserId(OLGA)!!
        idleUntil { server.backend.getMediaTo(olga).isNotEmpty() }
        assertEquals(5L, server.backend.getMediaTo(olga).single()[0])
    }

    /** The panel's voice button held on the record button and let go there: under the minimum length nothing is sent, two seconds are. */
    @Test
    fun sendsAVoiceMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (_, profile) = ChatSteps.openOlgasProfile(server)
        profile.findViewById<View>(R.id.floating_button_chat).performClick()
        ChatSteps.panelAction(profile, R.drawable.ic_kb_audio).performClick()
        val record = { profile.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<KeyboardOverlayChatAudioFragment>().firstOrNull()?.view?.findViewById<View>(R.id.action)?.takeIf { it.isShown } }
        idleUntil { record() != null }
        ScreenPrinter.print("voice panel", profile)
        // The button's position is read once. Each touch lands on its centre, so the release
        // happens on the button itself.
        val at = IntArray(2).also { record()!!.getLocationOnScreen(it) }
        val touch = { action: Int -> record()!!.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
            at[0] + record()!!.width / 2f, at[1] + record()!!.height / 2f, 0)) }
        val olga = server.backend.getUserId(OLGA)!!
        // a press is timed on the clock alone: while it records, the panel's wave loops, and each frame the looper ran would move the clock on
        // a press shorter than the config's minimum is refused: the panel says so and nothing is sent
        touch(MotionEvent.ACTION_DOWN)
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        touch(MotionEvent.ACTION_UP)
        // The refusal shows in the panel as this text. The wait looks for it anywhere in the
        // window.
        idleUntil { ChatSteps.texts(record()!!.rootView).contains("audio_too_short") }
        // Nothing reached olga from the short press.
        assertEquals(emptyList<Any>(), server.backend.getMediaTo(olga))

        touch(MotionEvent.ACTION_DOWN)
        // Two seconds are held, which is above the minimum, so this press is sent.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        touch(MotionEvent.ACTION_UP)
        idleUntil { server.backend.getMediaTo(olga).isNotEmpty() }
        // single() also shows the short press left nothing behind: only the second recording
        // arrived.
        assertEquals(6L, server.backend.getMediaTo(olga).single()[0])
    }
}
