/*
 * Shows one of the current user's own profile photos as a page inside the parent
 * MyProfileDataFragment's pager, with a progress loader and a cancel button while the photo
 * uploads or is deleted. onCreate reads the photo, photo limit and page position from the
 * arguments. onViewCreated wires the views and shows a local preview for uploads, and onStart
 * loads the server image in every other case. A tap opens a bottom sheet of actions. Edit and mask
 * first export the shown bitmap to a shared PNG, set editRequested, and later accept the result in
 * onActivityResult, which hands the new uri to the parent's replacePhoto.
 */
package drug.vokrug.activity.profile

import android.animation.Animator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import drug.vokrug.utils.cache.CacheUtils
import drug.vokrug.FilePickUtils
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.activity.mask.MaskActivity
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.activity.profile.photos.UploadingPhoto
import drug.vokrug.config.Config
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.mediagallery.presentation.MediaProviderInfo
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.ActionListBottomSheet
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.progressbar.MaterialProgressDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.emptyness.OptionalAnimatorListener
import drug.vokrug.utils.BitmapUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Cancel, set-default, add and replace go through the parent fragment, so this fragment expects to
 * be hosted by MyProfileDataFragment.
 */
class CurrentUserPhotoFragment : ProfileFragment(), View.OnClickListener, View.OnLongClickListener {
    private var image: ImageView? = null
    lateinit var loader: ImageView
    private var loaderWrapper: View? = null
    private var cancel: ImageView? = null
    /**
     * True while the fade-out started by hideLoader runs, so repeated calls don't stack
     * animations; onAnimationEnd resets it.
     */
    private var loaderOutAnimated = false
    var photo: Photo? = null
        private set
    /**
     * Both the add-photo limit and the denominator of the bottom sheet title.
     */
    private var maxPhotos: Int = 0
    /**
     * Stays 0 when the arguments carry no photo.
     */
    private var photoId: Long = 0
    /**
     * Set just before an external edit or mask screen starts and cleared when its result is taken,
     * so unrelated results are ignored.
     */
    private var editRequested = false
    /**
     * Zero-based page index; the title shows it plus one.
     */
    private var position: Int = 0

