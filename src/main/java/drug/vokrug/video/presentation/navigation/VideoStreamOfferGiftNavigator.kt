/*
 * Offers the gift configured for a place. It reads the current offer state once and, if the offer
 * is enabled, sends that gift through the gifts navigator, removing the offer when the send
 * succeeds. The result is a Maybe of whether a gift was sent. The state is read and the gift sent
 * only once that Maybe is subscribed.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity

import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamOfferGiftsNavigator
import drug.vokrug.videostreams.StreamGiftOfferPlace
import drug.vokrug.videostreams.StreamGiftSendResult

import io.reactivex.internal.operators.maybe.MaybeDoAfterSuccess
import io.reactivex.internal.operators.maybe.MaybeFlatten

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource

class VideoStreamOfferGiftNavigator(
    private val streamGiftOffersUseCases: IStreamingGiftOffersUseCases,
    private val giftsNavigator: IVideoStreamGiftsNavigator
) : IVideoStreamOfferGiftsNavigator {

    override fun sendOfferGift(
        activity: FragmentActivity,
        streamId: Long,
        offerPlace: StreamGiftOfferPlace
    ): Maybe<Boolean> {
        val offerStateFlow: Flowable<IStreamingGiftOffersUseCases.StreamGiftOfferState> = streamGiftOffersUseCases.getOfferStateFlow(offerPlace)
        // firstElement takes only the current state; if the flow completes without emitting, the
        // Maybe completes empty and no gift is offered.
        val offerStateSource = offerStateFlow.firstElement()
        // flatMap: a disabled offer yields false, an enabled one sends its gift
        // and removes the offer once the gift was sent
        return MaybeFlatten(offerStateSource, { offerState: IStreamingGiftOffersUseCases.StreamGiftOfferState ->
            val result: MaybeSource<Boolean> = if (offerState !is IStreamingGiftOffersUseCases.StreamGiftOfferState.Enabled) {
                Maybe.just(false)
            } else {
                // If sendGiftWithResult completes empty, the whole Maybe completes empty rather
                // than emitting false.
                val sendGiftResult: Maybe<StreamGiftSendResult> = giftsNavigator.sendGiftWithResult(
                    activity,
                    streamId,
                    offerState.gift,
                    offerPlace.statSource
                )
                // A null result, or one without success == true, maps to false and the offer
                // stays; success == true maps to true and removes it. Removal runs after the value
                // has been delivered downstream.
                MaybeDoAfterSuccess(io.reactivex.internal.operators.maybe.MaybeMap(sendGiftResult, { sent: StreamGiftSendResult? -> sent?.success == true }), { sent: Boolean ->
                    if (sent) {
                        streamGiftOffersUseCases.removeOffer(offerPlace)
                    }
                })
            }
            result
        })
    }
}
