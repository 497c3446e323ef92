/*
 * Declares the repository contract. exchange emits a result code with a balance, and getRate emits
 * a Rate for a region and currency pair.
 */
package drug.vokrug.activity.exchange.domain

import drug.vokrug.billing.Balance
import drug.vokrug.currency.DvCurrency
import drug.vokrug.exchange.Rate
import io.reactivex.Maybe

interface IExchangeRepository {

    fun exchange(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency, amount: Long): Maybe<Pair<Long, Balance>>

    fun getRate(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency): Maybe<Rate>
}
