/*
 * Maps the numeric confirmation code in a purchase reply to its kind.
 */
package drug.vokrug.billing.domain

enum class ConfirmationType(val type: Long) {
    NO_CONFIRM(0L),
    EXTERNAL(1L),
    REDIRECT(2L)
}
