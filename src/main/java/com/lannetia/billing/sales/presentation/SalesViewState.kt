/*
 * Immutable state the sales popup renders; as a data class, new states come from copy.
 */
package com.lannetia.billing.sales.presentation

import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class SalesViewState(
    val title: String,
    val description: String,
    val finishDate: Long,
    val needClose: Boolean,
    val error: String?,
    val purchaseOnClick: Boolean
) : MviViewState {
    companion object {
        /**
         * Starting state: empty texts, zero finishDate, no error, and both flags false.
         */
        fun idle(): SalesViewState = SalesViewState(
            title = "",
            description = "",
            finishDate = 0,
            needClose = false,
            error = null,
            purchaseOnClick = false
        )
    }
}
