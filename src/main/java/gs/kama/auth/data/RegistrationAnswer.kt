/*
 * Pairs a request result with an optional registration code, null by default.
 */
package gs.kama.auth.data

import drug.vokrug.RequestResult

data class RegistrationAnswer(val result: RequestResult, val code: RegistrationCode? = null)
