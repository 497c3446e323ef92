/*
 * Carries the result of a request to start verification, plus an optional result code and
 * incoming-call prefix that default to null.
 */
package com.lannetia.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.InitPhoneVerificationResultCode

data class InitPhoneVerificationAnswer(
    val result: RequestResult,
    val code: InitPhoneVerificationResultCode? = null,
    val incomingCallPrefix: String? = null
)
