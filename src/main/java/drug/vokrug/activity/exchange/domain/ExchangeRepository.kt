/*
 * Turns exchange and rate requests into data-source calls that take currency codes, and reduces
 * each reply to a simple value. exchange yields a code and balance pair, and any non-success
 * result becomes code 2. getRate first looks in an in-memory map keyed by region and currency pair
 * and asks the data source only when the map has no entry.
 */
package drug.vokrug.activity.exchange.domain

import drug.vokrug.RequestResult
import drug.vokrug.activity.exchange.data.IExchangeDataSource
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.Balance
import drug.vokrug.currency.DvCurrency
import drug.vokrug.exchange.Rate
import io.reactivex.Maybe

@UserScope
class ExchangeRepository(
    private val serverDataSource: IExchangeDataSource
) : IExchangeRepository {

    /**
     * getRate answers from this map with no data-source call when a key is present.
     */
    private val rates = HashMap<Triple<String, DvCurrency, DvCurrency>, Rate>()

    override fun exchange(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency, amount: Long): Maybe<Pair<Long, Balance>> {
        return serverDataSource.exchange(regionCode, dvCurrencySource.code, dvCurrencyDestination.code, amount)
            .map {
                when (it.result) {
                    // On success the returned code and balance pass through unchanged. Any other
                    // result gives code 2 with a fresh Balance(), which ExchangeUseCases shows as
                    // a generic error.
                    RequestResult.SUCCESS -> it.resultCode to it.balance
                    else -> 2L to Balance()
                }
            }
    }

    override fun getRate(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency): Maybe<Rate> {
        val key = Triple(regionCode, dvCurrencySource, dvCurrencyDestination)
        // A cached rate is returned at once as Maybe.just. Otherwise the data source is asked,
        // using the currencies' codes rather than the DvCurrency objects.
        return rates[key]?.let { Maybe.just(it) } ?: serverDataSource.requestRate(regionCode, dvCurrencySource.code, dvCurrencyDestination.code)
            .map {
                when (it.result) {
                    RequestResult.SUCCESS -> {
                        // the cache is only read here, the fetched rate is not stored
                        rates[Triple(regionCode, dvCurrencySource, dvCurrencyDestination)]
                        Rate(dvCurrencySource, dvCurrencyDestination, it.rate)
                    }
                    else -> Rate(dvCurrencySource, dvCurrencyDestination, null)
                }
            }
    }

}
