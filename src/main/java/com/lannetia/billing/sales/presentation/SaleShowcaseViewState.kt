/*
 * Immutable MVI view state of a sale showcase, holding its item list and display flags, with
 * idle() as the starting value.
 */
package com.lannetia.billing.sales.presentation

import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class SaleShowcaseViewState(
        val initial: Boolean,
        val showcaseItems: List<ShowcaseItemViewState>,
        val withBenefit: Boolean,
        val isCombo: Boolean,
        val buyOnClick: Boolean,
) : MviViewState {
    companion object {
        /**
         * Starting state: initial is true, the item list is empty, and every other flag is false.
         */
        fun idle() = SaleShowcaseViewState(
                initial = true,
                showcaseItems = emptyList(),
                withBenefit = false,
                isCombo = false,
                buyOnClick = false
        )
    }
}
