/*
 * Gives each verification-start outcome a numeric code; no entry uses 3.
 */
package drug.vokrug.auth.domain

enum class InitPhoneVerificationResultCode(val code: Long) {
	SUCCESS(0),
	SUCCESS_IN_QUEUE(1),
	FAILURE(2),
	ERROR_WRONG_PROVIDER(4),
	ERROR_TOO_MANY_ATTEMPTS(5),
	SWITCH_TO_SMS(6),
	USER_NOT_EXIST(7),
	CODE_WAS_SENT(8),
}
