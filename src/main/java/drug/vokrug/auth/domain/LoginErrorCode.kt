/*
 * Numeric codes for login failure reasons, running from 0 to 3.
 */
package drug.vokrug.auth.domain

enum class LoginErrorCode(val code: Long) {
	FB_AUTH_FORTEEN_AGE_RESTRICTION(0),
	NEED_VERIFY_VIA_PRIROVEL_CALL_PIN_CODE(1),
	NEED_VERIFY_VIA_SMS(2),
	NEED_VERIFICATION_TOO_MANY_ATTEMPTS(3),
}
