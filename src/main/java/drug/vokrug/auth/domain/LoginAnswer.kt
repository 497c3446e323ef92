/*
 * Holds one login call's outcome; success defaults to false, and loginInfo and errorCode to null.
 */
package drug.vokrug.auth.domain

import drug.vokrug.RequestResult

data class LoginAnswer(
		val result: RequestResult,
		val success: Boolean = false,
		val loginInfo: LoginInfo? = null,
		val errorCode: LoginErrorCode? = null) {

}
