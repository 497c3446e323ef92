/*
 * Row that forwards clicks on the whole item to the optional callback. bind ignores its item, so
 * the row looks the same at every position.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import android.view.View
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.recycler.ViewHolder

class CameraHolder(
    view: View,
    private val onItemTap: (() -> Unit)?
) : ViewHolder<MediaListItem>(view) {

    init {
        itemView.setOnClickListener {
            onItemTap?.invoke()
        }
    }

    override fun bind(item: MediaListItem?) {}

}
