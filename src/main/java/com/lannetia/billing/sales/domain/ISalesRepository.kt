package com.lannetia.billing.sales.domain

import com.lannetia.billing.sales.Sale

import io.reactivex.Flowable

/**
 * The current sale is exposed both as a plain value and wrapped in h.
 */
interface ISalesRepository {

    fun popupShown(saleId: String)
    val currentSale: Sale
    fun currentSale(): Flowable<Sale>
    fun lastShownPopupSaleId(): Flowable<String>

    val bonusCasinoChips: Long
    fun updateBonusCasinoChips(chips: Long)
}
