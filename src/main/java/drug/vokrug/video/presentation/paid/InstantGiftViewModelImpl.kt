/*
 * Turns the instant-place gift offer stream into fragment view states and sends the offered gift
 * through the navigator. stateFlow maps each offer state with getViewState. sendGift throttles
 * taps with lastSendGiftTimeMs, and when a send succeeds it asks the use cases to remove the
 * instant offer.
 */
package drug.vokrug.video.presentation.paid

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.video.R
import drug.vokrug.video.presentation.giftoffer.widget.StreamInstantGiftWidgetViewState
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IVideoStreamOfferGiftsNavigator
import drug.vokrug.videostreams.StreamGiftOfferPlace
import io.reactivex.Flowable
import io.reactivex.Maybe

class InstantGiftViewModelImpl(
    private val streamGiftOffersUseCases: IStreamingGiftOffersUseCases,
    private val giftOfferGiftsNavigator: IVideoStreamOfferGiftsNavigator,
    private val streamId: Long
) : ViewModel(), IInstantGiftViewModel {

    // NOTE: не больше одного раза в 0.6 секунды
    private val sendGiftCooldownMs = 600
    /**
     * Zero lets the first send through; the value changes only when a send is actually started.
     */
    private var lastSendGiftTimeMs = 0L

    /**
     * This is a getter, so each read builds a new chain from the use cases.
     */
    override val stateFlow: Flowable<InstantGiftFragmentViewState>
        get() = streamGiftOffersUseCases
            .getOfferStateFlow(StreamGiftOfferPlace.Instant)
            .map(::getViewState)

    override fun sendGift(activity: FragmentActivity): Maybe<Boolean> {
        val currentTimeMs = System.currentTimeMillis()
        // True while still inside the cooldown: with the last send at 1000 ms and now at 1400, 400
        // < 600 blocks it, while at 1700 the send goes ahead.
        val isCooldownExpired = currentTimeMs - lastSendGiftTimeMs < sendGiftCooldownMs
        // A blocked tap emits false and leaves the timestamp alone, so the window counts from the
        // last accepted send.
        if (isCooldownExpired) return Maybe.just(false)
        lastSendGiftTimeMs = currentTimeMs

        return giftOfferGiftsNavigator.sendOfferGift(
            activity,
            streamId,
            StreamGiftOfferPlace.Instant
        ).doOnSuccess {
            // Only a true result clears the offer; false or an empty Maybe leaves it in place.
            if (!it) return@doOnSuccess
            streamGiftOffersUseCases.removeOffer(StreamGiftOfferPlace.Instant)
        }
    }

    override val defaultState: InstantGiftFragmentViewState
        get() = InstantGiftFragmentViewState.Disabled

    private fun getViewState(offerState: IStreamingGiftOffersUseCases.StreamGiftOfferState): InstantGiftFragmentViewState {
        return when (offerState) {
            is IStreamingGiftOffersUseCases.StreamGiftOfferState.Enabled -> {
                // The small gift image is referenced by gift id only when the offer allows a
                // preview; otherwise the bundled default drawable is shown.
                val imageSource = if (offerState.showPreview) { ImageSource.Reference(ImageType.GIFT.getSmallRef(offerState.gift.id)) }
                else ImageSource.ImageRes(R.drawable.stream_present_default)
                InstantGiftFragmentViewState.Enabled(
                    StreamInstantGiftWidgetViewState(
                        giftSource = imageSource,
                        cost = offerState.gift
                            .let { gift -> if (gift.salePrice > 0) gift.salePrice else gift.price }
                            .toInt()
                    )
                )
            }
            else -> InstantGiftFragmentViewState.Disabled
        }
    }
}
