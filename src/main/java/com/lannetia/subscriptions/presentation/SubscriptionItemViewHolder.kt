/*
 * Binds one row view and turns its clicks into actions: a click calls the item's onClick with the
 * host activity, the user's id and the stat source, and a long click calls the removal callback
 * with the row's user.
 */
package com.lannetia.subscriptions.presentation

import android.view.View
import com.lannetia.subscriptions.databinding.SubscriptionItemViewBinding
import drug.vokrug.getActivity
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.user.User

/**
 * Holder of one subscription row (layout subscription_item_view). A click runs the item's own
 * onClick with the row's activity; a long click offers removal of the user through
 * showRemoveDialog.
 */
class SubscriptionItemViewHolder(
    private val showRemoveDialog: (User) -> Unit,
    view: View
) : DelegateViewHolder(view) {

    val binding: SubscriptionItemViewBinding = SubscriptionItemViewBinding.bind(view)

    fun action(item: SubscriptionsViewState) {
        // A context that leads to no activity makes the click do nothing.
        val activity = itemView.context.getActivity() ?: return
        item.onClick(activity, item.user.userId, item.statSource)
    }

    fun onLongClick(item: SubscriptionsViewState): Boolean {
        showRemoveDialog(item.user)
        return true
    }
}
