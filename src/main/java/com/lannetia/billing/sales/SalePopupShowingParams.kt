/*
 * Bundles a sale id, whether its popup should show, and its popup type.
 */
package com.lannetia.billing.sales

data class SalePopupShowingParams(
    val saleId: String,
    val needShow: Boolean,
    val popupType: SalePopupType
)
