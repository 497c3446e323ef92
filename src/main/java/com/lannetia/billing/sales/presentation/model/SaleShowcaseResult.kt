/*
 * Results for a sale showcase: loading offers either fails or succeeds with a parameter list and a
 * buyOnClick flag, and selecting an offer yields its sku.
 */
package com.lannetia.billing.sales.presentation.model

import com.lannetia.billing.sales.SaleShowcaseParams

sealed class SaleShowcaseResult: SalesResult() {

    sealed class LoadSaleOffersResult: SaleShowcaseResult() {
        data class Success(
            val saleShowcaseParams: List<SaleShowcaseParams>,
            val buyOnClick: Boolean
        ): LoadSaleOffersResult()
        object Failure: LoadSaleOffersResult()
    }

    data class SelectOfferResult(
        val sku: String
    ): SaleShowcaseResult()
}
