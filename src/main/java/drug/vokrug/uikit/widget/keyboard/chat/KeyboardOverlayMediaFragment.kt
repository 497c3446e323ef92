/*
 * create sets the message panel, callback and handler directly on the instance and puts the two
 * flags into the arguments. On view creation the fragment checks storage access once. With access
 * it subscribes to the gallery query and fills the grid. Without it, the permission button
 * launches one of two request contracts, both ending in one result handler. The buttons close the
 * system keyboard and then call the callback; a grid tap calls the callback and then dismisses.
 * Subscriptions are cleared with the view, and each cell disposes its own thumbnail load when
 * rebound or recycled.
 */
package drug.vokrug.uikit.widget.keyboard.chat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.crash.CrashCollector
import drug.vokrug.px
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.Media
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.uikit.databinding.KeyboardOverlayPhotoBinding
import drug.vokrug.uikit.databinding.ViewGalleryMediaBinding
import drug.vokrug.uikit.widget.keyboard.IKeyboardActionHandler
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBaseFragment
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.user.IUserUseCases
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * The chat keyboard's media overlay: buttons to take a photo, take a video (when video messages are
 * on) and choose from the gallery, over a grid of the latest gallery photos and videos. A tap on a
 * photo sends it, a tap on a video hands it on for confirmation, through the callback.
 *
 * Without storage access the grid gives way to the permission panel; once access is granted the
 * overlay opens again through the handler that showed it, or, when the gallery is restricted in
 * this chat, the camera opens instead. A permanently refused permission gets the settings hint.
 */
class KeyboardOverlayMediaFragment : KeyboardOverlayBaseFragment(R.layout.keyboard_overlay_photo) {

    /** What the overlay's buttons and picks do in the chat. */
    interface IKeyboardOverlayMediaCallback {
        fun sendImage(selectedUri: Uri)
        fun takePhoto()
        fun chooseFromGallery()
        fun takeVideo()
        fun sendVideo(selectedVideo: Media)
    }

    @Inject
    lateinit var textUseCases: ITextUseCases

    @Inject
    lateinit var userUseCases: IUserUseCases

    @Inject
    lateinit var commonNavigator: ICommonNavigator

    /**
     * Usable only while the view exists; the gallery subscription that reads it is cleared in
     * onDestroyView.
     */
    private val binding by viewBinding(KeyboardOverlayPhotoBinding::bind)

    /**
     * Set by create; every use goes through a null-safe call, so with no callback the buttons and
     * taps call nothing.
     */
    private var callback: IKeyboardOverlayMediaCallback? = null
    private var handler: IKeyboardActionHandler? = null
    private val subscriptions = CompositeDisposable()

    /**
     * Read from the arguments on every access, false when there are no arguments.
     */
    private val isGalleryRestricted: Boolean
        get() = arguments?.getBoolean(BUNDLE_GALLERY_RESTRICTED) ?: false

    private val videoEnabled: Boolean
        get() = arguments?.getBoolean(BUNDLE_VIDEO_ENABLED) ?: false

