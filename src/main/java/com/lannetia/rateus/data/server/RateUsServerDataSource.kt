/*
 * Links the rate-us feature to the server through command code 352, which is used both to receive
 * requests and to send results. Incoming params pass a no-op hook and are parsed into a state.
 * States that failed to parse are logged and then dropped by the ofType narrowing, so only
 * PendingRequest values reach subscribers.
 */
package com.lannetia.rateus.data.server

import android.util.Log
import com.lannetia.rateus.domain.RateUsResult
import com.lannetia.rateus.domain.ShowRateUsRequestState
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Flowable

class RateUsServerDataSource(private val serverDataSource: IServerDataSource) {

    fun listenRateUsCommand(): Flowable<ShowRateUsRequestState.PendingRequest> {
        return serverDataSource.listen(352)
            .doOnNext(::ignoreCommandParams)
            .map(::parseCommandParams)
            .filterValidRequestState()
    }

    fun sendRateUsResult(result: RateUsResult, feedback: String?) {
        // The first param is the result's numeric value and the second is the feedback, which may
        // be null.
        val params = arrayOf<Any?>(result.value, feedback)
        serverDataSource.requestWithIgnoreResult(352, params)
    }

    private fun ignoreCommandParams(params: Array<Any>) {
    }

    private fun parseCommandParams(data: Array<Any>): ShowRateUsRequestState {
        // A missing or non-Long first param gives Undefined. For example, [7L, 2L] gives code 7
        // with the internal dialog, while [7L, 1L] or [7L] gives code 7 without it.
        val triggerCode = data.getOrNull(0) as? Long ?: return ShowRateUsRequestState.Undefined
        // a second parameter equal to 2 asks for the internal dialog
        val showInternalDialog = (data.getOrNull(1) as? Long) == 2L
        return ShowRateUsRequestState.PendingRequest(
            triggerCode = triggerCode,
            showInternalDialog = showInternalDialog
        )
    }

    private fun Flowable<ShowRateUsRequestState>.filterValidRequestState(): Flowable<ShowRateUsRequestState.PendingRequest> {
        // Logging runs before ofType because invalid states never get past it. doOnError only
        // logs, and the error still ends the stream.
        return this
            .doOnNext(::logInvalidRequestState)
            .ofType(ShowRateUsRequestState.PendingRequest::class.java)
            .doOnError(::logRequestError)
    }

    private fun logInvalidRequestState(state: ShowRateUsRequestState) {
        if (state !is ShowRateUsRequestState.PendingRequest) {
            Log.e("TEST_RATE_US", "Rate Us request params parsing failed : $state")
        }
    }

    private fun logRequestError(throwable: Throwable) {
        Log.e("TEST_RATE_US", "Error on receiving rate us request from server: $throwable")
    }
}
