/*
 * Keeps the bound CameraX objects in nullable fields that stay empty until the provider future
 * completes on the main executor; each action reads them and returns quietly while they are still
 * null. The fragment fills the button, icon and callback fields before calling updateCameraUi.
 * Each lens switch unbinds everything and binds a new preview and capture pair. Photos are written
 * on one background thread, and the result is handed back by posting to the preview view.
 */
package com.lannetia.camera

import android.net.Uri
import android.util.Size
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lannetia.camera.camerax.ViewfinderCropView
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the CameraX preview and photo capture of CameraFragment: binds the preview and capture use
 * cases to the fragment's view, switches between the main and the front camera, toggles the flash
 * and saves each photo to a file in the cache folder, handing its uri to imageSavedAction.
 * setUpCamera starts it once displayId is known; lifeCycleObserver releases it with the fragment.
 */
class CameraXController(
    private val fragment: Fragment,
    private val viewFinder: PreviewView,
    withFrontCamera: Boolean,
    private val outSize: Size
) {
    /**
     * setUpGestures reads this at each bind, so it must be set before binding for tap-to-focus and
     * pinch zoom to work.
     */
    var viewfinderCropView: ViewfinderCropView? = null
    var shutterButton: AppCompatImageButton? = null
    var flashLightButton: AppCompatImageButton? = null
    var cameraSwitchButton: AppCompatImageButton? = null

    /**
     * Drawable resource ids, 0 until the fragment assigns them.
     */
    var mainCameraIcon: Int = 0
    var frontCameraIcon: Int = 0
    var flashTurnOffIcon: Int = 0
    var flashTurnOnIcon: Int = 0

    /** Called on the main thread with the uri of each saved photo. */
    var imageSavedAction: ((Uri) -> Unit)? = null

    /** Called when a photo is taken with the flash off on the front camera, to light the face. */
    var flashByDisplayAction: (() -> Unit)? = null

    var displayId: Int = -1

    /**
     * Only a preference until setUpCamera checks which lenses exist and may replace it.
     */
    private var lensFacing: Int =
        if (withFrontCamera) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
    private var flashOn = false

    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    /**
     * A single thread, so photo saves run one after another; it is shut down in
     * lifeCycleObserver's onDestroy.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Does nothing until the owner adds it to the fragment's lifecycle; on destroy it unbinds the
     * use cases and stops the save executor.
     */
    val lifeCycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            cameraProvider?.unbindAll()
            cameraExecutor.shutdown()
        }
    }

    /** Gets the camera provider, picks an available lens and binds the use cases. */
    fun setUpCamera() {
        val context = fragment.context ?: return
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            // The listener runs only after the future is done, so get returns at once on the main
            // thread.
            cameraProvider = providerFuture.get()
            // Keeps the requested lens if it exists, otherwise back, then front. Example:
            // withFrontCamera false on a device with only a front camera ends on
            // LENS_FACING_FRONT. With no camera the value is kept, and bindCameraUseCases returns
            // early.
            lensFacing = when {
                hasCamera(lensFacing) -> lensFacing
                hasCamera(CameraSelector.LENS_FACING_BACK) -> CameraSelector.LENS_FACING_BACK
                hasCamera(CameraSelector.LENS_FACING_FRONT) -> CameraSelector.LENS_FACING_FRONT
                else -> lensFacing
            }
            updateCameraSwitchButton()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(context))
    }

    /** Rebinds preview and capture to the current lens; does nothing before setUpCamera is done. */
    fun bindCameraUseCases() {
        val provider = cameraProvider ?: return
        // viewLifecycleOwner throws while there is no view, so binding waits until the view
        // exists.
        if (fragment.view == null) return
        val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        if (!hasCamera(lensFacing)) return

        // Rotation 0 is used while the preview view has no display yet.
        val rotation = viewFinder.display?.rotation ?: 0
        val newPreview = Preview.Builder()
            .setTargetRotation(rotation)
            .build()
        val newImageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetResolution(outSize)
            .setTargetRotation(rotation)
            .setFlashMode(currentFlashMode())
            .build()

        // The previous lens is released before the new selector is bound.
        provider.unbindAll()
        camera = provider.bindToLifecycle(fragment.viewLifecycleOwner, selector, newPreview, newImageCapture)
        newPreview.setSurfaceProvider(viewFinder.surfaceProvider)
        preview = newPreview
        imageCapture = newImageCapture
        // The gesture handlers read the camera field only when a gesture happens, so they act on
        // the latest binding.
        setUpGestures()
    }

    /** Wires the shutter, flash and switch buttons to this controller. */
    fun updateCameraUi() {
        shutterButton?.setOnClickListener { takePhoto() }
        flashLightButton?.let { button ->
            button.setImageResource(if (flashOn) flashTurnOnIcon else flashTurnOffIcon)
            button.setOnClickListener {
                // The flash state lives here and is pushed to the live capture; a rebind picks it
                // up again through currentFlashMode.
                flashOn = !flashOn
                button.setImageResource(if (flashOn) flashTurnOnIcon else flashTurnOffIcon)
                imageCapture?.flashMode = currentFlashMode()
            }
        }
        cameraSwitchButton?.setOnClickListener {
            // Disabled for the switch; updateCameraSwitchButton, called just below, enables it
            // again when both cameras exist.
            it.isEnabled = false
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }
            updateCameraSwitchButton()
            bindCameraUseCases()
        }
    }

    /** The switch button shows only when both cameras exist; its icon names the other camera. */
    fun updateCameraSwitchButton() {
        val button = cameraSwitchButton ?: return
        // hasCamera is false before the provider is ready, so the button stays hidden until
        // setUpCamera's listener calls this again.
        val both = hasCamera(CameraSelector.LENS_FACING_BACK) && hasCamera(CameraSelector.LENS_FACING_FRONT)
        button.visibility = if (both) View.VISIBLE else View.GONE
        button.isEnabled = both
        button.setImageResource(
            if (lensFacing == CameraSelector.LENS_FACING_FRONT) mainCameraIcon else frontCameraIcon
        )
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        val context = fragment.context ?: return
        if (!flashOn && lensFacing == CameraSelector.LENS_FACING_FRONT) {
            flashByDisplayAction?.invoke()
        }
        val photoFile = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        val metadata = ImageCapture.Metadata().apply {
            // Marks front-camera photos as horizontally reversed in their saved metadata.
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }
        val options = ImageCapture.OutputFileOptions.Builder(photoFile)
            .setMetadata(metadata)
            .build()
        capture.takePicture(options, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // Falls back to the file's own uri when CameraX returns none.
                val uri = outputFileResults.savedUri ?: Uri.fromFile(photoFile)
                // The callback runs on cameraExecutor, so the action is posted to the view's
                // thread.
                viewFinder.post { imageSavedAction?.invoke(uri) }
            }

            override fun onError(exception: ImageCaptureException) {
                // The shutter stays usable; the user can try again.
            }
        })
    }

    private fun setUpGestures() {
        val cropView = viewfinderCropView ?: return
        cropView.setupFocus { x, y ->
            val point = viewFinder.meteringPointFactory.createPoint(x, y)
            camera?.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
        }
        cropView.setupScale(ScaleGestureDetector(cropView.context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val cam = camera ?: return false
                    // Example: ratio 2.0 and a pinch factor of 1.1 ask for 2.2; 1 is assumed while
                    // there is no zoom state yet.
                    val zoom = cam.cameraInfo.zoomState.value?.zoomRatio ?: 1f
                    cam.cameraControl.setZoomRatio(zoom * detector.scaleFactor)
                    return true
                }
            }))
    }

    private fun currentFlashMode(): Int =
        if (flashOn) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF

    /**
     * Any exception from the provider counts as no camera, so callers never see it.
     */
    private fun hasCamera(facing: Int): Boolean {
        val provider = cameraProvider ?: return false
        return try {
            provider.hasCamera(CameraSelector.Builder().requireLensFacing(facing).build())
        } catch (e: Exception) {
            false
        }
    }
}
