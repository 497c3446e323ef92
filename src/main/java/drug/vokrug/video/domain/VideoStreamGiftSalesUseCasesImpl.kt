/*
 * Decides a stream gift's effective price and badge by checking its sale badge and sale finish
 * date against the server time.
 */
package drug.vokrug.video.domain

import drug.vokrug.allTrue
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType

class VideoStreamGiftSalesUseCasesImpl(private val dateTimeUseCases: IDateTimeUseCases) : IVideoStreamGiftSalesUseCases {

    override fun getPriceWithSale(gift: StreamAvailableGift) = if (getSaleActive(gift)) gift.salePrice else gift.price

    /**
     * All three must hold: a finish date of 0 means there is no sale. For example, with a Sale
     * badge, finish 1000 and server time 900, the sale is active and salePrice applies; at 1000 it
     * is not.
     */
    override fun getSaleActive(gift: StreamAvailableGift): Boolean =
                listOf(
                    gift.badgeType == StreamGiftBadgeType.Sale,
                    gift.saleFinishDate > 0L,
                    gift.saleFinishDate > dateTimeUseCases.getServerTime()
                ).allTrue()

    /**
     * A Sale badge whose sale is over is shown as None; other badges pass through unchanged.
     */
    override fun getValidBadge(gift: StreamAvailableGift): StreamGiftBadgeType {
        return if (gift.badgeType == StreamGiftBadgeType.Sale && !getSaleActive(gift)) {
            StreamGiftBadgeType.None
        } else {
            gift.badgeType
        }
    }
}
