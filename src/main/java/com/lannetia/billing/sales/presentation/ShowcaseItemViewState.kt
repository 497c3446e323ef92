/*
 * Holds one sale item's display data as preformatted strings and Android resource ids, so a view
 * can bind it without further formatting.
 */
package com.lannetia.billing.sales.presentation

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lannetia.billing.sales.SaleTierAppearance

/**
 * Being a data class, states with equal fields compare equal, isSelected included.
 */
data class ShowcaseItemViewState(
        @DrawableRes val bigCurrencyImage: Int,
        val smallCurrencyImage: Int,
        val oldAmount: String,
        val amount: String,
        val oldPrice: String,
        val newPrice: String,
        val bonus: String,
        val sku: String,
        val isSelected: Boolean,
        val tierAppearance: SaleTierAppearance,
        val benefit: String,
        @ColorRes val benefitTextColor: Int,
        @DrawableRes val benefitCurrencyImage: Int,
)
