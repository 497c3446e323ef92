/*
 * Carries the matched trigger's stat name and the request's internal-dialog flag.
 */
package com.lannetia.rateus.domain

data class ShowRateUsParams(
    val triggerStatName: String,
    val showInternalDialog: Boolean
)
