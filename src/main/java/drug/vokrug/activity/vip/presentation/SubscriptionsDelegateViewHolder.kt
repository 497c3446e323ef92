/*
 * Wraps a SubscriptionsViewHolder's root view as a delegate-adapter view holder.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

private class SubscriptionsDelegateViewHolder (viewHolder: SubscriptionsViewHolder) : DelegateViewHolder(viewHolder.itemView)
