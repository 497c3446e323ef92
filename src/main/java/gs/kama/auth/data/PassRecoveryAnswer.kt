/*
 * Password recovery outcome: request status plus optional result code and password.
 */
package gs.kama.auth.data

import drug.vokrug.RequestResult
import drug.vokrug.auth.domain.PassRecoveryResult

data class PassRecoveryAnswer(
    val result: RequestResult,
    val code: PassRecoveryResult? = null,
    val pass: String? = null
)
