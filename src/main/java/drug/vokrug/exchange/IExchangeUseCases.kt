/*
 * Use-case contract for currency exchange. It checks whether exchange is available, gives rates
 * between two currencies, runs an exchange, converts withdrawal counts, and streams reward and
 * minimum-withdrawal settings. It can be destroyed.
 */
package drug.vokrug.exchange

import drug.vokrug.billing.CurrencyInfo
import drug.vokrug.currency.DvCurrency
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IExchangeUseCases : IDestroyable {
    fun exchangeAvailable(): Boolean
    /**
     * Maybe lets a rate lookup finish with no value at all.
     */
    fun getRate(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency): Maybe<Rate>
    /**
     * Returns nothing, so the result of the exchange cannot be seen through this call.
     */
    fun exchange(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency, amount: Long)
    /**
     * Convert the given withdrawal count to the user's local currency amount.
     */
    fun convertWithdrawalToLocalCurrency(count: Long): Float
    fun rewardEnabled(): Flowable<Boolean>
    fun getMinimalWithdrawalFlow(): Flowable<Float>
    fun getCurrentUserCurrencyInfo(): Result<CurrencyInfo>
}
