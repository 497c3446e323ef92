/*
 * Pairs a source and a destination currency with an amount that may be null.
 */
package drug.vokrug.exchange

import drug.vokrug.currency.DvCurrency

data class Rate(
        val dvCurrencySource: DvCurrency,
        val dvCurrencyDestination: DvCurrency,
        val amount: Long?
)
