/*
 * Declares the exchange data source: fetching a rate for a currency pair in a region, and
 * exchanging an amount between currencies, each answering at most once through a Maybe.
 */
package drug.vokrug.activity.exchange.data

import drug.vokrug.activity.exchange.domain.ExchangeAnswer
import drug.vokrug.activity.exchange.domain.RequestRateAnswer
import io.reactivex.Maybe

interface IExchangeDataSource {
    fun requestRate(regionCode: String, inCurrencyId: Long, outCurrencyId: Long): Maybe<RequestRateAnswer>
    fun exchange(regionCode: String, inCurrencyId: Long, outCurrencyId: Long, amount: Long): Maybe<ExchangeAnswer>
}
