/*
 * Holds one VIP advantage's background, image, title and description as a comparable list item.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.delegateadapter.IComparableItem

class VipAdvantageViewState(
    val background: Int,
    val image: Int,
    val title: String,
    val description: String,
) : IComparableItem {

    /**
     * The description, not the title, identifies the item.
     */
    override fun id(): Any = description

    override fun type(): Any = VipAdvantageViewState::class

    override fun content(): Int = hashCode()
}
