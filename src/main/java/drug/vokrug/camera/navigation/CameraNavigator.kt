/*
 * Chooses between the in-app CameraX screen and the system camera app for taking photos, and
 * always uses the system app for video. The choice is made once, when the navigator is built.
 * CameraX is used only if the camera config enables it and the current user's active A/B tests
 * include the CameraX test. Callers either get an ActivityResultContract or call start with a
 * request code, passing the Uri the photo should be written to. The result then comes back through
 * the caller's own result callback. Photo width and height always come from the config, never from
 * callers.
 */
package drug.vokrug.camera.navigation

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.lannetia.camera.CameraConfig
import com.lannetia.camera.ICameraNavigator

import drug.vokrug.annotations.UserScope
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.camera.CameraXLaunchParams
import drug.vokrug.camera.presentation.CameraXActivity
import drug.vokrug.camera.presentation.TakePhotoByCameraXContract
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases

@UserScope
class CameraNavigator(
    userUseCases: IUserUseCases,
    configUseCases: IConfigUseCases
) : ICameraNavigator {

    /**
     * Falls back to a default-constructed CameraConfig when getJson returns null, so every later
     * read has a config to use.
     */
    private val cameraConfig: CameraConfig = configUseCases.getJson(Config.CAMERA, CameraConfig::class.java) ?: CameraConfig()

    /**
     * Both conditions must hold. Later config or A/B test changes are not seen by this instance.
     */
    private val cameraXEnabled =
        cameraConfig.isCameraXEnabled &&
                userUseCases.currentUserActiveAbTest.contains(AbTest.Active.CAMERAX_AVAILABLE)

    private fun getCameraXIntent(
        activity: FragmentActivity,
        photoUri: Uri,
        withFrontCamera: Boolean,
        withCropper: Boolean
    ) = Intent(activity, CameraXActivity::class.java).apply {
        // These keys are plain literals, so whatever reads the intent must use exactly the same
        // names. The Uri travels as a string.
        putExtra("result_path", photoUri.toString())
        putExtra("with_front_camera", withFrontCamera)
        putExtra("with_cropper", withCropper)
        putExtra("photo_width", cameraConfig.photoWidth)
        putExtra("photo_height", cameraConfig.photoHeight)
    }

    private fun startCameraX(fragment: Fragment, intent: Intent, requestCode: Int) =
        fragment.startActivityForResult(intent, requestCode)

    private fun startCameraX(activity: FragmentActivity, intent: Intent, requestCode: Int) =
        activity.startActivityForResult(intent, requestCode)

    private fun startNativeCamera(fragment: Fragment, intent: Intent, requestCode: Int) =
        fragment.startActivityForResult(intent, requestCode)

    private fun startNativeCamera(activity: FragmentActivity, intent: Intent, requestCode: Int) =
        activity.startActivityForResult(intent, requestCode)

    /**
     * Both contracts take the output Uri as input and give a Boolean result. startFrontCamera and
     * withCropper only affect the CameraX branch.
     */
    override fun getCameraActivityContract(
        startFrontCamera: Boolean,
        withCropper: Boolean
    ): ActivityResultContract<Uri, Boolean> {
        return if (cameraXEnabled) {
            TakePhotoByCameraXContract(
                CameraXLaunchParams(
                    withFrontCamera = startFrontCamera,
                    withCropper = withCropper,
                    photoWidth = cameraConfig.photoWidth,
                    photoHeight = cameraConfig.photoHeight
                )
            )
        } else {
            ActivityResultContracts.TakePicture()
        }
    }

    override fun start(
        fragmentActivity: FragmentActivity,
        requestCode: Int,
        photoUri: Uri,
        withFrontCamera: Boolean,
        withCropper: Boolean
    ) {
        if (cameraXEnabled) {
            val cameraXIntent = getCameraXIntent(fragmentActivity, photoUri, withFrontCamera, withCropper)
            startCameraX(fragmentActivity, cameraXIntent, requestCode)
        } else {
            // The system camera gets only the output Uri. withFrontCamera, withCropper and the
            // configured photo size are dropped on this path.
            val nativeCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startNativeCamera(fragmentActivity, nativeCameraIntent, requestCode)
        }
    }

    override fun start(fragment: Fragment, requestCode: Int, photoUri: Uri, withFrontCamera: Boolean, withCropper: Boolean) {
        if (cameraXEnabled) {
            // requireActivity throws IllegalStateException if the fragment is not attached. The
            // fragment still receives the result because it starts the activity itself.
            val cameraXIntent = getCameraXIntent(fragment.requireActivity(), photoUri, withFrontCamera, withCropper)
            startCameraX(fragment, cameraXIntent, requestCode)
        } else {
            val nativeCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startNativeCamera(fragment, nativeCameraIntent, requestCode)
        }
    }

    /**
     * Video always goes to the system camera, whatever cameraXEnabled says.
     */
    override fun startVideo(fragmentActivity: FragmentActivity, requestCode: Int, videoUri: Uri) {
        val nativeVideoCameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
        startNativeCamera(fragmentActivity, nativeVideoCameraIntent, requestCode)
    }
}
