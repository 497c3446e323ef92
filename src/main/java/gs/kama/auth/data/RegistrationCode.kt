/*
 * Maps each registration outcome constant to the numeric code it carries.
 */
package gs.kama.auth.data

enum class RegistrationCode(val code: Long) {
    INCORRECT_PHONE_NUMBER(1),
    ALREADY_REGISTERED(2),
    REGISTERED_NEVER_LOGINED(3),
    PRIROVEL_VERIFICATION(6),
    SMS_VERIFICATION(7)
}
