/*
 * Binds fan rating rows for a delegate-based recycler list. onCreateViewHolder inflates the row
 * and builds a holder carrying the click callback. onBindViewHolder copies every field of a
 * FanListItemViewState into the holder's binding. Because holders are reused, each bind reassigns
 * every listener and sets visibility both ways, so no value from a previous item stays on the row.
 */
package drug.vokrug.video.presentation.rating

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import drug.vokrug.getAttrColor
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.video.R
import drug.vokrug.video.databinding.FanListItemLayoutBinding

class FanListItemDelegate(
    private val onClick: (FanListItemViewState) -> Unit
) : DelegateBase<FanListItemViewState>() {

    override fun isForViewType(item: Any) = item is FanListItemViewState

    override fun getLayoutId(): Int = R.layout.fan_list_item_layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fan_list_item_layout, parent, false)
        return FanListItemViewHolder(view, onClick)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: FanListItemViewState) {
        // Any other holder type is left unbound.
        if (holder !is FanListItemViewHolder) return
        val binding = holder.binding

        with(binding) {
            avatar.setAvatar(item.user)
            holder.itemView.setBackgroundResource(item.bgDrawable)
            place.text = item.placeText
            place.setTextColor(holder.itemView.context.getAttrColor(item.placeColorAttr))

            nick.setUser(
                item.nick,
                vipLevel = item.vipLevel,
                nameColor = holder.itemView.context.getAttrColor(item.nickColorAttr)
            )
            donationsText.text = item.debitInfoText
            diamondBalanceText.text = item.diamondsContributionText
            coinBalanceText.text = item.coinsContributionText

            addFriendButton.isVisible = item.addFriendBtnVisibility
            removeFriendButton.isVisible = item.removeFriendBtnVisibility

            // The action gets the row's binding as well as the user id, so it can change this
            // row's views.
            addFriendButton.setOnClickListener { item.addFriendBtnAction(item.user.userId, binding) }
            removeFriendButton.setImageResource(R.drawable.ic_user_checked)
            removeFriendButton.setOnClickListener { item.removeFriendBtnAction(item.user.userId) }

            // Debounced, so quick repeated taps do not fire the row click several times.
            holder.itemView.setOnDebouncedClickListener { holder.onClick(item) }

            // The diamond icon, amount and its dot show or hide together; they are hidden when the
            // text is empty or "0".
            listOf(
                diamondImage,
                diamondBalanceText,
                dotImage1
            ).forEach { it.isVisible = item.hasDiamonds() }

            listOf(
                coinImage,
                coinBalanceText,
                dotImage2
            ).forEach { it.isVisible = item.hasCoins() }
        }
    }

    /**
     * Holds the row's binding, made once per holder, and the row click that bind hands the item to.
     */
    class FanListItemViewHolder(view: View, val onClick: (FanListItemViewState) -> Unit) : DelegateViewHolder(view) {
        val binding = FanListItemLayoutBinding.bind(view)
    }
}
