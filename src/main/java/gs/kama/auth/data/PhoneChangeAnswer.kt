/*
 * Phone change request outcome: request status and optional server result code.
 */
package gs.kama.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.RequestPhoneChangeResult

data class PhoneChangeAnswer(
    val result: RequestResult,
    val code: RequestPhoneChangeResult? = null
)
