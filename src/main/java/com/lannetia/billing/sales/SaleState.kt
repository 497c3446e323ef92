/*
 * Pairs a Sale with a flag for whether it is active, inactive by default.
 */
package com.lannetia.billing.sales

data class SaleState(
        val sale: Sale,
        val active: Boolean = false
)
