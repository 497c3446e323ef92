/*
 * Sends gift-click and gift-purchase events to UnifyStatistics and labels each with an offer type.
 * getStatOfferType picks that label by precedence: an enabled offer place for the gift, then an
 * active sale, then an action-panel entry, else "default". The offer place comes from the current
 * snapshot of every place in IStreamingGiftOffersUseCases.
 */
package drug.vokrug.video.domain.gifts

import drug.vokrug.gift.StreamGiftsStatSource
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.video.domain.actionspanel.IStreamActionsConfigUseCase
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases.StreamGiftOfferState
import drug.vokrug.videostreams.IStreamingGiftStatsUseCases
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftOfferPlace

class StreamingGiftStatsUseCasesImpl(
    private val streamGiftOffersUseCases: IStreamingGiftOffersUseCases,
    private val giftSalesUseCases: IVideoStreamGiftSalesUseCases,
    private val streamActionsConfigUseCase: IStreamActionsConfigUseCase,
): IStreamingGiftStatsUseCases {

    override fun streamGift(
        gift: StreamAvailableGift,
        streamId: Long,
        userId: Long,
        statSource: StreamGiftsStatSource,
        isFromVipTab: Boolean
    ) {
        // The offer type is computed now from current state, while streamGiftBought takes it from
        // the caller instead.
        UnifyStatistics.clientStreamGift(gift.badgeType.statSource,
            gift.id.toString(),
            streamId.toString(),
            userId.toString(),
            getStatOfferType(gift),
            statSource.source,
            if (isFromVipTab) "vip" else "main"
        )
    }

    override fun streamGiftBought(
        gift: StreamAvailableGift,
        statOfferType: String,
        streamId: Long,
        userId: Long,
        statSource: StreamGiftsStatSource,
        isFromVipTab: Boolean
    ) {
        UnifyStatistics.clientStreamGiftBought(gift.badgeType.statSource,
            gift.id.toString(),
            streamId.toString(),
            userId.toString(),
            statOfferType,
            statSource.source,
            if (isFromVipTab) "vip" else "main"
        )
    }

    /**
     * A place match wins over a sale. For example, a gift on sale and also offered at one place
     * reports that place's source, not "sale".
     */
    override fun getStatOfferType(gift: StreamAvailableGift): String = getGiftOfferPlace(gift.id)?.statSource?.source
        ?: if (giftSalesUseCases.getSaleActive(gift)) {
            "sale"
        } else if (streamActionsConfigUseCase.getHasGiftAction(gift.id)) {
            "actionPanel"
        } else {
            "default"
        }

    /**
     * Only Enabled states, Idle or Temporal, match; Expired does not. singleOrNull yields null
     * when the gift is enabled at two or more places, so it falls through to the sale,
     * action-panel and "default" checks.
     */
    private fun getGiftOfferPlace(giftId: Long): StreamGiftOfferPlace? = StreamGiftOfferPlace.entries
        .map { it to streamGiftOffersUseCases.getOfferState(it) }
        .filter { (_, offerState) -> offerState is StreamGiftOfferState.Enabled && offerState.gift.id == giftId }
        .map { it.first }
        .singleOrNull()
}
