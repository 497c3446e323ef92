/*
 * Keeps one gift-offer state per StreamGiftOfferPlace in a ReactiveMap, where setOffer,
 * removeOffer and clear write and the two getters read. getOfferState turns the stored value into
 * a public state using the current server time, and getOfferStateFlow does the same reactively
 * from a time-left stream. A finishDate of 0 means an offer that never ends. Expiry is worked out
 * when the state is read and is never written back into the map.
 */
package drug.vokrug.video.domain.gifts

import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.reactivemap.ReactiveMap
import drug.vokrug.reactivemap.getItemFlow
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases.StreamGiftOfferState
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftOfferPlace
import io.reactivex.Flowable

class StreamingGiftOffersUseCases(
    private val dateTimeUseCases: IDateTimeUseCases,
) : IStreamingGiftOffersUseCases {

    /**
     * Each place value starts as Disabled, so every place has an entry before any setOffer call.
     */
    private val offerStates = ReactiveMap(
        StreamGiftOfferPlace.values()
            .associateWith<StreamGiftOfferPlace, OfferPlaceState> { OfferPlaceState.Disabled }
            .toMutableMap()
    )

    override fun getOfferState(place: StreamGiftOfferPlace): StreamGiftOfferState {
        val offerPlaceState = offerStates[place]
        // Anything that is not Enabled reads as Disabled, and the check smart-casts
        // offerPlaceState for the branches below.
        if (offerPlaceState !is OfferPlaceState.Enabled) return StreamGiftOfferState.Disabled

        return when {
            offerPlaceState.finishDate == 0L -> StreamGiftOfferState.Enabled.Idle(
                gift = offerPlaceState.gift,
                showPreview = offerPlaceState.showPreview,
            )
            // Only time strictly left counts: with finishDate 1000 and server time 900 the result
            // is 100, so Temporal; at 1000 it is 0, so Expired, which keeps the gift but drops
            // showPreview.
            offerPlaceState.finishDate - dateTimeUseCases.getServerTime() > 0L -> StreamGiftOfferState.Enabled.Temporal(
                gift = offerPlaceState.gift,
                showPreview = offerPlaceState.showPreview,
                finishDate = offerPlaceState.finishDate,
            )
            else -> StreamGiftOfferState.Expired(
                gift = offerPlaceState.gift,
            )
        }
    }

    override fun getOfferStateFlow(place: StreamGiftOfferPlace): Flowable<StreamGiftOfferState> {
        // switchMap drops the countdown of the previous value whenever the place is written again,
        // so a replaced offer's timer cannot emit later.
        return offerStates.getItemFlow(place)
            .switchMap { offerPlaceState ->
                when (offerPlaceState) {
                    OfferPlaceState.Disabled -> Flowable.just(StreamGiftOfferState.Disabled)
                    is OfferPlaceState.Enabled -> if (offerPlaceState.finishDate == 0L) {
                        Flowable.just(
                            StreamGiftOfferState.Enabled.Idle(
                                gift = offerPlaceState.gift,
                                showPreview = offerPlaceState.showPreview,
                            )
                        )
                    } else {
                        // The time-left values are reduced to a boolean and deduplicated, so each
                        // timed offer emits one Temporal and at most one Expired, not one item per
                        // tick.
                        dateTimeUseCases.getTimeLeftFlow(offerPlaceState.finishDate)
                            .map { it > 0L }
                            .distinctUntilChanged()
                            .map { isTimeLeft ->
                                if (isTimeLeft) {
                                    StreamGiftOfferState.Enabled.Temporal(
                                        gift = offerPlaceState.gift,
                                        showPreview = offerPlaceState.showPreview,
                                        finishDate = offerPlaceState.finishDate,
                                    )
                                } else {
                                    StreamGiftOfferState.Expired(
                                        gift = offerPlaceState.gift
                                    )
                                }
                            }
                    }
                }
            }
    }

    override fun setOffer(place: StreamGiftOfferPlace, gift: StreamAvailableGift, showPreview: Boolean, offerFinishDate: Long) {
        // Overwrites any earlier offer at this place, and subscribers of getOfferStateFlow switch
        // to the new value.
        offerStates[place] = OfferPlaceState.Enabled(gift, showPreview, offerFinishDate)
    }

    override fun removeOffer(place: StreamGiftOfferPlace) {
        offerStates[place] = OfferPlaceState.Disabled
    }

    override fun clear() {
        // Writing through removeOffer means every open flow sees Disabled, not just later snapshot
        // reads.
        StreamGiftOfferPlace.values().forEach(::removeOffer)
    }

    private sealed class OfferPlaceState {
        object Disabled : OfferPlaceState()
        data class Enabled(val gift: StreamAvailableGift, val showPreview: Boolean, val finishDate: Long) : OfferPlaceState()
    }
}
