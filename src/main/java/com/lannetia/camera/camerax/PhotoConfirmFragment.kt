/*
 * Shows a captured photo for the user to accept or retake, either in a pannable crop frame or as a
 * plain preview, depending on the withCropper navigation argument. On accept it saves the result
 * to resultPath through the view model, deletes the original at filePath and finishes the activity
 * with RESULT_OK. On retake or system back it deletes the original and pops the navigation back
 * stack. setupView builds the controls in onViewCreated and again on every configuration change,
 * first removing the old controls. Both layouts share one back callback for retake, so both paths
 * behave the same.
 */
package com.lannetia.camera.camerax

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.lannetia.camera.R

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.image.ImageUtils
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.widget.touchimageview.TouchImageView

class PhotoConfirmFragment : DaggerBaseFragment<IPhotoConfirmViewModel>() {

    /**
     * Root view of the fragment, set in onViewCreated; setupView and the inflate calls need it, so
     * they must not run before that point.
     */
    private lateinit var container: ConstraintLayout

    private val args: PhotoConfirmFragmentArgs by navArgs()

    /**
     * Parsed lazily, so the arguments are read only on first use, after the fragment has them.
     */
    private val originalPhotoUri by lazy {
        Uri.parse(args.filePath)
    }

    private val resultPhotoUri by lazy {
        Uri.parse(args.resultPath)
    }

    /**
     * Null when the fragment has no activity; in that case the back callback deletes the original
     * but skips popBackStack.
     */
    internal val navController: NavController? by lazy {
        activity?.let {
            Navigation.findNavController(it, R.id.fragment_container)
        }
    }

    /**
     * Starts enabled. It disables itself after one run, so a later back press falls through to
     * other handlers instead of deleting and popping twice.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.deleteOriginalImage(originalPhotoUri)
            navController?.popBackStack()
            isEnabled = false
        }
    }

    /**
     * View.inflate with a non-null root attaches the layout to container and returns container, so
     * each findViewById here searches the whole container.
     */
    private fun setupCropControlsView() {
        val view = View.inflate(requireContext(), R.layout.photo_crop_controls, container)

        val cropView = view.findViewById<View>(R.id.crop_view)
        view.findViewById<AppCompatTextView>(R.id.help_label).text = L10n.localize("camera_instruction")
        view.findViewById<AppCompatTextView>(R.id.repeat_label).text = L10n.localize("camera_repeat")
        view.findViewById<AppCompatTextView>(R.id.load_label).text = L10n.localize("action_send").replaceFirstChar { it.uppercase() }

        val photoImg = view.findViewById<TouchImageView>(R.id.photo).also {
            // If the bitmap cannot be decoded, the photo view is left empty but the buttons still
            // work.
            ImageUtils.rotateBitmapByExif(requireContext(), originalPhotoUri)?.let { bitmap ->
                it.setImageBitmap(bitmap)
            }
        }
        photoImg.setCropView(cropView)
        // Runs once, after the crop view first gets its size, then removes itself so that later
        // layouts do not reset the user's zoom.
        cropView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Zoom so that the shorter image side fills the crop frame
                val minimalZoom = when {
                    // Example: a 4000x3000 image with a 900x900 crop view is wider than tall, so
                    // zoom = 900 / 3000 = 0.3 and the 3000-pixel height fills the frame. A square
                    // image also takes this branch.
                    photoImg.imageWidth >= photoImg.imageHeight -> cropView.height.toFloat() / photoImg.imageHeight
                    photoImg.imageWidth <= photoImg.imageHeight -> cropView.width.toFloat() / photoImg.imageWidth
                    else -> 1f
                }
                photoImg.zoom = minimalZoom
                photoImg.minZoom = minimalZoom
                cropView.removeOnLayoutChangeListener(this)
            }
        })

        view.findViewById<AppCompatImageButton>(R.id.repeat_btn).setOnDebouncedClickListener(ONE_SEC_IN_MS) {
            backPressedCallback.handleOnBackPressed()
        }

        view.findViewById<AppCompatImageButton>(R.id.load_btn).setOnDebouncedClickListener(ONE_SEC_IN_MS) {
            // Captures the photo view as currently zoomed and panned. The crop view's x and y, its
            // position in its parent, give the offsets of the rectangle that is cut from that
            // capture.
            val globalBitmap = photoImg.drawToBitmap()
            val cropBitmap = Bitmap.createBitmap(
                globalBitmap,
                cropView.x.toInt(), cropView.y.toInt(),
                cropView.width, cropView.height
            )
            globalBitmap.recycle()
            viewModel.saveImage(resultPhotoUri, cropBitmap)
            // The crop bitmap is recycled right after saveImage returns, so saveImage must be done
            // with it by then.
            cropBitmap.recycle()
            viewModel.deleteOriginalImage(originalPhotoUri)
            photoImg.removeCropView()
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * Same flow as the crop variant, but with a plain image view and no crop step.
     */
    private fun setupOnlyConfirmControlsView() {
        val view = View.inflate(requireContext(), R.layout.photo_confirm_controls, container)

        view.findViewById<AppCompatTextView>(R.id.repeat_label).text = L10n.localize("camera_repeat")
        view.findViewById<AppCompatTextView>(R.id.load_label).text = L10n.localize("action_send").replaceFirstChar { it.uppercase() }

        view.findViewById<AppCompatImageView>(R.id.photo).also {
            ImageUtils.rotateBitmapByExif(requireContext(), originalPhotoUri)?.let { bitmap ->
                it.setImageBitmap(bitmap)
            }
        }

        view.findViewById<AppCompatImageButton>(R.id.repeat_btn).setOnDebouncedClickListener(ONE_SEC_IN_MS) {
            backPressedCallback.handleOnBackPressed()
        }

        view.findViewById<AppCompatImageButton>(R.id.load_btn).setOnDebouncedClickListener(ONE_SEC_IN_MS) {
            // Decodes the original again, so the full-resolution file is saved rather than the
            // preview. If decoding returns null, nothing is saved or deleted and the screen
            // stays open.
            val resultImage = ImageUtils.rotateBitmapByExif(requireContext(), originalPhotoUri)
                ?: return@setOnDebouncedClickListener
            viewModel.saveImage(resultPhotoUri, resultImage)
            viewModel.deleteOriginalImage(originalPhotoUri)
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * Removes the controls inflated by an earlier call, so a rebuild after a configuration change
     * does not stack a second copy. On the first call nothing is found.
     */
    private fun setupView() {
        container.findViewById<ConstraintLayout>(R.id.photo_confirm_container)?.let {
            container.removeView(it)
        }
        // Picks which of the two control layouts to inflate into container.
        if (args.withCropper) {
            setupCropControlsView()
        } else {
            setupOnlyConfirmControlsView()
        }
    }

    /**
     * Injection runs before super.onAttach, so the injected members are ready before any later
     * lifecycle callback uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the controls for the new configuration. In crop mode a new one-shot listener
        // recomputes the minimum zoom for the new crop view size.
        setupView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_photo_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root of fragment_photo_confirm must be a ConstraintLayout; anything else throws
        // ClassCastException here.
        container = view as ConstraintLayout
        setupView()
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    companion object {
        /**
         * Debounce interval for both buttons, so a second tap within one second cannot save or
         * delete twice.
         */
        private const val ONE_SEC_IN_MS = 1000L
    }
}
