/*
 * Shows one gallery photo with pinch zoom. create packs the photo id and type into the arguments,
 * and onViewCreated reads them back and starts the image load. The load runs on the IO scheduler
 * and delivers on the UI one, with a spinner shown until the bitmap arrives. A PhotoViewAttacher
 * on the image view feeds scale changes into a running product, which isScaling reads. The
 * attacher is built in onViewCreated and released in onDestroyView.
 */
package drug.vokrug.views

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.databinding.FragmentPhotoGalleryPageBinding
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.widget.BaseFragment
import uk.co.senab.photoview.PhotoViewAttacher
import kotlin.math.abs

class PhotoFragment : BaseFragment(R.layout.fragment_photo_gallery_page),
    PhotoViewAttacher.OnScaleChangeListener {

    companion object {
        private const val PHOTO_ID_EXTRA = "photo id"
        private const val PHOTO_TYPE = "photoType"

        /**
         * Arguments go in a bundle so they are read back again if the fragment is recreated.
         */
        fun create(photoId: Long, type: String): Fragment =
            PhotoFragment().apply {
                arguments = bundleOf(PHOTO_ID_EXTRA to photoId, PHOTO_TYPE to type)
            }
    }

    private val binding by viewBinding(FragmentPhotoGalleryPageBinding::bind)
    /**
     * Readable from outside, but set only in onViewCreated, so it stays 0 until the view exists.
     */
    var photoId: Long = 0
        private set
    private var photoType: String = ""
    /**
     * scale is a running product of pinch factors, e.g. 2 then 0.5 gives 1, so isScaling turns
     * false again. The product drifts off 1 in float, so within 1% of 1 counts as the original size.
     */
    val isScaling: Boolean get() = abs(scale - 1f) > 0.01f
    private var scale: Float = 1f
    private var photoViewAttacher: PhotoViewAttacher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the fragment receives the attacher's onScaleChange callbacks
        photoViewAttacher = PhotoViewAttacher(binding.photo).apply { setOnScaleChangeListener(this@PhotoFragment) }
        photoId = requireArguments().getLong(PHOTO_ID_EXTRA)
        // A missing type falls back to a fixed default type string.
        photoType = requireArguments().getString(PHOTO_TYPE) ?: "messageImage3"
        loadImage()
        // A tap on the loader or on the photo toggles the parent dialog's actions.
        binding.loader.setOnClickListener { v -> switchActions() }
        photoViewAttacher?.setOnPhotoTapListener { _, _, _ -> switchActions() }
    }

    private fun loadImage() {
        with(binding) {
            loader.visibility = View.VISIBLE
            MaterialProgressDrawable.createLoader(loader)
            // A late result is dropped if the fragment's current view is no longer this binding's
            // root, as after the view was recreated.
            IImageLoader.getInstance().getImage(photoType, photoId, ShapeProvider.ORIGINAL)
                .subscribeOnIO()
                .observeOnUI()
                .subscribeDefault { (bitmap, _) ->
                    if (this@PhotoFragment.view !== root) return@subscribeDefault
                    photo.setImageBitmap(bitmap)
                    // Lets the attacher re-measure for the new bitmap so zoom bounds match it.
                    photoViewAttacher?.update()
                    loader.visibility = View.GONE
                    MaterialProgressDrawable.cancelLoader(loader)
                }
                .storeToComposite(onCreateSubscription)
        }
    }

    /**
     * Does nothing when the parent is not a MediaGalleryDialog, since the safe cast yields null.
     */
    private fun switchActions() {
        (parentFragment as? MediaGalleryDialog)?.switchActionState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared before cleanup so no scale callback reaches the fragment after
        // its view is gone.
        photoViewAttacher?.setOnScaleChangeListener(null)
        photoViewAttacher?.cleanup()
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        scale *= scaleFactor
    }
}
