/*
 * Describes one gift cell for diffing: identity comes from uniqueId, and content comes from
 * giftId.
 */
package drug.vokrug.gifts.presentation.viewmodel

import drug.vokrug.delegateadapter.IComparableItem

data class GiftViewModel(
        val giftId: Long,
        val uniqueId: Long
) : IComparableItem {

    override fun id(): Long = uniqueId

    override fun content(): Int = giftId.hashCode()

    override fun type(): Any = GiftViewModel::class
}
