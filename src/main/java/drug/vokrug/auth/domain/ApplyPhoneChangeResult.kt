/*
 * Maps the numeric result codes of a phone change confirmation to named outcomes, with 0 as
 * SUCCESS.
 */
package drug.vokrug.auth.domain

enum class ApplyPhoneChangeResult(val code: Long) {
    SUCCESS(0),
    ERROR_NEW_PHONE_IS_OCCUPIED(3),
    ERROR_OLD_CODE_OR_NOT_EXIST(4),
    ERROR_WRONG_CODE(5)
}
