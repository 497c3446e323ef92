/*
 * Registration outcome codes, each bound to its numeric Long code value.
 */
package com.lannetia.auth.data

enum class RegistrationCode(val code: Long) {
    INCORRECT_PHONE_NUMBER(1),
    ALREADY_REGISTERED(2),
    REGISTERED_NEVER_LOGGED_IN(3),
    PRIROVEL_VERIFICATION(6),
    SMS_VERIFICATION(7)
}
