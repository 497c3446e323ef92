/*
 * Immutable view state for a sale showcase, holding its item states and display flags.
 */
package com.lannetia.billing.sales.presentation.model

data class SaleShowcaseViewState(
    val initial: Boolean,
    val showcaseItems: List<ShowcaseItemViewState>,
    val withBenefit: Boolean,
    val isCombo: Boolean,
    val buyOnClick: Boolean
) {
    companion object {
        /**
         * Starting state: initial is true, the item list is empty, and all other flags are false.
         */
        fun initial() =
            SaleShowcaseViewState(
                initial = true,
                showcaseItems = emptyList(),
                withBenefit = false,
                isCombo = false,
                buyOnClick = false
            )
    }
}
