/*
 * Maps each outcome of a phone-change request to a numeric code, with zero for success.
 */
package drug.vokrug.auth.domain

enum class RequestPhoneChangeResult(val code: Long) {
    SUCCESS(0),
    ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER(1),
    ERROR_NEW_PHONE_WRONG_FORMAT(2),
    ERROR_NEW_PHONE_IS_OCCUPIED(3),
    ERROR_ATTEMPTS_LIMIT_PER_DAY(4),
    ERROR_ATTEMPTS_LIMIT_PER_MONTH(5),
    ERROR_NOT_ALLOWED_FOR_THE_REGION(6)
}
