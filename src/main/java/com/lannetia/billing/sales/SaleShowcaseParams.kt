/*
 * Carries the display data for one sale offer: SKU, image resource, both currencies, old and new
 * amounts and prices, bonus, selection state and tier appearance.
 */
package com.lannetia.billing.sales

import com.lannetia.billing.InternalCurrency

data class SaleShowcaseParams(
        val sku: String,
        val saleImageRes: Int,
        val internalCurrency: InternalCurrency,
        val externalCurrency: String,
        val oldAmount: Long,
        val amount: Long,
        val oldPrice: Long,
        val newPrice: Long,
        val bonus: Long,
        val isSelected: Boolean,
        val tierAppearance: SaleTierAppearance
)
