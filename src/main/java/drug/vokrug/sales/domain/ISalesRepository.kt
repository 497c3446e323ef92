/*
 * Declares the sale repository contract and NO_SALE, a placeholder sale with multiplier 1, counter
 * 0 and no purchases.
 */
package drug.vokrug.sales.domain

import io.reactivex.Flowable

val NO_SALE = Sale(
    id = "no_sale",
    appearanceId = "default",
    finishDate = 0,
    multiplier = 1,
    counter = 0,
    deeplink = "",
    purchases = emptyList()
)

interface ISalesRepository {

    fun lastShownPopupSaleId(): Flowable<String>
    fun popupShown(saleId: String)
    fun currentSale(): Flowable<Sale>
    fun getCurrentSale(): Sale
}
