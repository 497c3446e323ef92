package drug.vokrug.profile.presentation.fans

import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

/**
 * Delegate-adapter holder of a fans list row: the row's own [viewHolder] binds the item.
 */
class FanItemDelegateViewHolder(
    val viewHolder: FansListDelegate.FanItemViewHolder
) : DelegateViewHolder(viewHolder.itemView)
