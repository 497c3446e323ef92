/*
 * Payment lifecycle states, from not started through in progress to error or success.
 */
package drug.vokrug.billing.domain

enum class PaymentState {
    NOT_STARTED,
    IN_PROGRESS,
    ERROR,
    SUCCESS;
}
