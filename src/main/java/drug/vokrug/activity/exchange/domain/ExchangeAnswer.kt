/*
 * Bundles a request result with a numeric code and balance, both defaulted.
 */
package drug.vokrug.activity.exchange.domain

import drug.vokrug.RequestResult
import drug.vokrug.billing.Balance

data class ExchangeAnswer(
    val result: RequestResult,
    val resultCode: Long = 0L,
    val balance: Balance = Balance()
)
