/*
 * Binds TopFanMessagingListItemViewState rows into inflated top_fans_messaging_list_item views. It
 * shows the avatar, nick with VIP level, the diamond and coin amounts and a read-only checkbox.
 * Tapping a row passes the user id to the item's callback, which decides the selection. The
 * checkbox only reflects isSelected.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.lannetia.subscriptions.R as SubscriptionsR

import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.video.R

class TopFansMessagingListItemDelegate : DelegateBase<TopFanMessagingListItemViewState>() {

    override fun isForViewType(item: Any) = item is TopFanMessagingListItemViewState

    override fun getLayoutId() = R.layout.top_fans_messaging_list_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        // Binding handles only TopFansMessagingListItemViewHolder holders. Any other holder is left unbound.
        return TopFansMessagingListItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: TopFanMessagingListItemViewState) {
        if (holder is TopFansMessagingListItemViewHolder) {
            val binding = holder.binding
            // A debounced listener, so rapid repeated taps do not toggle the selection several
            // times.
            binding.root.setOnDebouncedClickListener {
                item.onRootClick(item.user.userId)
            }
            binding.userAva.setAvatar(item.user)
            binding.userInfo.setUser(
                item.userNick,
                vipLevel = item.user.vipLevel,
                nameColor = holder.itemView.context.getAttrColor(SubscriptionsR.attr.themeOnSurfaceHigh)
            )
            binding.diamondsAmount.text = item.diamondsCount
            binding.coinsAmount.text = item.coinsCount
            binding.selectionCheckbox.isChecked = item.isSelected
            // With the checkbox not clickable, taps fall through to the row listener and selection
            // changes only through onRootClick.
            binding.selectionCheckbox.isClickable = false

            listOf(
                binding.diamondIcon,
                binding.diamondsAmount
            ).forEach {
                it.isVisible = item.hasDiamonds()
            }

            listOf(
                binding.coinsIcon,
                binding.coinsAmount
            ).forEach {
                it.isVisible = item.hasCoins()
            }

            // Reads the visibilities set just above, so it has to come after both loops. With
            // diamonds "5" and coins "0", the coin views are hidden and the dot is hidden too.
            binding.dotImage.isVisible = binding.coinsIcon.isVisible && binding.diamondIcon.isVisible
        }
    }
}
