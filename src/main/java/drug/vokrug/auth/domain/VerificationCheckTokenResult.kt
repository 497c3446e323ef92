/*
 * Lists outcomes of a verification token check, each with a numeric code; zero means success.
 */
package drug.vokrug.auth.domain

enum class VerificationCheckTokenResult(val code: Long) {
    SUCCESS(0),
    TOKEN_IS_NOT_VERIFIED(1),
    INVALID_PHONE_NUMBER(2),
    INVALID_PROVIDER_TYPE(3),
    INVALID_PROVIDER_ID(4),
    INVALID_PROVIDER_RESULT_COMMAND(5),
    SMS_BACKUP(6),
    NO_WAY_TO_BACKUP(7),
}
