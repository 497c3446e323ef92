package com.lannetia.rateus.domain

import yl.h

interface IRateUsRepository {

    val showRateUsStateFlow: h<ShowRateUsRequestState.PendingRequest>

    /**
     * Feedback is optional and is null when the caller omits it.
     */
    fun sendRateUsResult(result: RateUsResult, feedback: String? = null)
}
