/*
 * Holds an available stream gift in one of two sealed states, so `when` over them can be
 * exhaustive.
 */
package drug.vokrug.video.domain.gifts

import drug.vokrug.videostreams.StreamAvailableGift

sealed class StreamGiftState(open val gift: StreamAvailableGift) {

    data class Default(override val gift: StreamAvailableGift) : StreamGiftState(gift)

    /**
     * Same gift plus timerFinish; data-class equality compares both.
     */
    data class Temporal(
        override val gift: StreamAvailableGift,
        val timerFinish: Long
    ) : StreamGiftState(gift)
}
