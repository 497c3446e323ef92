/*
 * A rate-us request state: either Undefined, or a pending request with a trigger code and an
 * internal-dialog flag.
 */
package com.lannetia.rateus.domain

sealed class ShowRateUsRequestState {
    object Undefined : ShowRateUsRequestState()

    data class PendingRequest(
        val triggerCode: Long,
        val showInternalDialog: Boolean
    ) : ShowRateUsRequestState()
}
