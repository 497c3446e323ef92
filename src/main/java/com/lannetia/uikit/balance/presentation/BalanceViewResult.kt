/*
 * Carries one snapshot of balance data and display flags from the interactor to the view model's
 * reducer, which turns it into a view state.
 */
package com.lannetia.uikit.balance.presentation

import androidx.annotation.DrawableRes
import drug.vokrug.imageloader.domain.ImageReference

sealed class BalanceViewResult {
    /**
     * Balances arrive as preformatted strings, and the reducer compares them to "0" as text.
     */
    data class CurrentStateResult(
        val diamondsBalance: String,
        val coinBalance: String,
        val withdrawalBalance: String,
        val showDiamonds: Boolean,
        val showWithdrawal: Boolean,
        val diamondsLabel: String,
        val coinsLabel: String,
        val withdrawalLabel: String,
        val withdrawalImageRef: ImageReference,
        val promoBadgeVisible: Boolean,
        @DrawableRes
        val promoBadgeBg: Int,
        val isOnSurfaceBg: Boolean,
        val isVip: Boolean,
    ): BalanceViewResult()
}
