/*
 * Pairs a request status with an optional list of payment method names.
 */
package drug.vokrug.billing.data

import drug.vokrug.RequestResult

data class PaymentMethodsAvailabilityResponse(
    val status: RequestResult,
    val methods: List<String>? = null
)
