/*
 * Turns the gift-offer state for one stream's badge slot into badge view states, and sends gifts
 * from that badge. `stateFlow` maps each offer state through `getViewState`. `sendGift` sends the
 * offered gift and `sendGiftFromStore` opens the gift chooser for the stream's first streamer.
 * Both send methods share one cooldown timestamp and remove the badge offer after a successful
 * send.
 */
package drug.vokrug.video.presentation.paid

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.video.R
import drug.vokrug.video.domain.gifts.StreamGiftsStyleConfig
import drug.vokrug.video.presentation.giftoffer.widget.SendGiftBadgeViewState
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamOfferGiftsNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamGiftOfferPlace
import drug.vokrug.videostreams.firstStreamerId

class SendGiftBadgeViewModelImpl(
    streamingUseCases: IVideoStreamUseCases,
    private val streamGiftOffersUseCases: IStreamingGiftOffersUseCases,
    private val giftOfferGiftsNavigator: IVideoStreamOfferGiftsNavigator,
    private val configUseCases: IConfigUseCases,
    private val streamGiftsNavigator: IVideoStreamGiftsNavigator,
    private val streamId: Long
) : ViewModel(), ISendGiftBadgeViewModel {

    /**
     * Emits the stream's first streamer id only when it changes; `sendGiftFromStore` takes just
     * its first element.
     */
    private val streamerIdFlow = streamingUseCases.getStreamInfoFlow(streamId)
        .map { it.firstStreamerId }
        .distinctUntilChanged()

    /**
     * Read from config lazily, on the first Enabled state mapped, and reused afterwards.
     */
    private val badgeTimeout by lazy {
        configUseCases.getSafeJson(
            Config.STREAM_GIFTS_STYLE,
            StreamGiftsStyleConfig::class.java
        ).badgeOfferTimeoutMs
    }

    /**
     * Shared by both send methods, so a send through either one blocks the other during the
     * cooldown. Starting at 0 lets the first call pass.
     */
    private var lastSendGiftTimeMs = 0L

    // Repeated send requests within this interval are ignored
    private val sendGiftCooldownMs = 600

    override val defaultState = SendGiftBadgeFragmentViewState.Disabled

    override fun dismiss() {
        streamGiftOffersUseCases.removeOffer(StreamGiftOfferPlace.Badge)
    }

    /**
     * The getter builds a new mapped `Flowable` on each access.
     */
    override val stateFlow: io.reactivex.Flowable<SendGiftBadgeFragmentViewState>
        get() = streamGiftOffersUseCases.getOfferStateFlow(StreamGiftOfferPlace.Badge)
            .map(::getViewState)

    override fun sendGift(activity: FragmentActivity): io.reactivex.Maybe<Boolean> {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: a call at 1000 ms and then one at 1400 ms gives 400 < 600, so the second
        // returns false without navigating. A rejected call does not move the timestamp.
        if (currentTimeMillis - lastSendGiftTimeMs < sendGiftCooldownMs) return io.reactivex.Maybe.just(false)
        lastSendGiftTimeMs = currentTimeMillis
        return giftOfferGiftsNavigator
            .sendOfferGift(activity, streamId, StreamGiftOfferPlace.Badge)
            .doOnSuccess { isSent ->
                if (isSent) {
                    // The offer is removed only on a true result. A false result or an empty
                    // `Maybe` leaves the badge in place.
                    streamGiftOffersUseCases.removeOffer(StreamGiftOfferPlace.Badge)
                }
            }
    }

    override fun sendGiftFromStore(activity: FragmentActivity): io.reactivex.Maybe<Boolean> {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastSendGiftTimeMs < sendGiftCooldownMs) return io.reactivex.Maybe.just(false)
        lastSendGiftTimeMs = currentTimeMillis
        return streamerIdFlow
            .firstElement()
            .observeOn(UIScheduler.uiThread())
            .flatMap { streamerId ->
                streamGiftsNavigator.chooseAndSendGiftWithResult(
                    activity, streamId, streamerId, StreamGiftsStatSource.Banner
                ).map { result -> result.success }
            }
            .doOnSuccess { isSent ->
                if (isSent) {
                    streamGiftOffersUseCases.removeOffer(StreamGiftOfferPlace.Badge)
                }
            }
    }

    private fun getViewState(state: IStreamingGiftOffersUseCases.StreamGiftOfferState) =
        when (state) {
            is IStreamingGiftOffersUseCases.StreamGiftOfferState.Enabled -> {
                // Shows the gift's small image when preview is enabled, otherwise a default
                // present drawable.
                val imageRes = if (state.showPreview) {
                    ImageSource.Reference(ImageType.GIFT.getSmallRef(state.gift.id))
                } else {
                    ImageSource.ImageRes(R.drawable.stream_present_default)
                }
                // A positive sale price wins. For example, salePrice 30 and price 50 gives 30,
                // while salePrice 0 gives 50.
                val price = if (state.gift.salePrice.toInt() > 0) state.gift.salePrice else state.gift.price
                SendGiftBadgeFragmentViewState.Enabled(
                    state = SendGiftBadgeViewState(
                        giftSource = imageRes,
                        cost = price.toInt(),
                        timeout = badgeTimeout
                    )
                )
            }
            else -> SendGiftBadgeFragmentViewState.Disabled
        }
}
