/*
 * Runs the chat's camera flow under Robolectric, with shadows replacing CameraX's camera provider
 * and image capture, and a content provider registered under the media store authority. setUp
 * starts the server, installs that provider and stores a camera config on the backend. openCamera
 * logs in with the CameraX A/B test active and opens olga's profile. It then taps the chat button,
 * the panel's photo action and the take-photo button, and returns the request started for a
 * result. One test grants both permissions, drives the CameraX screen through shutter and send,
 * hands the result back to the profile and waits until the server records media sent to olga. The
 * other withholds the camera permission and checks that the screen asks for it.
 */
package drug.vokrug.camera

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.ralvilin.stubserver.StubServer
import drug.vokrug.R
import drug.vokrug.ScreenPrinter
import drug.vokrug.StandInStart
import drug.vokrug.StandInStart.idleUntil
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.camera.presentation.CameraXActivity
import drug.vokrug.messaging.ChatSteps
import drug.vokrug.messaging.ChatSteps.OLGA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.util.concurrent.Executor

/** The chat panel's camera: the CameraX screen takes a photo and the chat sends it to the other user. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraTest.Cameras::class, CameraTest.Sensor::class])
class CameraTest {
    /** The device's cameras, a stand-in: CameraX finds each lens and binds to it (Robolectric's camera service has none). */
    @Implements(ProcessCameraProvider::class)
    class Cameras {
        /**
         * Answering true for every selector makes both the front and the back lens count as
         * present.
         */
        @Implementation
        fun hasCamera(selector: CameraSelector) = true

        /**
         * Binding succeeds but yields no camera object, so nothing reaches real hardware.
         */
        @Implementation
        fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera? = null
    }

    /** The camera's sensor, a stand-in: a capture writes a small grey JPEG to the file asked for. */
    @Implements(ImageCapture::class)
    class Sensor {
        /**
         * The file is written synchronously before the callback is posted, so it is complete when
         * onImageSaved runs; options built without a file fail on the !!.
         */
        @Implementation
        fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
            // A 64 by 48 bitmap filled grey is compressed as a quality-90 JPEG; use closes the
            // stream even if compression throws.
            options.file!!.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The callback goes through the executor the screen passed, so it runs on whichever
            // thread the screen chose.
            executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(options.file))) }
        }
    }

    /** The device's media store, a stand-in: each entry inserted is a file that the camera screen writes and the chat reads. */
    class MediaStoreFiles : ContentProvider() {
        /**
         * Pre-incremented on insert, so the first entry gets id 1 and the second gets id 2,
         * counted per provider instance.
         */
        private var count = 0L
        /**
         * An entry whose uri ends in id 3 maps to the file media-3 in the cache directory.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, "media-${ContentUris.parseId(uri)}")
        override fun onCreate() = true
        /**
         * Registering both suppliers on the shadow resolver routes openOutputStream and
         * openInputStream for the new entry to the same file, so what the camera screen writes is
         * what the chat later reads.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, ++count).also { entry ->
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerOutputStreamSupplier(entry) { file(entry).outputStream() }
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(entry) { file(entry).inputStream() }
        }
        /**
         * Projection, selection and sort are ignored: one row with only the SIZE column, holding
         * the file's current length, which is 0 for a file not yet written.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file(uri).length())) }
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Returns 1 only when the file existed and was removed.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = if (file(uri).delete()) 1 else 0
        /**
         * Updates change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StandInStart.start()
        // Resolver calls on media store uris now reach MediaStoreFiles instead of Robolectric's
        // empty default.
        Robolectric.setupContentProvider(MediaStoreFiles::class.java, MediaStore.AUTHORITY)
        // Stored in setUp, before openCamera logs in, so the backend already holds it for the
        // first session.
        server.backend.setConfig("camera", """{"androidOsWithEnabledCameraX":[35]}""")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The panel's photo button, then "photo": the camera screen opens for a result. */
    private fun openCamera(): Pair<Activity, ShadowActivity.IntentForResult> {
        // The lambda adds the CameraX A/B test for the user's phone on the backend.
        val (_, profile) = ChatSteps.openOlgasProfile(server) { server.backend.addAbTest(StandInStart.PHONE, AbTest.Active.CAMERAX_AVAILABLE.code) }
        profile.findViewById<View>(R.id.floating_button_chat).performClick()
        ChatSteps.panelAction(profile, R.drawable.ic_kb_photo).performClick()
        // takeIf turns a button that exists but is hidden into null, so the wait covers both
        // not-yet-inflated and not-yet-visible.
        val take = { profile.findViewById<View?>(R.id.btn_take_photo)?.takeIf { it.isShown } }
        idleUntil { take() != null }
        take()!!.performClick()
        var request: ShadowActivity.IntentForResult? = null
        // nextStartedActivityForResult consumes the request, so the first non-null one is kept in
        // request; otherwise it would be lost after the check.
        idleUntil { shadowOf(profile).nextStartedActivityForResult?.also { request = it } != null }
        assertEquals(CameraXActivity::class.java.name, request!!.intent.component?.className)
        return profile to request!!
    }

    @Test
    fun sendsAPhotoFromTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val (profile, request) = openCamera()
        val camera = Robolectric.buildActivity(CameraXActivity::class.java, request.intent).setup().get()
        // The switch shows the front camera's icon once the camera is bound.
        val switch = { camera.findViewById<ImageView?>(R.id.switch_camera)?.drawable?.let { shadowOf(it).createdFromResId } }
        // Compares the resource id the switch's drawable was created from, which changes once
        // binding completes.
        idleUntil { switch() == R.drawable.ic_cam_switch_to_front }
        ScreenPrinter.print("camera", camera)
        camera.findViewById<View>(R.id.shutter_button).performClick()
        val send = { camera.findViewById<View?>(R.id.load_btn) }
        idleUntil { send() != null }
        ScreenPrinter.print("photo confirm", camera)
        send()!!.performClick()
        // The camera screen's own result is checked before it is handed back; the profile then
        // gets RESULT_OK with null data.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_OK, null)
        val olga = server.backend.getUserId(OLGA)!!
        idleUntil { server.backend.getMediaTo(olga).isNotEmpty() }
        assertEquals(5L, server.backend.getMediaTo(olga).single()[0])
    }

    /** Without the camera permission the camera screen asks for it first. */
    @Test
    fun asksForTheCameraPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (_, request) = openCamera()
        val camera = Robolectric.buildActivity(CameraXActivity::class.java, request.intent).setup().get()
        // The camera permission is missing, so the screen is expected to request permissions on
        // its own; this waits until any request is recorded.
        idleUntil { shadowOf(camera).lastRequestedPermission != null }
        // With the media permission granted above, the request must hold exactly one entry,
        // CAMERA.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(camera).lastRequestedPermission.requestedPermissions.toList())
    }
}
