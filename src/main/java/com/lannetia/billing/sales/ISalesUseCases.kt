/*
 * Declares the sale operations: Flowable streams for sale state, the active sale, popup parameters
 * and per-tier or per-placement flags, plus synchronous getters for one-off checks.
 */
package com.lannetia.billing.sales

import io.reactivex.Flowable

interface ISalesUseCases {

    fun getSaleState(): Flowable<SaleState>
    fun getActiveSale(): Flowable<Sale>
    /**
     * Synchronous counterpart of getActiveSale; the nullable return means callers must handle the
     * case of no current sale.
     */
    fun getSingleActiveSale(): Sale?

    fun isMenuPromoEnabled(): Boolean

    fun isSalePopupEnabled(): Flowable<SalePopupShowingParams>

    fun getBonusCasinoChips(): String
    fun setBonusCasinoChips(rawBonusChips: String)

    fun getPopupCloseDelay(): Long

    fun getSaleTimeToFinish(sale: Sale): Long

    fun salePopupShown(saleId: String)

    fun hasTierAppearanceFlow(appearance: SaleTierAppearance): Flowable<Boolean>
    fun isCasinoPromoSale(sale: Sale): Boolean

    fun isSaleEnabledForPlacement(placement: SalePlacement): Flowable<Boolean>

    fun isActiveSale(sale: Sale): Boolean

}
