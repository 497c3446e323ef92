/*
 * Result of a rate request: outcome, source and destination currency codes (UNKNOWN by default),
 * and an optional rate.
 */
package drug.vokrug.activity.exchange.domain

import drug.vokrug.RequestResult
import drug.vokrug.currency.DvCurrency

data class RequestRateAnswer(
    val result: RequestResult,
    val dvCurrencyIdSource: Long = DvCurrency.UNKNOWN.code,
    val dvCurrencyIdDestination: Long = DvCurrency.UNKNOWN.code,
    val rate: Long? = null
)
