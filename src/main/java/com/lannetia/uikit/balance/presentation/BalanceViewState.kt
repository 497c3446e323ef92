/*
 * Holds the immutable display state of the balance widget: one item state per balance type
 * (diamonds, coins, withdrawal), visibility flags, an optional withdrawal image and drawable
 * resources for the promo badge and item background.
 */
package com.lannetia.uikit.balance.presentation

import androidx.annotation.DrawableRes
import drug.vokrug.R
import drug.vokrug.imageloader.domain.ImageReference

data class BalanceViewState(
    val diamondsBalanceViewState: BalanceItemViewState,
    val coinsBalanceViewState: BalanceItemViewState,
    val withdrawalBalanceViewState: BalanceItemViewState,
    val showDiamonds: Boolean,
    val showWithdrawal: Boolean,
    val withdrawalImageRef: ImageReference?,
    val promoBadgeVisible: Boolean,
    @DrawableRes
    val promoBadgeBg: Int,
    @DrawableRes
    val itemBgResource: Int,
) {
    companion object {
        /**
         * Builds the starting state used before any data arrives: each item carries only its
         * balance type, diamonds are shown, withdrawal and the promo badge are hidden, no
         * withdrawal image is set, and the default drawables are used.
         */
        fun idle(): BalanceViewState =
            BalanceViewState(
                diamondsBalanceViewState = BalanceItemViewState(balanceType = BalanceViewFragment.BalanceType.DIAMONDS),
                coinsBalanceViewState = BalanceItemViewState(balanceType = BalanceViewFragment.BalanceType.COINS),
                withdrawalBalanceViewState = BalanceItemViewState(balanceType = BalanceViewFragment.BalanceType.WITHDRAWAL),
                showDiamonds = true,
                showWithdrawal = false,
                promoBadgeBg = R.drawable.bg_vip_gradient_text,
                itemBgResource = R.drawable.drawer_header_btn_bg,
                withdrawalImageRef = null,
                promoBadgeVisible = false,
            )
    }
}
