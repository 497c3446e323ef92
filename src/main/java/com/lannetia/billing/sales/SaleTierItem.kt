/*
 * Holds one parsed sale tier: the old and new price SKU codes, the purchase service, the coin,
 * diamond and chip counts, and display flags.
 */
package com.lannetia.billing.sales

import com.lannetia.billing.InAppPurchaseService

/**
 * parseTiers never leaves oldPriceSkuCode null; it uses an empty string when the server omits it.
 */
data class SaleTierItem(
        val oldPriceSkuCode: String?,
        val newPriceSkuCode: String,
        val purchase: InAppPurchaseService,
        val coinsCount: Long,
        val diamondsCount: Long,
        val chipsCount: Long,
        val appearance: SaleTierAppearance,
        val visible: Boolean,
        val selected: Boolean
)
