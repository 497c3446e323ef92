/*
 * A phone change request can end in WAIT_FOR_CODE, success, timeout, a generic error, or a
 * specific rejection reason.
 */
package drug.vokrug.auth.domain

enum class ChangePhoneState {
    TIMEOUT,
    ERROR,
    SUCCESS,
    WAIT_FOR_CODE,
    ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER,
    ERROR_NEW_PHONE_WRONG_FORMAT,
    ERROR_NEW_PHONE_IS_OCCUPIED,
    ERROR_ATTEMPTS_LIMIT_PER_DAY,
    ERROR_ATTEMPTS_LIMIT_PER_MONTH,
    ERROR_NOT_ALLOWED_FOR_THE_REGION,
}