    /**
     * From TIRAMISU on, media reading is granted per type, so the images permission is checked and
     * requested; below it, the single storage permission is.
     */
    private val storagePermission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Both launchers are registered as properties, at construction, as the Activity Result API
     * needs them registered before the fragment starts.
     */
    private val requestStorage = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onStoragePermissionResult(granted)
    }

    /**
     * Only the images or storage permission decides the outcome, so a refused video permission
     * alone still counts as a grant.
     */
    private val requestMedia = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        onStoragePermissionResult(results[storagePermission] == true)
    }

    companion object {
        private const val BUNDLE_GALLERY_RESTRICTED = "GalleryRestricted"
        private const val BUNDLE_VIDEO_ENABLED = "VideoEnabled"
        private const val RECENT_MEDIA_LIMIT = 20
        private const val GRID_COLUMNS = 4
        private const val INSET_DP = 2
        /** MediaStore's mini thumbnail kind. */
        private const val THUMBNAIL_KIND = 1

        /**
         * The panel, callback and handler are set on the instance here, not through the arguments.
         */
        fun create(
            mp: MessagePanel,
            isGalleryRestricted: Boolean,
            videoEnabled: Boolean,
            callback: IKeyboardOverlayMediaCallback,
            handler: IKeyboardActionHandler
        ): KeyboardOverlayMediaFragment {
            val fragment = KeyboardOverlayMediaFragment()
            fragment.messagePanel = mp
            fragment.callback = callback
            fragment.handler = handler
            fragment.arguments = bundleOf(
                BUNDLE_GALLERY_RESTRICTED to isGalleryRestricted,
                BUNDLE_VIDEO_ENABLED to videoEnabled
            )
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set for every later
        // callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtils.addAdditionalPadding(view, view.context)
        val granted = hasStorageAccess()
        with(binding) {
            // Exactly one of the content and the permission panel is visible, decided once here;
            // these views are never switched later.
            layoutContent.visibility = if (granted) View.VISIBLE else View.GONE
            layoutPermissionStub.visibility = if (granted) View.GONE else View.VISIBLE
            layoutPermissionStub.findViewById<View>(R.id.btn_request_permissions)?.setOnClickListener {
                // The video permission is asked for too only when video is on and the system
                // splits media permissions; the multi-permission contract then reports each result
                // separately.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && videoEnabled) {
                    requestMedia.launch(arrayOf(storagePermission, Manifest.permission.READ_MEDIA_VIDEO))
                } else {
                    requestStorage.launch(storagePermission)
                }
            }

            labelEmptyCap.text = L10n.localize("auth_photo_empty")

            btnTakePhoto.text = L10n.localize("label_photo")
            btnTakePhoto.setOnClickListener {
                messagePanel?.dismissSystemKeyboard()
                callback?.takePhoto()
            }

            btnTakeVideo.text = L10n.localize("label_video")
            btnTakeVideo.visibility = if (videoEnabled) View.VISIBLE else View.GONE
            btnTakeVideo.setOnClickListener {
                messagePanel?.dismissSystemKeyboard()
                callback?.takeVideo()
            }

            btnChooseFromGallery.text = L10n.localize("action_gallery")
            btnChooseFromGallery.setOnClickListener {
                messagePanel?.dismissSystemKeyboard()
                callback?.chooseFromGallery()
            }

            // Whichever media is picked, the overlay is dismissed right after the callback
            // returns.
            val adapter = RecentMediaAdapter { media ->
                if (media.type == MediaType.VIDEO) {
                    callback?.sendVideo(media)
                } else {
                    callback?.sendImage(media.uri)
                }
                dismiss()
            }
            // Four columns with a 2dp inset on every side of each cell, so neighbouring thumbnails
            // sit 4dp apart.
            recentImages.layoutManager = GridLayoutManager(view.context, GRID_COLUMNS)
            recentImages.addItemDecoration(InsetDecorator(view.context.px(INSET_DP)))
            recentImages.adapter = adapter

            // Without access nothing is queried, and the grid stays empty behind the hidden
            // content.
            if (granted) {
                loadRecentMedia(adapter)
            }
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the composite still accepts new subscriptions if this
        // fragment instance creates its view again.
        subscriptions.clear()
        super.onDestroyView()
    }

    private fun hasStorageAccess(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), storagePermission) == PackageManager.PERMISSION_GRANTED

    private fun loadRecentMedia(adapter: RecentMediaAdapter) {
        // Videos are queried only when video is on, matching the take-video button's visibility.
        val types = if (videoEnabled) listOf(MediaType.IMAGE, MediaType.VIDEO) else listOf(MediaType.IMAGE)
        // Results are applied on the main thread. No subscribeOn is set here, and errors go to
        // CrashCollector, leaving the grid as it was.
        subscriptions.add(
            GalleryService.media(requireContext(), RECENT_MEDIA_LIMIT, types)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ media ->
                    adapter.setItems(media)
                    // The empty caption appears only after a query returns nothing, not while the
                    // query runs.
                    binding.labelEmptyCap.visibility = if (media.isEmpty()) View.VISIBLE else View.GONE
                }, CrashCollector::logException)
        )
    }

    private fun onStoragePermissionResult(granted: Boolean) {
        // On refusal the permission panel stays. The navigator decides whether the block is
        // permanent and is given the caption key, the text key and the permission.
        if (!granted) {
            activity?.let {
                commonNavigator.checkPermanentBlockNotification(
                    it,
                    "permission_caption_external_storage",
                    "permission_text_external_storage",
                    storagePermission
                )
            }
            return
        }
        // Without a panel there is nothing to dismiss or reopen, so a grant then does nothing
        // more.
        val panel = messagePanel ?: return
        // dismissCurrentOverlay runs before takePhoto, and the return skips the reopen below.
        if (isGalleryRestricted) {
            panel.dismissCurrentOverlay()
            callback?.takePhoto()
            return
        }
        // This fragment's own views are not switched here; showing the grid is left to the
        // reopened overlay.
        handler?.let { panel.performKeyboardAction(it) }
    }

    private class InsetDecorator(private val inset: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The same inset applies on all four sides of every cell, whatever its column.
            outRect.set(inset, inset, inset, inset)
        }
    }

    /** The grid of recent media: thumbnails loaded off the main thread, videos with their length. */
    private inner class RecentMediaAdapter(
        private val onMediaClick: (Media) -> Unit
    ) : RecyclerView.Adapter<RecentMediaAdapter.ViewHolder>() {

        /**
         * Replaced wholesale by setItems with a full change notification, so every visible cell
         * rebinds.
         */
        private val items = ArrayList<Media>()

        fun setItems(media: List<Media>) {
            items.clear()
            items.addAll(media)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ViewGalleryMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

        override fun onViewRecycled(holder: ViewHolder) = holder.unbind()

        inner class ViewHolder(private val itemBinding: ViewGalleryMediaBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            // The click listener reads this field, so a tap after unbind does nothing.
            private var media: Media? = null
            private var thumbnailLoad: Disposable? = null

            init {
                itemBinding.img.setOnClickListener {
                    media?.let(onMediaClick)
                }
            }

            fun bind(item: Media) {
                // Compared with equals. Rebinding the same media keeps the current image and its
                // load. New media cancel the old load and clear the image first, so a late bitmap
                // cannot land on the wrong cell.
                if (media != item) {
                    thumbnailLoad?.dispose()
                    itemBinding.img.setImageDrawable(null)
                    thumbnailLoad = GalleryService
                        .getMediaThumbnail(itemBinding.root.context.contentResolver, item.type, THUMBNAIL_KIND, item.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ bitmap ->
                            itemBinding.img.setImageBitmap(bitmap)
                            // Before Android 10 thumbnails come unrotated.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                itemBinding.img.rotation = item.angle
                            }
                        }, CrashCollector::logException)
                }
                media = item
                if (item.type == MediaType.VIDEO) {
                    itemBinding.info.visibility = View.VISIBLE
                    itemBinding.info.text = textUseCases.getDurationText(item.duration)
                } else {
                    itemBinding.info.visibility = View.GONE
                }
                // The selection mark is always hidden, since a tap here sends instead of
                // selecting.
                itemBinding.select.visibility = View.GONE
            }

            fun unbind() {
                thumbnailLoad?.dispose()
                // Clearing media makes the next bind load again, even for the same item.
                thumbnailLoad = null
                media = null
            }
        }
    }
}
