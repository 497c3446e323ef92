/*
 * Submitted lists are diffed by DiffCallback, and each cell is built in code as a square frame
 * around a center-cropped image. Each ViewHolder keeps its current item and the Disposable of its
 * thumbnail load. The adapter-wide selected set is read by every holder, so a click and a later
 * rebind show the same dimmed state. Recycling disposes the load and forgets the item, so the next
 * bind always starts a fresh load.
 */
package drug.vokrug.widget.chooseimages.ui

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The strip of recent gallery images in the choose-images sheet. A tap on an image goes to
 * [onImageClick]; with [allowMultiChoice] the tap also toggles the image in the selection, which
 * [getSelectedImages] returns in the order the images were picked. Thumbnails are loaded off the
 * main thread, and a holder that gets another image drops the load of the previous one.
 */
class RecentImagesAdapter(
    private val onImageClick: (MediaItem) -> Unit,
    private val allowMultiChoice: Boolean = false
) : ListAdapter<RecentImagesAdapter.MediaItem, RecentImagesAdapter.ViewHolder>(DiffCallback) {

    /** One recent image: its media store id, its kind and its content uri. */
    data class MediaItem(
        val id: Long,
        val type: MediaType,
        val uri: Uri
    )

    /**
     * Insertion-ordered, so pick order is kept. A uri unpicked and picked again moves to the end.
     * Items sharing a uri share one selection state.
     */
    private val selected = LinkedHashSet<Uri>()

    /**
     * A new list each call, so later clicks do not change it; stays empty unless allowMultiChoice
     * is set.
     */
    fun getSelectedImages(): List<Uri> = selected.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Converts dp to pixels, truncating: at density 2.0 this gives 192 px.
         */
        val size = (THUMBNAIL_SIZE_DP * parent.resources.displayMetrics.density).toInt()
        val image = ImageView(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val frame = FrameLayout(parent.context).apply {
            // The frame is the RecyclerView's child, so it needs RecyclerView.LayoutParams; the
            // image sits in the frame and uses FrameLayout params.
            layoutParams = RecyclerView.LayoutParams(size, size)
            addView(image)
        }
        return ViewHolder(frame, image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Stops a late bitmap landing in a holder that has moved on. Clearing item also makes the
        // next bind reload, even for the same item.
        holder.unbind()
    }

    inner class ViewHolder(
        root: FrameLayout,
        private val image: ImageView
    ) : RecyclerView.ViewHolder(root) {

        private var item: MediaItem? = null
        private var thumbnailLoad: Disposable? = null

        init {
            root.setOnClickListener {
                // The listener is set once per holder and reads the item at click time; a click
                // after unbind does nothing.
                val current = item ?: return@setOnClickListener
                if (allowMultiChoice) {
                    // remove returns false when the uri was absent, which turns this into a
                    // toggle.
                    if (!selected.remove(current.uri)) {
                        selected.add(current.uri)
                    }
                    showSelection(current)
                }
                // Runs after the selection has changed, in both single and multi-choice mode.
                onImageClick(current)
            }
        }

        fun bind(mediaItem: MediaItem) {
            // Data-class equality: rebinding an equal item keeps its loaded thumbnail and only
            // refreshes the alpha.
            if (item != mediaItem) {
                thumbnailLoad?.dispose()
                // Blanks the cell so the previous image does not show while the new one loads.
                image.setImageDrawable(null)
                // Loads on the io scheduler and sets the bitmap on the main thread. An error goes
                // to CrashCollector and leaves the cell blank.
                thumbnailLoad = GalleryService
                    .getMediaThumbnail(image.context.contentResolver, mediaItem.type, THUMBNAIL_KIND, mediaItem.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(image::setImageBitmap, CrashCollector::logException)
            }
            item = mediaItem
            showSelection(mediaItem)
        }

        fun unbind() {
            thumbnailLoad?.dispose()
            thumbnailLoad = null
            item = null
        }

        private fun showSelection(mediaItem: MediaItem) {
            image.alpha = if (selected.contains(mediaItem.uri)) SELECTED_ALPHA else 1f
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<MediaItem>() {
        /**
         * Identity is id plus type, so items sharing an id but differing in type are separate
         * rows.
         */
        override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean =
            oldItem.id == newItem.id && oldItem.type == newItem.type

        /**
         * Full equality, uri included, decides whether a rebind happens.
         */
        override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean =
            oldItem == newItem
    }

    private companion object {
        const val THUMBNAIL_SIZE_DP = 96
        /** MediaStore's mini thumbnail kind. */
        const val THUMBNAIL_KIND = 1
        const val SELECTED_ALPHA = 0.5f
    }
}
