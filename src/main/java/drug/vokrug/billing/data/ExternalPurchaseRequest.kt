/*
 * Result of an external purchase request. Only paymentState must be given, and the other fields
 * have defaults.
 */
package drug.vokrug.billing.data

import drug.vokrug.billing.domain.PaymentState

data class ExternalPurchaseRequest(
    val statusCode: Long = 0,
    val confirmationType: Long = 2,
    val redirectUrl: String = "",
    val paymentState: PaymentState
)
