/*
 * Holds an image and text for one activated VIP benefit in a comparable list.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.delegateadapter.IComparableItem

data class VipActivatedBenefitViewState(
    val image: Int,
    val text: String,
): IComparableItem {

    /**
     * The text alone is the identity.
     */
    override fun id(): Any = text

    override fun type(): Any = VipActivatedBenefitViewState::class

    override fun content(): Int = hashCode()

}
