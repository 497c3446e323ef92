/*
 * Adapts a generic IAd view holder to the delegate adapter by sharing its item view, forwarding
 * binds and calling onStopUsing on recycle.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import drug.vokrug.ad.IAd
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class AdViewHolder(
    private val viewHolder: ViewHolder<IAd>
) : DelegateViewHolder(viewHolder.itemView) {

    fun onBind(ad: IAd) {
        viewHolder.bind(ad)
    }

    override fun onRecycled() {
        viewHolder.onStopUsing()
    }
}
