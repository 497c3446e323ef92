/*
 * Adapts a FanListItemViewHolder to the delegate adapter by sharing its item view, and clears the
 * fan avatar image whenever the holder is recycled.
 */
package drug.vokrug.video.presentation.rating

import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.clear
import drug.vokrug.video.R

internal class FanListItemDelegateViewHolder(
        private val viewHolder: FanListItemViewHolder
) : DelegateViewHolder(viewHolder.itemView) {

    override fun onRecycled() {
        super.onRecycled()
        viewHolder.itemView.findViewById<FanRatingView>(R.id.fan_avatar).avatarImage.clear()
    }
}
