/*
 * Result of starting phone verification: request status, optional result code and incoming-call
 * prefix.
 */
package gs.kama.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.InitPhoneVerificationResultCode

data class InitPhoneVerificationAnswer(
    val result: RequestResult,
    val code: InitPhoneVerificationResultCode? = null,
    val incomingCallPrefix: String? = null
)
