/*
 * Adapter delegate that renders VipSubscriptionViewState items as subscription cards and claims
 * any item of that type. onCreateViewHolder inflates the card and hands the click callback to the
 * holder. onBindViewHolder fills the texts, toggles the discount and selection views, and binds
 * the click to the current item.
 */
package drug.vokrug.activity.vip.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import drug.vokrug.R
import drug.vokrug.activity.vip.domain.VipSubscriptionViewState
import drug.vokrug.databinding.VipSubscriptionCardBinding
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder

class VipSubscriptionDelegate(
    private val onClick: (VipSubscriptionViewState) -> Unit) : DelegateBase<VipSubscriptionViewState>() {

    override fun getLayoutId(): Int = R.layout.vip_subscription_card

    override fun isForViewType(item: Any): Boolean {
        return item is VipSubscriptionViewState
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return SubscriptionViewHolder(view, onClick)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: VipSubscriptionViewState) {
        // The cast holds because this delegate's holders come from its own onCreateViewHolder.
        val vh = holder as SubscriptionViewHolder
        with(vh.binding) {
            subscriptionCost.setText(item.price)

            subscriptionDiscountText.isVisible = item.discountTextVisible
            subscriptionDiscountText.setText(item.discountText)

            subscriptionDiscountCostText.isVisible = item.discountCostTextVisible
            // oldPrice shows only when discountCostTextVisible is true.
            subscriptionDiscountCostText.setText(item.oldPrice)

            subscriptionDuration.setText(item.title)
            subscriptionSign.setText(item.info)

            // The selected flag drives both the card's selected state and the check icon.
            root.isSelected = item.selected
            selectedIcon.isVisible = item.selected

            // Reset on every bind, so a recycled card reports the item bound now rather than an
            // earlier one.
            root.setOnClickListener { vh.onClick(item) }
        }
    }

    class SubscriptionViewHolder(view: View, val onClick: (VipSubscriptionViewState) -> Unit) : DelegateViewHolder(view) {
        val binding = VipSubscriptionCardBinding.bind(view)
    }
}
