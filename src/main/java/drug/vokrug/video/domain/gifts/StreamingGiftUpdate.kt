/*
 * Describes a change to a stream's gift list, either added gifts or removed gift ids, each
 * carrying a counter value.
 */
package drug.vokrug.video.domain.gifts

import drug.vokrug.videostreams.StreamAvailableGift

sealed class StreamingGiftUpdate(open val counter: Long) {

    data class Add(
        override val counter: Long,
        val gifts: List<StreamAvailableGift>
    ) : StreamingGiftUpdate(counter)

    data class Remove(
        override val counter: Long,
        val giftIds: List<Long>
    ) : StreamingGiftUpdate(counter)
}
