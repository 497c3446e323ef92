package com.lannetia.billing.sales

/**
 * What a sale's tiers hand out: coins only, diamonds only, or both (combo). SalesInteractor picks
 * it from the tiers and uses it to choose tier amounts and pile pictures.
 */
enum class SaleType {
    COINS,
    DIAMONDS,
    COMBO
}
