/*
 * Hosts the camera screen. On creation it asks for the camera permission if it is not yet granted.
 * It then inflates the preview layout with a controls overlay and builds a CameraXController from
 * the navigation arguments, the views it finds, some icon resources and two callbacks. The
 * controller is added as a lifecycle observer when it is created and removed in onDestroyView.
 * Camera setup waits for a post on the preview, so the display id can be read first. When the
 * controller reports a saved photo, the fragment navigates to the confirm destination with the
 * photo URI and the cropper and result-path arguments it was started with.
 */
package com.lannetia.camera.camerax

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.lannetia.camera.CameraXController
import com.lannetia.camera.R

class CameraFragment : Fragment() {

    companion object {
        /**
         * flashByDisplay waits the slow duration and then shows white for the fast duration, so
         * the screen turns white 300 ms after the call and clears 150 ms later.
         */
        private const val ANIMATION_FAST_MILLIS = 150L
        private const val ANIMATION_SLOW_MILLIS = 300L
        /**
         * Request code sent with the camera permission request made in onCreate.
         */
        private const val PERMISSIONS_REQUEST_CODE = 10
        private val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)

        // True when every required permission has been granted
        fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Fakes a flash by setting a white foreground on the given view and later clearing it; both
     * steps are posted on the view, so they run on the UI thread.
     */
    private fun flashByDisplay(root: View) {
        // View.setForeground requires API 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            root.postDelayed({
                root.foreground = ColorDrawable(Color.WHITE)
                root.postDelayed({ root.foreground = null }, ANIMATION_FAST_MILLIS)
            }, ANIMATION_SLOW_MILLIS)
        }
    }

    private val args: CameraFragmentArgs by navArgs()

    /**
     * Lazy, so the activity's fragment_container host is looked up only on first use, after the
     * fragment is attached.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(requireActivity(), R.id.fragment_container)
    }

    /**
     * Set in onCreateView; getCameraController returns null while it is still unset.
     */
    private var root: ConstraintLayout? = null
    private var controls: View? = null
    private var cameraXController: CameraXController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request is made only when a permission is missing; onCreateView builds the
        // controller whatever the outcome of the request.
        val permissionRequestStatus: Boolean = hasPermissions(requireContext())
        if (permissionRequestStatus.not()) {
            requestPermissions(PERMISSIONS_REQUIRED, PERMISSIONS_REQUEST_CODE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root =
                inflater.inflate(R.layout.fragment_camera,
                                 container,
                                 false) as ConstraintLayout
        this.root = root
        // View.inflate with a non-null parent attaches the controls layout to root and returns
        // root itself, so controls refers to the same ConstraintLayout and lookups on it search
        // the whole tree.
        this.controls = View.inflate(requireContext(), R.layout.camera_controls, this.root)

        // Must come after both inflations, because the controller is wired to views found in root
        // and controls.
        cameraXController = getCameraController()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observer added in getCameraController, so the fragment lifecycle, which
        // outlives the view, stops notifying a controller whose views are gone.
        cameraXController?.lifeCycleObserver?.let {
            lifecycle.removeObserver(it)
        }
        cameraXController = null
    }

    /**
     * Refreshes the controller's UI and rebinds its use cases, in this order, each time the
     * fragment receives a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        cameraXController?.updateCameraUi()
        cameraXController?.updateCameraSwitchButton()
        cameraXController?.bindCameraUseCases()
    }

    private fun getCameraController(): CameraXController? {
        this.root ?: return null

        val viewFinder: PreviewView = root?.findViewById<PreviewView>(R.id.preview_view)!!

        val withFrontCamera = args.withFrontCamera
        val photoWidth = args.photoWidth
        val photoHeight = args.photoHeight
        // Requested output size from the arguments; for example, photo_width 1080 and photo_height
        // 1920 give Size(1080, 1920).
        val outSSize: Size = Size(photoWidth, photoHeight)

        val cameraXController = CameraXController(this, viewFinder, withFrontCamera, outSSize)

        // configure the controller's view finder cropper
        cameraXController.viewfinderCropView =
                root?.findViewById<ViewfinderCropView>(R.id.view_finder_cropped)

        // configure the controller's shutter button
        cameraXController.shutterButton =
                controls?.findViewById<AppCompatImageButton>(R.id.shutter_button)

        cameraXController.flashLightButton =
                controls?.findViewById<AppCompatImageButton>(R.id.camera_flash_button)

        cameraXController.cameraSwitchButton =
                controls?.findViewById<AppCompatImageButton>(R.id.switch_camera)

        // Drawable ids handed to the controller; the choice of which one to show is made inside
        // CameraXController.
        cameraXController.mainCameraIcon = R.drawable.ic_cam_switch_to_main
        cameraXController.frontCameraIcon = R.drawable.ic_cam_switch_to_front
        cameraXController.flashTurnOffIcon = R.drawable.ic_flash_turn_off
        cameraXController.flashTurnOnIcon = R.drawable.ic_flash_turn_on

        // configure the actions in controller:

        // after image is saved --> navigate to confirm
        cameraXController.imageSavedAction = { photoUri: Uri ->
            navigateToPhotoConfirm(photoUri)
        }

        // flash the screen when the photo is taken without a flash light
        root?.let { layout ->
            cameraXController.flashByDisplayAction = { flashByDisplay(layout) }
        }

        // the display is known only once the view finder is attached
        viewFinder.post {
            // Runs once the preview is attached; the display id is set first so it is in place
            // before updateCameraUi and setUpCamera run.
            cameraXController.displayId = viewFinder.display.displayId
            cameraXController.updateCameraUi()
            cameraXController.setUpCamera()
        }

        // Registered on the fragment lifecycle rather than the view lifecycle, which is why
        // onDestroyView has to remove it.
        lifecycle.addObserver(cameraXController.lifeCycleObserver)

        return cameraXController
    }

    private fun navigateToPhotoConfirm(photoUri: Uri) {
        // Navigate to the next screen to view the saved image
        root?.post {
            // Posting on root puts the navigation on the UI thread; the URI is sent as a string,
            // and withCropper and resultPath are passed through unchanged from this fragment's
            // arguments.
            navController.navigate(CameraFragmentDirections
                .actionCameraToConfirm(args.withCropper, photoUri.toString(),
                                       args.resultPath))
        }
    }
}
