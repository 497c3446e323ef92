/*
 * Renders one SubscriptionsViewState as a recycler row. onCreateViewHolder builds a
 * SubscriptionItemViewHolder and passes it the showRemoveDialog callback. onBindViewHolder then
 * fills the avatar, user info and subtitle and sends clicks and long clicks to that holder.
 */
package com.lannetia.subscriptions.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lannetia.subscriptions.R
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.user.User

class SubscriptionItemDelegate(
    private val showRemoveDialog: (User) -> Unit
) : DelegateBase<SubscriptionsViewState>() {
    override fun getLayoutId(): Int {
        return R.layout.subscription_item_view
    }

    /**
     * Claims every SubscriptionsViewState item, whatever its content.
     */
    override fun isForViewType(item: Any): Boolean {
        return item is SubscriptionsViewState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        // Inflates with the parent so the row gets the parent's layout params, and uses
        // attachToRoot false because the RecyclerView attaches the view itself.
        return SubscriptionItemViewHolder(showRemoveDialog, LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: SubscriptionsViewState) {
        // This cast works because onCreateViewHolder always creates SubscriptionItemViewHolder; any
        // other holder would throw ClassCastException.
        val itemHolder = holder as SubscriptionItemViewHolder
        val binding = itemHolder.binding
        binding.avatar.setAvatar(item.user, isStreaming = item.isStreaming)
        // Reads the label color from the theme attribute on every bind, so the row follows the
        // context's current theme.
        binding.userInfo.setUser(item.nickname, item.user.age, item.user.isMale, item.user.vipLevel, itemHolder.itemView.context.getAttrColor(drug.vokrug.uikit.R.attr.themeLabelsPrimary))
        binding.userSubtitle.text = item.nameOrStatus
        // Hides the subtitle when nameOrStatus is empty, so the row shows no blank line.
        binding.userSubtitle.isVisible = item.nameOrStatus.isNotEmpty()

        // Listeners are set again on every bind because holders are recycled; each lambda captures
        // the current item, so a reused row acts on its new data.
        binding.root.setOnDebouncedClickListener {
            itemHolder.action(item)
        }
        // Returns the holder's onLongClick result, which tells Android whether the long press was
        // consumed.
        binding.root.setOnLongClickListener {
            itemHolder.onLongClick(item)
        }
    }
}
