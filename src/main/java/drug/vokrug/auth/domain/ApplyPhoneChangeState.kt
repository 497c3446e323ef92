/*
 * Outcomes of applying a phone change; it adds TIMEOUT and a generic ERROR to the named result
 * codes.
 */
package drug.vokrug.auth.domain

enum class ApplyPhoneChangeState {
    TIMEOUT,
    ERROR,
    SUCCESS,
    ERROR_NEW_PHONE_IS_OCCUPIED,
    ERROR_OLD_CODE_OR_NOT_EXIST,
    ERROR_WRONG_CODE,
}
