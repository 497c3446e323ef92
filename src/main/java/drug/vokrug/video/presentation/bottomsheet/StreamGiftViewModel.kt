/*
 * Wraps an available stream gift as a list item identified by the gift id and carrying a top-fan
 * flag.
 */
package drug.vokrug.video.presentation.bottomsheet

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.videostreams.StreamAvailableGift

data class StreamGiftViewModel(val gift: StreamAvailableGift, val topFanGift: Boolean = false) : IComparableItem {

    override fun id(): Long = gift.id

    /**
     * The top-fan flag feeds into the content value, so flipping it alone changes the content for
     * the same gift id.
     */
    override fun content(): Int = gift.id.hashCode() + topFanGift.hashCode() * 31

    override fun type(): Any = StreamGiftViewModel::class
}