    /**
     * Checks the parent pager's current page, not this fragment's own position, and yields false
     * without a parent or pager.
     */
    private val isDefaultPhoto: Boolean
        get() {
            val fragment = parentFragment as MyProfileDataFragment?
            return fragment != null && fragment.pager != null && fragment.pager!!.currentItem == 0
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            photo = args.getParcelable("photo")
            photoId = photo?.photoId ?: 0L
            maxPhotos = args.getInt("maxPhotos")
            position = args.getInt("position")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_self_photo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)
        image = view.findViewById<View>(R.id.content) as ImageView?
        loader = view.findViewById<View>(R.id.loader) as ImageView
        loaderWrapper = view.findViewById(R.id.loader_wrapper)
        cancel = view.findViewById<View>(R.id.cancel) as ImageView?
        cancel?.setOnClickListener(this)
        // A photo still uploading is drawn semi-transparent until hideLoader fades it back to full
        // alpha.
        if (photo is UploadingPhoto) {
            val uploadingPhoto = photo as UploadingPhoto
            if (uploadingPhoto.isUploading) {
                image?.alpha = 0.5859375f
            }
        }
        // The server has no image yet for an upload in progress, so the local preview uri is
        // shown; onStart skips the server load in the same case.
        if (photo is UploadingPhoto && (photo as UploadingPhoto).isUploading) {
            val uploadingPhoto = photo as UploadingPhoto
            val preview = uploadingPhoto.preview
            loadPreview(image, preview)
        }
        // Syncs the cancel button, loader and wrapper with the photo state as soon as the views
        // exist.
        updateLoaderState()
    }

    /**
     * Restoring the flag lets a result that arrives after the fragment is recreated still be
     * accepted.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            editRequested = savedInstanceState.getBoolean("editRequested", false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("editRequested", editRequested)
    }

    /**
     * The preview is decoded with EXIF orientation applied and bounded to 800 by 800; any
     * exception or OutOfMemoryError is logged and the view keeps its previous content.
     */
    private fun loadPreview(image: ImageView?, preview: UploadingPhoto.Preview) {
        if (image != null) {
            try {
                image.setImageBitmap(FilePickUtils.readWithExifRespect(preview.uri, 800, 800,
                        requireContext()))
            } catch (e: Exception) {
                CrashCollector.logException(e)
            } catch (e: OutOfMemoryError) {
                CrashCollector.logException(e)
            }

        }
    }

    /**
     * Runs on every start, reloading the big avatar for photoId, cropped from the top, on a themed
     * background.
     */
    override fun onStart() {
        super.onStart()
        if (photo is UploadingPhoto && (photo as UploadingPhoto).isUploading) {
            return
        }
        val photoRef = ImageType.AVATAR.getBigSizeRef(photoId)

        val context = context
        if (context != null) {
            val backgroundColor = context.getAttrColor(R.attr.themeDarkBackground_Dilute2)
            if (image != null)
                image!!.showServerImage(photoRef, ShapeProvider.ORIGINAL, backgroundColor, ImageScaleCrop.CROP_TOP)
        }
    }

    private fun cancelUpload() {
        val parent = parentFragment as MyProfileDataFragment?
        parent?.cancelUpload(photoId)
    }

    /**
     * After making the photo default, the pager scrolls to page 0, the page isDefaultPhoto treats
     * as default.
     */
    private fun setDefaultPhoto() {
        val me = Components.getCurrentUserNullable()
        if (me != null) {
            PhotoActions.makeDefault(me,photoId)
        }

        val fragment = parentFragment as MyProfileDataFragment?
        if (fragment != null && fragment.pager != null) {
            fragment.pager!!.setCurrentItem(0, true)
        }
    }

    /**
     * For any view but cancel, the sheet opens unless the photo is uploading or deleting; with a
     * null photo both checks compare null to true, so the sheet still opens.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.cancel) {
            cancelUpload()
        } else if (photo?.isUploading != true && photo?.isDeleting != true) {
            showActionsDialog()
        }
    }

    /**
     * A long tap acts like a tap and consumes the event.
     */
    override fun onLongClick(v: View): Boolean {
        onClick(v)
        return true
    }

    fun dimContent() {
        image?.alpha = 0.6f
    }

    fun undimContent() {
        image?.alpha = 1f
    }

    /**
     * Fades the image to full alpha over 300 ms and only then cancels the progress drawable and
     * hides the loader; it does nothing if the loader is already gone or the fade is running.
     */
    private fun hideLoader() {
        if (loader.visibility == View.GONE || loaderOutAnimated) {
            return
        }

        loaderOutAnimated = true
        image?.animate()
                ?.alpha(1f)
                ?.setDuration(300)
                ?.setListener(object : OptionalAnimatorListener() {
                    override fun onAnimationEnd(animator: Animator) {
                        MaterialProgressDrawable.cancelLoader(loader)
                        loader.visibility = View.GONE
                        loaderOutAnimated = false
                    }
                })
    }

    /**
     * Attaches a progress drawable to the loader view with zero stroke inset and shows it; an
     * already visible loader is left alone.
     */
    private fun showLoader() {
        if (loader.visibility == View.VISIBLE) {
            return
        }

        val loader = MaterialProgressDrawable.createLoader(loader)
        loader.setStrokeInset(0)
        this.loader.visibility = View.VISIBLE
    }

    /**
     * The cancel button follows isCancelable, and the loader follows uploading or deleting; the
     * wrapper is shown when either is active. For example, a cancelable photo that is not
     * uploading shows cancel, hides the loader and keeps the wrapper visible.
     */
    fun updateLoaderState() {
        var hasActions = false
        if (photo != null && photo!!.isCancelable) {
            cancel?.visibility = View.VISIBLE
            hasActions = true
        } else {
            cancel?.visibility = View.GONE
        }

        if (photo != null && (photo!!.isUploading || photo!!.isDeleting)) {
            showLoader()
            hasActions = true
        } else {
            hideLoader()
        }

        if (loaderWrapper != null) {
            loaderWrapper!!.setVisibility(hasActions)
        }
    }

    override fun toString(): String {
        return super.toString() + ", photoId = " + photoId
    }

    /**
     * Items are added in a fixed order: view, set default when not on page 0, mask and edit when
     * their config flags are on, delete, then add while under the limit.
     */
    private fun showActionsDialog() {
        // Building menu items:
        val viewItem = ActionListBottomSheet.BottomSheetActionItem(ID_VIEW_PHOTO, L10n.localize("photos_self_options_view"),
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_view))
        val deleteItem = ActionListBottomSheet.BottomSheetActionItem(ID_DELETE, L10n.localize("photos_self_options_delete"),
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_delete))

        val defaultItem = ActionListBottomSheet.BottomSheetActionItem(ID_SET_DEFAULT, L10n.localize("photos_self_options_set_default"),
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_make_default))

        val addItem = ActionListBottomSheet.BottomSheetActionItem(ID_ADD_PHOTO, L10n.localize("photos_self_options_add"),
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_add))

        val editItem = ActionListBottomSheet.BottomSheetActionItem(ID_EDIT_PHOTO, L10n.localize("photos_self_options_edit"),
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_edit))

        val maskItem = ActionListBottomSheet.BottomSheetActionItem(ID_MASK, L10n.localize("photos_self_options_mask"),
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_photo_action_mask))

        // Build items collection:
        val items = ArrayList<ActionListBottomSheet.BottomSheetActionItem>()
        items.add(viewItem)
        if (!isDefaultPhoto) {
            items.add(defaultItem)
        }
        if (Config.MASK_ENABLED.getBoolean()) {
            items.add(maskItem)
        }
        if (Config.EDIT_PHOTO_ENABLED.getBoolean()) {
            items.add(editItem)
        }
        items.add(deleteItem)


        val currentUser = Components.getCurrentUserNullable()
        // With maxPhotos 5, four photos give 4 < 5 and add is offered. Five photos give 5 < 5 and
        // it is hidden.
        if (currentUser != null && currentUser.photos.size < maxPhotos) {
            items.add(addItem)
        }

        // Adjust tint color:
        val color = ContextCompat.getColor(requireContext(), R.color.labels_secondary)
        for (item in items) {
            item.image?.setTint(color)
        }
        // With position 2 and maxPhotos 5 the title is formatted with 3 and 5.
        val bs = ActionListBottomSheet.create(requireContext(), L10n.localize("photos_self_options_bs_title", position + 1, maxPhotos),
                items.toTypedArray()) { selected ->
            when (selected.id) {
                ID_VIEW_PHOTO -> showGallery()
                ID_DELETE -> deletePhoto()
                ID_SET_DEFAULT -> setDefaultPhoto()
                ID_ADD_PHOTO -> addPhoto()
                ID_EDIT_PHOTO -> editPhoto()
                ID_MASK -> showMasksActivity()
            }
        }
        bs.show()
    }

    /**
     * Opens the gallery at this photo for the inherited user; nothing is shown when the fragment
     * is detached from an activity.
     */
    private fun showGallery() {
        val gallery = MediaGalleryDialog()
        gallery.provider = MediaProviderInfo(user, photoId)
        val activity = activity
        if (activity != null) {
            gallery.show(activity.supportFragmentManager, "photo_gallery")
        }
    }

    /**
     * Without a current user the delete request is dropped silently.
     */
    private fun deletePhoto() {
        val me = Components.getCurrentUserNullable()
        if (me != null) {
            PhotoActions.delete(me, photoId)
        }
    }

    /**
     * The parent receives "actions" as the source of the add request.
     */
    private fun addPhoto() {
        val fragment = parentFragment as MyProfileDataFragment?
        fragment?.addPhoto("actions")
    }

    /**
     * Exports the displayed bitmap first; when that fails, a failure toast is shown and no editor
     * starts.
     */
    private fun editPhoto() {
        val uri = getCurrentImageUri()
        if (uri == null) {
            showFailEditToast("photos_edit_failed")
            return
        }


        val intent = Intent(Intent.ACTION_EDIT)
        intent.setDataAndType(uri, "image/*")
        // The read grant lets the external editor open the FileProvider uri.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        // The flag is set before launching. onActivityResult ignores EDIT_REQUEST_CODE and MASK_REQUEST_CODE unless
        // it is set.
        editRequested = true
        try {
            // The request is started from the parent fragment with EDIT_REQUEST_CODE, the code the
            // system-editor branch in onActivityResult checks.
            parentFragment?.startActivityForResult(intent, MyProfileDataFragment.EDIT_REQUEST_CODE)
        } catch (e: ActivityNotFoundException) {
            CrashCollector.logException(e)
            showFailEditToast("photos_edit_failed")
        }

    }

    /**
     * Does nothing when the fragment is not attached to a context.
     */
    private fun showFailEditToast(textId: String) {
        val context = getContext()
        if (context == null) {
            return
        }
        Toast.makeText(context, L10n.localize(textId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Works only when the ImageView holds a BitmapDrawable. It writes the bitmap as PNG to
     * toEdit.png in the external "Editor" cache dir, replacing the previous export, and returns a
     * content uri with authority package name plus ".provider". Any Throwable closes the stream
     * and yields null.
     */
    private fun getCurrentImageUri(): Uri? {
        var fos: FileOutputStream? = null
        try {
            val image = image
            if (image == null) {
                return null
            }
            val drawable = image.drawable as? BitmapDrawable ?: return null

            val bytes: ByteArray
            bytes = BitmapUtils.getPNGBytesOfPicture(drawable.bitmap)
            val cacheDirFile = CacheUtils.createExternalCacheDir(requireContext(), "Editor")
            val pictureFile = File(cacheDirFile, "toEdit.png")

            fos = FileOutputStream(pictureFile)
            fos.write(bytes, 0, bytes.size)

            fos.close()

            return FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", pictureFile)

        } catch (e: Throwable) {
            fos?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                }

            }
        }
        return null
    }

    /**
     * Nothing is handled without a photo. A non-OK edit result shows the toast and then falls
     * through to super, because the mask branch needs MASK_REQUEST_CODE.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (photo == null) return
        val photoId = photo!!.photoId
        // EDIT_REQUEST_CODE is the system editor. A non-OK result or a missing data uri shows the failure
        // toast.
        if (editRequested && requestCode == MyProfileDataFragment.EDIT_REQUEST_CODE) {
            // Cleared before the result code is checked, so later results for this code are not
            // taken as edits.
            editRequested = false
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        val fragment = parentFragment as MyProfileDataFragment
                        fragment.replacePhoto(uri, photoId)
                        return
                    }
                }
                showFailEditToast("photos_edit_editor_failed")
                return
            } else {
                showFailEditToast("photos_edit_editor_failed")
            }
        }
        // MASK_REQUEST_CODE is the mask screen. It is handled only on RESULT_OK, reading the "content" and
        // "result" extras.
        if (editRequested && resultCode == Activity.RESULT_OK && requestCode == MyProfileDataFragment.MASK_REQUEST_CODE) {
            editRequested = false
            val inputUri = data?.getParcelableExtra<Uri>("content")
            val outputUri = data?.getParcelableExtra<Uri>("result")

            // Identical uris, or both missing, mean the mask screen changed nothing, so it returns
            // with no toast.
            if (inputUri == outputUri) {
                return
            }
            if (outputUri != null) {
                val fragment = parentFragment as MyProfileDataFragment
                fragment.replacePhoto(outputUri, photoId)
            } else {
                showFailEditToast("photos_edit_editor_failed")
            }
            return
        }
        // Results for other request codes, and mask results that are not RESULT_OK, reach the
        // default handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Exports the image just as editPhoto does, then starts MaskActivity with this fragment as the
     * result target and "profile" as the source.
     */
    private fun showMasksActivity() {
        val uri = getCurrentImageUri()
        if (uri == null) {
            showFailEditToast("Mask failed")
            return
        }
        editRequested = true
        MaskActivity.start(uri, context, this, MyProfileDataFragment.MASK_REQUEST_CODE, "profile")
    }

    /**
     * Ids of the bottom sheet actions, matched in the selection handler of showActionsDialog.
     */
    companion object {

        private const val ID_VIEW_PHOTO = 0
        private const val ID_DELETE = 1
        private const val ID_SET_DEFAULT = 2
        private const val ID_ADD_PHOTO = 3
        private const val ID_EDIT_PHOTO = 4
        private const val ID_MASK = 5
    }
}
