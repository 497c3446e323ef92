package com.lannetia.billing.sales.domain

import com.lannetia.billing.sales.Sale

import yl.h

/**
 * The current sale is exposed both as a plain value and wrapped in h.
 */
interface ISalesRepository {

    fun popupShown(saleId: String)
    val currentSale: Sale
    fun currentSale(): h<Sale>
    fun lastShownPopupSaleId(): h<String>

    val bonusCasinoChips: Long
    fun updateBonusCasinoChips(chips: Long)
}
