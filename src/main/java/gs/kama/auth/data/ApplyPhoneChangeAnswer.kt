/*
 * Pairs a request result with an optional ApplyPhoneChangeResult code, which defaults to null.
 */
package gs.kama.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.ApplyPhoneChangeResult

data class ApplyPhoneChangeAnswer(
        val result: RequestResult,
        val code: ApplyPhoneChangeResult? = null
)
