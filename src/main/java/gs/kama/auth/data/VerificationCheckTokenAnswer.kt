/*
 * Carries a token check's request result plus an optional outcome code and pass value, both null
 * by default.
 */
package gs.kama.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.VerificationCheckTokenResult

data class VerificationCheckTokenAnswer(
    val result: RequestResult,
    val code: VerificationCheckTokenResult? = null,
    val pass: String? = null
)
