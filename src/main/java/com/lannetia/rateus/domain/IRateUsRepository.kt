/*
 * Domain contract: a stream of rate-us request states, plus reporting the user's outcome.
 */
package com.lannetia.rateus.domain

import io.reactivex.Flowable

interface IRateUsRepository {

    val showRateUsStateFlow: Flowable<ShowRateUsRequestState>

    fun sendRateUsResult(result: RateUsResult, feedback: String? = null)
}
