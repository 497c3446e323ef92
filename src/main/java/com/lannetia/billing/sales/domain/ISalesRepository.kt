/*
 * Defines the sales data contract: the current sale as a snapshot or a stream, popup-shown
 * tracking, and the bonus casino chip count.
 */
package com.lannetia.billing.sales.domain

import com.lannetia.billing.sales.Sale

import io.reactivex.Flowable

interface ISalesRepository {

    fun popupShown(saleId: String)
    fun getCurrentSale(): Sale
    fun currentSale(): Flowable<Sale>
    fun lastShownPopupSaleId(): Flowable<String>

    fun getBonusCasinoChips(): Long
    fun updateBonusCasinoChips(chips: Long)
}
