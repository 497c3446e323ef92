/*
 * Sale lookups per stream gift: price with sale, sale activity, badge type.
 */
package drug.vokrug.videostreams

interface IVideoStreamGiftSalesUseCases {

    fun getPriceWithSale(gift: StreamAvailableGift): Long

    fun getSaleActive(gift: StreamAvailableGift): Boolean

    fun getValidBadge(gift: StreamAvailableGift): StreamGiftBadgeType
}
