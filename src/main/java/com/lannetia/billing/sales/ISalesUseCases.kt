package com.lannetia.billing.sales

import io.reactivex.Flowable

interface ISalesUseCases {

    val saleState: Flowable<List<Sale>>
    val activeSale: Flowable<Sale>
    /**
     * Nullable, unlike activeSale, so callers must handle having no sale themselves.
     */
    val singleActiveSale: Sale?

    val isMenuPromoEnabled: Boolean

    val isSalePopupEnabled: Flowable<Boolean>

    var bonusCasinoChips: String

    val popupCloseDelay: Long

    fun getSaleTimeToFinish(sale: Sale): Long

    fun salePopupShown(saleId: String)

    fun hasTierAppearanceFlow(appearance: SaleTierAppearance): Flowable<Boolean>
    fun isCasinoPromoSale(sale: Sale): Boolean

    fun isSaleEnabledForPlacement(placement: SalePlacement): Flowable<Boolean>

    fun isActiveSale(sale: Sale): Boolean

}
