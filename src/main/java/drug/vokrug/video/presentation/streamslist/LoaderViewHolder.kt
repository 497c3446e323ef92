/*
 * Recycler row holder whose bind ignores the item, so the row keeps its inflated view.
 */
package drug.vokrug.video.presentation.streamslist

import android.view.View
import drug.vokrug.uikit.recycler.ViewHolder

class LoaderViewHolder(view: View) : ViewHolder<StreamListItemBase>(view) {

    override fun bind(item: StreamListItemBase) {

    }
}
