/*
 * Holds ready-to-display values for one showcase sale item: currency images, old and new amounts
 * and prices as strings, bonus, selection and benefit styling.
 */
package com.lannetia.billing.sales.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lannetia.billing.sales.SaleTierAppearance

/**
 * Being a data class, copy with only isSelected changed gives a new state that is not equal to the
 * old one.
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
    @DrawableRes val benefitCurrencyImage: Int
)
