/*
 * Holds the view binding of one top fans messaging row. The binding is made once in the
 * constructor, so binding code reuses the views without looking them up again.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.view.View

import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.video.databinding.TopFansMessagingListItemBinding

/**
 * Holder of one row of the top fans messaging list (top_fans_messaging_list_item), which
 * TopFansMessagingListItemDelegate creates and checks for. Binds the row's views once.
 */
class TopFansMessagingListItemViewHolder(view: View) : DelegateViewHolder(view) {
    val binding: TopFansMessagingListItemBinding = TopFansMessagingListItemBinding.bind(view)
}
