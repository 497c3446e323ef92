/*
 * Describes one VIP subscription option as a comparable list item, with prices, discount details,
 * visibility flags and selection state.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.delegateadapter.IComparableItem

data class VipSubscriptionViewState(
    val code: String,
    val title: String,
    val discount: Int, //процент скидки на подписку
    val info: String,
    val oldPrice: String,
    val selected: Boolean,
    val price: String,
    val discountText: String,
    val discountTextVisible: Boolean,
    val discountCostTextVisible: Boolean
) : IComparableItem {

    /**
     * The code is the identity, so toggling selected changes content but keeps the same item.
     */
    override fun id(): Any {
        return code
    }

    override fun type(): Any = VipSubscriptionViewState::class

    override fun content(): Int = hashCode()
}
