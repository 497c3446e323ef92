/*
 * Wraps the list of per-service payment states.
 */
package drug.vokrug.billing

data class BillingState(
    val services: List<PaymentServiceState>
)
