package drug.vokrug.auth.domain

/**
 * Code 1 is unused, so PRIROVEL_CALL_PIN has ordinal 1 but code 2.
 */
enum class PhoneVerificationType(val code: Long) {
	SMS(0),
	PRIROVEL_CALL_PIN(2),
}
