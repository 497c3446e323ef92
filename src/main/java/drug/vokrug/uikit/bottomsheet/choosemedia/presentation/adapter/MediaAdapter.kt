/*
 * Shows a grid made of a camera tile and photo tiles from a list that DiffUtil compares in the
 * background, so only changed tiles are rebound. DiffUtil first checks that both items have the
 * same concrete class, then compares photos by path for identity and by selectedPosition for
 * content. When only the selection differs, it sends a Long bitmask payload so a holder can apply
 * a partial update. The view type is the item's class hash code, and onCreateViewHolder must
 * switch on that same expression. Tap and long-tap callbacks are handed to the holders it creates.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.CameraItem
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaItemPayloadFlag
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.PhotoItem
import drug.vokrug.uikit.recycler.ViewHolder

class MediaAdapter(
        private val onCameraTap: () -> Unit,
        private val onItemTap: (Uri) -> Unit,
        private val onItemLongTap: (Uri) -> Unit
) : ListAdapter<MediaListItem, ViewHolder<MediaListItem>>(object: DiffUtil.ItemCallback<MediaListItem>() {
    /**
     * Items of different classes never match. Camera items always match each other, and photos
     * match only when their paths are equal. Any other MediaListItem subclass throws here.
     */
    override fun areItemsTheSame(oldItem: MediaListItem, newItem: MediaListItem): Boolean =
            when {
                oldItem::class.java != newItem::class.java -> false
                oldItem is CameraItem -> true
                oldItem is PhotoItem -> oldItem.path == (newItem as PhotoItem).path
                else -> throw NoWhenBranchMatchedException()
            }

    /**
     * For photos, only selectedPosition is compared, so a change to any other field of an item
     * with the same path does not trigger a rebind.
     */
    override fun areContentsTheSame(oldItem: MediaListItem, newItem: MediaListItem): Boolean =
            when {
                oldItem::class.java != newItem::class.java -> false
                oldItem is CameraItem -> true
                oldItem is PhotoItem -> oldItem.selectedPosition == (newItem as PhotoItem).selectedPosition
                else -> throw NoWhenBranchMatchedException()
            }

    /**
     * Returns 0L when there is nothing specific to update. Example: a photo whose selectedPosition
     * goes from 0 to 2 yields SELECTION_CHANGED.mask.
     */
    override fun getChangePayload(oldItem: MediaListItem, newItem: MediaListItem): Any =
            when {
                oldItem::class.java != newItem::class.java -> 0L
                oldItem is CameraItem -> 0L
                oldItem is PhotoItem -> {
                    if (oldItem.selectedPosition != (newItem as PhotoItem).selectedPosition) {
                        MediaItemPayloadFlag.SELECTION_CHANGED.mask
                    } else {
                        0L
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
}) {
    // Each row's type is the hash code of its KClass. A subclass not handled in onCreateViewHolder
    // ends in IllegalArgumentException.
    override fun getItemViewType(position: Int): Int = getItem(position)::class.hashCode()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<MediaListItem> =
        when (viewType) {
            CameraItem::class.hashCode() -> CameraHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_camera_item, parent, false), onCameraTap)
            PhotoItem::class.hashCode() -> PhotoHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_gallery_media, parent, false), onItemTap, onItemLongTap)
            else -> throw IllegalArgumentException()
        }

    override fun onBindViewHolder(holder: ViewHolder<MediaListItem>, position: Int) {
        holder.bind(getItem(position))
    }

    // Hands DiffUtil's payload list, which may hold the selection mask, to the holder along with
    // the item.
    override fun onBindViewHolder(holder: ViewHolder<MediaListItem>, position: Int, payloads: MutableList<Any>) {
        holder.bind(getItem(position), payloads)
    }
}
