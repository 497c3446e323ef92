/*
 * Bundles one purchase with the preformatted texts and integer values needed to display it, as an
 * immutable value compared by content.
 */
package com.lannetia.billing.presentation

import drug.vokrug.billing.IPurchase

/**
 * The purchase, currency icon, amount and price texts, and the three button and footer values are
 * required; the old, benefit, antiAocText and vipScore fields default to empty or zero.
 */
data class ProductViewState(
    val purchase: IPurchase,
    val internalCurrencyIconAttrId: Int,
    val internalCurrencyAmountText: String,
    val oldInternalCurrencyAmountText: String = "",
    val priceText: String,
    val oldPriceText: String = "",
    val internalCurrencyBenefitText: String = "",
    val internalCurrencyBenefitTextAttrColor: Int = 0,
    val antiAocText: String = "",
    val benefitIcon: Int = 0,
    val vipScore: String = "",

    val costButtonTextAttrColor: Int,
    val costButtonBackground: Int,
    val currencyIconFooterTint: Int
)
