/*
 * Names verification flows by numeric code, with NONE given minus one.
 */
package drug.vokrug.auth.domain

enum class VerificationOperationType(val code: Long) {
    NONE(-1),
    REGISTRATION(0),
    PASS_RECOVERY(1),
    NEW_DEVICE_VERIFICATION(2)
}
