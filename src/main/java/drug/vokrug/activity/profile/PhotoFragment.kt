/*
 * Shows one profile photo and can cover it with a blurred copy plus a block panel that fades in
 * and out. The blocked flag decides which look prepareView applies, and prepareView runs on start
 * and again whenever setBlockViewAvatar or unblock changes the flags. A tap on the photo either
 * blurs the first page and emits PHOTO_BLURRED, or opens a media gallery dialog, while the action
 * button emits SHOW_PHOTO_BOTTOM_SHEET through actionSubject. The binding exists only between
 * onViewCreated and onDestroyView, so every view access goes through it as nullable.
 */
package drug.vokrug.activity.profile

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.databinding.FragmentProfilePhotoBinding
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.mediagallery.presentation.MediaProviderInfo
import drug.vokrug.uikit.widget.image.CrossFadeDrawable
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.uikit.widget.image.showBlurServerImage
import drug.vokrug.uikit.widget.image.showUserAvatarPlain
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.subjects.PublishSubject

class PhotoFragment : ProfileFragment(), View.OnClickListener {
    enum class PhotoFragmentActions {
        SHOW_PHOTO_BOTTOM_SHEET,
        PHOTO_BLURRED
    }

    private var binding: FragmentProfilePhotoBinding? = null

    /**
     * Once true it stays true through setBlockViewAvatar; only unblock clears it.
     */
    private var blocked: Boolean = false
    private var isBlockable: Boolean = false
    /**
     * Filled from the "photoId" argument in onViewCreated, and 0 when that argument is missing.
     */
    var photoId: Long = 0L
        private set
    private var position: Int = 0

    val actionSubject: PublishSubject<PhotoFragmentActions> = PublishSubject.create()

    /**
     * Fades out only a visible panel; resetting alpha to 1 afterwards leaves the hidden view
     * opaque for any later reveal.
     */
    private fun hideBlockView() {
        binding?.blockView?.let { view ->
            if (view.visibility == View.VISIBLE) {
                view.alpha = 1f
                view.animate()
                    .alpha(0f)
                    .withEndAction {
                        view.visibility = View.GONE
                        view.alpha = 1f
                    }
            }
        }
    }

    private fun prepareView() {
        // Does nothing until the crop image is bound, so flags set earlier take effect on onStart.
        binding?.cropImage?.let {
            if (blocked) {
                setBlurImage()
                showBlockView()
            } else {
                setImage()
                hideBlockView()
            }
        }
    }

    /**
     * If the current drawable is a CrossFadeDrawable holding a bitmap, that bitmap becomes the
     * placeholder so the blur loads over the visible picture; otherwise the blur loads without
     * one.
     */
    private fun setBlurImage() {
        (binding?.cropImage?.drawable as? CrossFadeDrawable)?.tryFindBitmap()?.let { bitmap ->
            binding?.cropImage?.showBlurServerImage(
                ImageType.AVATAR.getBigSizeRef(photoId),
                ShapeProvider.ORIGINAL,
                BLUR_RADIUS,
                BitmapDrawable(resources, bitmap),
                ImageScaleCrop.CROP_TOP
            )
        }
            ?: binding?.cropImage?.showBlurServerImage(
                ImageType.AVATAR.getBigSizeRef(photoId),
                ShapeProvider.ORIGINAL,
                BLUR_RADIUS,
                scaleCrop = ImageScaleCrop.CROP_TOP
            )
    }

    private fun setImage() {
        // Without a user there is no nick or deleted state to draw, so the image is left as it is.
        if (user == null) return

        binding?.cropImage?.showUserAvatarPlain(
            user!!.nick,
            photoId,
            user!!.isDeleted
        )
    }

    /**
     * Fades in from alpha 0 only when the panel is not yet visible, so repeated calls do not
     * restart the animation.
     */
    private fun showBlockView() {
        binding?.blockView?.let { view ->
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
                view.animate().alpha(1f)
            }
        }
    }

    private fun showBlurWithFade() {
        blocked = true

        setBlurImage()
        showBlockView()
    }

    override fun onClick(v: View) {
        (activity as? BaseFragmentActivity)?.let {
            // A blockable fragment never opens the gallery; only the first page, while not yet
            // blocked, reacts to a tap.
            if (isBlockable) {
                if (!blocked && position == 0) {
                    actionSubject.onNext(PhotoFragmentActions.PHOTO_BLURRED)
                    showBlurWithFade()
                }
            } else if (!it.isStoppedSupport && user != null) {
                val dialog = MediaGalleryDialog()
                    .apply { provider = MediaProviderInfo(user, photoId) }
                dialog.show(it.supportFragmentManager, "photo_gallery")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val baseView = inflater.inflate(R.layout.fragment_profile_photo, container, false)
        // A null or deleted user gets no click listener, so taps do nothing.
        if (user?.isDeleted == false) {
            baseView.setOnClickListener(this)
        }
        return baseView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding?.cropImage?.clear()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        prepareView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentProfilePhotoBinding.bind(view)
        photoId = arguments?.getLong("photoId", 0L) ?: 0L

        binding?.actionButton?.let {
            it.text = L10n.localize("block_view_photo_upload_photo")
            it.setOnClickListener {
                actionSubject.onNext(PhotoFragmentActions.SHOW_PHOTO_BOTTOM_SHEET)
            }
        }
    }

    /**
     * Example: blockViewAvatar true with position 2 blocks at once, while position 0 stays clear
     * until tapped; blockViewAvatar false never clears an existing block.
     */
    fun setBlockViewAvatar(blockViewAvatar: Boolean, position: Int) {
        this.isBlockable = blockViewAvatar

        if (!this.blocked) {
            this.blocked = blockViewAvatar && (position != 0)
        }
        this.position = position

        prepareView()
    }

    /**
     * Clearing isBlockable too means later taps open the gallery instead of blurring.
     */
    fun unblock() {
        this.isBlockable = false
        this.blocked = false

        prepareView()
    }

    companion object {
        private const val BLUR_RADIUS = 25
    }
}
