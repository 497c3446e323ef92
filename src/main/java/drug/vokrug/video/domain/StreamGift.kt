/*
 * Wraps an available gift as a list item whose id is the gift's id.
 */
package drug.vokrug.video.domain

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.videostreams.StreamAvailableGift

data class StreamGift(
    val gift: StreamAvailableGift,
    val topFanGift: Boolean = false,
    val expireDate: Long = 0
) : IComparableItem {
    override fun type(): Any = StreamGift::class
    override fun id(): Long = gift.id
    /**
     * Mixes only the top-fan flag and gift id, so expireDate never changes it.
     */
    override fun content(): Int = topFanGift.hashCode() * 31 + gift.id.hashCode()
}
