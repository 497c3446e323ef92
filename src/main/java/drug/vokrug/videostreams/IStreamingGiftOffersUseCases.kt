/*
 * Declares per-place gift offers: callers set, read or observe, and remove an offer for a
 * StreamGiftOfferPlace, and each place reports one state from this sealed hierarchy.
 */
package drug.vokrug.videostreams

import io.reactivex.Flowable

interface IStreamingGiftOffersUseCases {

    sealed class StreamGiftOfferState {
        object Disabled : StreamGiftOfferState()

        sealed class Enabled(open val gift: StreamAvailableGift, open val showPreview: Boolean) : StreamGiftOfferState() {

            data class Idle(override val gift: StreamAvailableGift, override val showPreview: Boolean) : Enabled(gift, showPreview)
            /**
             * Unlike Idle, this Enabled variant carries a finishDate.
             */
            data class Temporal(override val gift: StreamAvailableGift, override val showPreview: Boolean, val finishDate: Long) : Enabled(gift, showPreview)
        }

        data class Expired(val gift: StreamAvailableGift) : StreamGiftOfferState()
    }

    /**
     * showPreview defaults to true and offerFinishDate to 0L, so callers may pass only place and
     * gift.
     */
    fun setOffer(place: StreamGiftOfferPlace, gift: StreamAvailableGift, showPreview: Boolean = true, offerFinishDate: Long = 0L)

    fun removeOffer(place: StreamGiftOfferPlace)

    fun getOfferState(place: StreamGiftOfferPlace): StreamGiftOfferState

    fun getOfferStateFlow(place: StreamGiftOfferPlace): Flowable<StreamGiftOfferState>

    fun clear()
}
