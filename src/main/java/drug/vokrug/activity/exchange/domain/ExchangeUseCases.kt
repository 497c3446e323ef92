/*
 * Provides the exchange features: currency info, the minimum withdrawal, rates, the exchange
 * action and availability flags. Most answers come from config JSON read through configUseCases.
 * They are combined with the current user's country code, login count and the CAN_USE_WITHDRAWAL
 * capability. Rate lookups go straight to the repository. exchange runs the repository call on the
 * IO scheduler, reacts on the UI thread with a toast, and stores the balance only on success.
 */
package drug.vokrug.activity.exchange.domain

import com.lannetia.billing.balance.domain.CurrencyConfig
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.activity.exchange.data.ExchangeConfig
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.CurrencyInfo
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.DvCurrency
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.exchange.Rate
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

@UserScope
class ExchangeUseCases(
    private val repository: IExchangeRepository,
    private val commonNavigator: ICommonNavigator,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val configUseCases: IConfigUseCases,
    private val accountUseCases: IAccountUseCases
) : IExchangeUseCases {
    /**
     * Holds the subscriptions made by exchange until destroy disposes them.
     */
    private val subscriptions = CompositeDisposable()

    private fun currencyConfig(): CurrencyConfig? =
        configUseCases.getJson(Config.CURRENCY, CurrencyConfig::class.java)

    private fun hasRewardCapability(): Boolean =
        accountUseCases.hasCapability(Capability.CAN_USE_WITHDRAWAL)

    /**
     * Fails with IllegalAccessException when the capability is missing or the currency config has
     * no entry for the user's country code.
     */
    override fun getCurrentUserCurrencyInfo(): Result<CurrencyInfo> {
            val info = currencyConfig()?.currencies?.get(userUseCases.currentUserCountryCode)
            return if (hasRewardCapability() && info != null) {
                Result.success(info)
            } else {
                Result.failure(IllegalAccessException())
            }
        }

    /**
     * Emits again on every EXCHANGE_CURRENCY config emission, converting minWithdrawal with
     * whatever currency rate is configured at that moment.
     */
    override fun getMinimalWithdrawalFlow(): Flowable<Float> =
            configUseCases.getJsonFlow(Config.EXCHANGE_CURRENCY, ExchangeConfig::class.java)
                .map { it.minWithdrawal }
                .map(::convertWithdrawalToLocalCurrency)

    /**
     * Falls back to 1.0 when the config, the country entry or its rate is missing, so amounts then
     * stay unchanged.
     */
    private fun getRate(code: String): Float {
        return currencyConfig()?.currencies?.get(code)?.rate ?: 1.0f
    }

    /**
     * For example, a rate of 0.5 and a count of 100 give 50.0. With no configured rate, 100 gives
     * 100.0.
     */
    override fun convertWithdrawalToLocalCurrency(count: Long): Float {
        val rate = getRate(userUseCases.currentUserCountryCode)
        return rate * count
    }

    override fun getRate(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency): Maybe<Rate> {
        return repository.getRate(regionCode, dvCurrencySource, dvCurrencyDestination)
    }

    override fun destroy() {
        subscriptions.dispose()
    }

    /**
     * Nothing is returned to the caller. The outcome is shown only through toasts and the stored
     * balance.
     */
    override fun exchange(regionCode: String, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency, amount: Long) {
        IOScheduler.subscribeOnIO(repository.exchange(regionCode, dvCurrencySource, dvCurrencyDestination, amount))
            .observeOn(UIScheduler.uiThread())
            .subscribeDefault { (code, balance) ->
                when (code) {
                    // Code 0 is success, 1 means not enough money, and 2 is what the repository
                    // substitutes for any failed request. Any other code shows nothing.
                    0L -> {
                        commonNavigator.showToast("exchange_success")
                        balanceRepository.storeBalance(balance)
                    }
                    1L -> {
                        commonNavigator.showToast("exchange_fail_not_enough_money")
                    }
                    2L -> {
                        commonNavigator.showToast("error")
                    }
                }
            }
            .storeToComposite(subscriptions)
    }

    /**
     * Both conditions must hold. For example, a threshold of 3 with 2 logins gives false even when
     * exchange is enabled.
     */
    override fun exchangeAvailable(): Boolean {
        return configUseCases.getSafeJson(Config.EXCHANGE_CURRENCY, ExchangeConfig::class.java).enable &&
            userUseCases.currentUserLoginCount >= configUseCases.getInt(Config.SHOW_EXCHANGE_LOGIN_COUNT)
    }

    /**
     * The capability is re-read on each config emission, but a capability change alone produces no
     * new value.
     */
    override fun rewardEnabled(): Flowable<Boolean> {
        return configUseCases.getJsonFlow(Config.EXCHANGE_CURRENCY, ExchangeConfig::class.java)
            .map { it.rewardEnabled && hasRewardCapability() }
    }
}
