package com.lannetia.billing.sales

import yl.h

interface ISalesUseCases {

    val saleState: h<List<Sale>>
    val activeSale: h<Sale>
    /**
     * Nullable, unlike activeSale, so callers must handle having no sale themselves.
     */
    val singleActiveSale: Sale?

    val isMenuPromoEnabled: Boolean

    val isSalePopupEnabled: h<Boolean>

    var bonusCasinoChips: String

    val popupCloseDelay: Long

    fun getSaleTimeToFinish(sale: Sale): Long

    fun salePopupShown(saleId: String)

    fun hasTierAppearanceFlow(appearance: SaleTierAppearance): h<Boolean>
    fun isCasinoPromoSale(sale: Sale): Boolean

    fun isSaleEnabledForPlacement(placement: SalePlacement): h<Boolean>

    fun isActiveSale(sale: Sale): Boolean

}
