/*
 * Holds sales screen state in read-only fields, so any change needs copy(); initial() gives empty
 * texts, zero date, no error and false flags.
 */
package com.lannetia.billing.sales.presentation.model

data class SalesViewState(
    val title: String,
    val description: String,
    val finishDate: Long,
    val needClose: Boolean,
    val error: String?,
    val purchaseOnClick: Boolean,

) {
    companion object {
        fun initial() = SalesViewState("", "", 0, false, null, false)
    }
}
