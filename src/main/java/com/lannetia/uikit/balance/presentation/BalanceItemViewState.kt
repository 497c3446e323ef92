/*
 * Immutable display state for one balance row; the amount defaults to "0" and the label to empty
 * text.
 */
package com.lannetia.uikit.balance.presentation

import androidx.annotation.AttrRes
import drug.vokrug.R

data class BalanceItemViewState(
    val amount: String = "0",
    val balanceLabel: String = "",
    val balanceType: BalanceViewFragment.BalanceType,
    @AttrRes val colorBalanceLabel: Int = R.attr.themeStaticTertiaryLight,
    @AttrRes val colorAmountLabel: Int = R.attr.themeStaticPrimaryLight,
)
