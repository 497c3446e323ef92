/*
 * Declares gift stat hooks: getStatOfferType yields a String label that streamGiftBought takes
 * back as statOfferType.
 */
package drug.vokrug.videostreams

import drug.vokrug.gift.StreamGiftsStatSource

interface IStreamingGiftStatsUseCases {

    fun getStatOfferType(gift: StreamAvailableGift): String

    fun streamGift(gift: StreamAvailableGift, streamId: Long, userId: Long, statSource: StreamGiftsStatSource, isFromVipTab: Boolean)

    fun streamGiftBought(gift: StreamAvailableGift, statOfferType: String, streamId: Long, userId: Long, statSource: StreamGiftsStatSource, isFromVipTab: Boolean)
}
