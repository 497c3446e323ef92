/*
 * Builds the list of currency exchange offers for a wallet screen and runs an exchange when one is
 * tapped. At construction the exchange config is read once. If it is present and enabled, the
 * latest balance and the source-to-destination rate are combined on the IO scheduler. Each pair is
 * turned, on the UI scheduler, into options for the source amounts the balance covers. The view
 * observes the options, stub and header LiveData, while stubText follows config changes as a
 * stream; the one subscription lives in compositeDisposable until onCleared.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lannetia.withdrawal_api.domain.WithdrawalUseCase
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.exchange.data.ExchangeConfig
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.domain.PromoteType
import drug.vokrug.billing.domain.TierInfo
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.currency.CurrencyStatUtils
import drug.vokrug.currency.DvCurrency
import drug.vokrug.currency.toStatCurrencyType
import drug.vokrug.exchange.IExchangeUseCases
import drug.vokrug.exchange.Rate
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

@StabilityInferred(parameters = 0)
class ExchangeListViewModel(
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val exchangeUseCases: IExchangeUseCases,
    private val configUseCases: IConfigUseCases,
    private val withdrawalUseCase: WithdrawalUseCase,
    private val dvCurrencySource: DvCurrency,
    private val dvCurrencyDestination: DvCurrency,
    private val showHeader: Boolean
) : ViewModel(), IExchangeListViewModel {

    /**
     * Holds the balance/rate subscription so onCleared can end it together with the view model.
     */
    private val compositeDisposable = CompositeDisposable()

    override val options = MutableLiveData<List<ExchangeOptionViewModel>>()
    override val stubVisible = MutableLiveData<Boolean>()
    override val headerVisible = MutableLiveData<Boolean>()

    override val stubIconResId: StubIconViewState
        get() {
            val iconResId = when (dvCurrencyDestination) {
                DvCurrency.DIAMOND -> R.drawable.ic_diamond_small
                else -> R.drawable.ic_drugles_colored
            }
            val withdrawalImageRef = withdrawalUseCase.getWithdrawalIconImageRef()
            return StubIconViewState(withdrawalImageRef, iconResId)
        }

    init {
        // Seeds each LiveData before anything subscribes, so observers get a defined empty state
        // even when exchange is disabled and no options ever arrive.
        options.value = emptyList()
        stubVisible.value = false
        headerVisible.value = false
        setupHeaderVisibility()

        // Read only once here, so later config changes don't rebuild the options, whereas stubText
        // watches the config flow.
        val config = configUseCases.getJson(Config.EXCHANGE_CURRENCY, ExchangeConfig::class.java)
        setupExchangeOptions(config)
    }

    override val stubText: Flowable<String>
        get() {
        // On each config emission this gives the localized minimum. For diamond destinations that
        // is the first diamond limit and for coin destinations the first coin limit; otherwise it
        // is minWithdrawal, and it is 0 when the chosen list is empty.
        return configUseCases.getJsonFlow(Config.EXCHANGE_CURRENCY, ExchangeConfig::class.java)
            .map { exchangeConfig -> selectStubLimits(exchangeConfig) }
            .map { firstOrZero(it) }
            .map { localizeStubText(it) }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    override fun onViewBecameVisible() {
        // Mirrors each current option as a TierInfo for statistics; a null options value reports
        // "[]".
        val reportList = options.value?.map { TierInfo(it.amountDestination.toString(), it.amountDestination.toInt(), it.dvCurrencyDestination.code.toStatCurrencyType(), it.dvCurrencySource.code.toStatCurrencyType(), it.amountSource.toDouble(), PromoteType.NONE, "") }
        val reportListString = reportList?.joinToString() ?: "[]"
        UnifyStatistics.clientWalletPurchaseTypeShow(CurrencyStatUtils.toStatCurrencyType(dvCurrencyDestination.code), Gson().toJson(reportListString), "exchange", "wallet")
    }

    private fun exchange(amount: Long, dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency) {
        // For example, exchanging 5 whole WITHDRAWAL units sends 5 * 1_000_000 = 5_000_000,
        // matching the scaling that updateOptions removes from the balance.
        val dividerFactor = getDestinationCurrencyDivider(dvCurrencySource)
        exchangeUseCases.exchange(
            userUseCases.getExtendedCurrentUser().regionCode,
            dvCurrencySource,
            dvCurrencyDestination,
            amount * dividerFactor
        )
    }

    // Withdrawal amounts are scaled by 1 000 000
    private fun getDestinationCurrencyDivider(sourceCurrency: DvCurrency) = when (sourceCurrency) {
        DvCurrency.WITHDRAWAL -> 1_000_000L
        else -> 1L
    }

    /**
     * Limits are source amounts offered as options; a destination other than diamonds or coins
     * yields no options at all, unlike selectStubLimits.
     */
    private fun getExchangeLimits(config: ExchangeConfig) = when (dvCurrencyDestination) {
        DvCurrency.DIAMOND -> config.diamondsLimits
        DvCurrency.COIN_BONUS,
        DvCurrency.COIN_PURCHASED -> config.coinsLimits
        else -> listOf<Long>()
    }

    private fun getIconResId(dvCurrency: DvCurrency) = when (dvCurrency) {
        DvCurrency.DIAMOND -> R.drawable.ic_diamond_small
        else -> R.drawable.ic_drugles_colored
    }

    /**
     * Same choice as getExchangeLimits but falls back to a single minWithdrawal entry, so the stub
     * text still has a figure for other destinations.
     */
    private fun selectStubLimits(exchangeConfig: ExchangeConfig) = when (dvCurrencyDestination) {
        DvCurrency.DIAMOND -> exchangeConfig.diamondsLimits
        DvCurrency.COIN_BONUS,
        DvCurrency.COIN_PURCHASED -> exchangeConfig.coinsLimits
        else -> listOf(exchangeConfig.minWithdrawal)
    }

    private fun firstOrZero(list: List<Long>) = list.firstOrNull() ?: 0L

    private fun localizeStubText(value: Long) = L10n.localize("withdrawal_exchange_cash_not_enough_stub", value)

    private fun getWithdrawalImageRef(currency: DvCurrency): ImageReference? {
        if (currency != DvCurrency.WITHDRAWAL) return null
        return withdrawalUseCase.getWithdrawalIconImageRef()
    }

    private fun setupExchangeOptions(config: ExchangeConfig?) {
        // With no config or enable false nothing subscribes, so options stay empty and stubVisible
        // stays false.
        if (config == null || !config.enable) return

        val rateFlow = exchangeUseCases.getRate(userUseCases.getExtendedCurrentUser().regionCode, dvCurrencySource, dvCurrencyDestination).toFlowable()
        val balanceFlow = balanceRepository.balanceFlow

        // combineLatest waits until both balance and rate have emitted, then re-emits on every
        // balance change with the latest rate. Any error ends the subscription after
        // handleThrowable.
        Flowable.combineLatest(
            balanceFlow,
            rateFlow,
            ::Pair
        ).subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe({ it.updateOptions(config) }, { it.handleThrowable() })
            .let { compositeDisposable.add(it) }
    }

    private fun Pair<Balance, Rate>.updateOptions(config: ExchangeConfig) {
        val (balance, rate) = this
        // Converts the balance into whole units of the source currency. Coin sources count bonus
        // and purchased together, and unlisted currencies give 0, which removes every positive
        // limit.
        val sourceBalance: Long = when (dvCurrencySource) {
            DvCurrency.DIAMOND -> balance.diamonds
            DvCurrency.COIN_BONUS,
            DvCurrency.COIN_PURCHASED -> balance.bonus + balance.purchased
            DvCurrency.WITHDRAWAL -> balance.withdrawal / 1_000_000
            else -> 0L
        }

        // Keeps only limits the balance covers; for example, limits [50, 100, 500] with
        // sourceBalance 120 give options for 50 and 100.
        val list = getExchangeLimits(config)
            .filter { sourceBalance >= it }
            .map { source ->
                val amountDestination = (rate.amount ?: 1L) * source / getDestinationCurrencyDivider(dvCurrencySource)
                ExchangeOptionViewModel(
                    dvCurrencySource,
                    dvCurrencyDestination,
                    source,
                    amountDestination,
                    getIconResId(dvCurrencySource),
                    getIconResId(dvCurrencyDestination),
                    getWithdrawalImageRef(dvCurrencySource),
                    getWithdrawalImageRef(dvCurrencyDestination)
                ) { amount, dvCurrencySource, dvCurrencyDestination ->
                    UnifyStatistics.clientTapButtonBuyCoins(
                        dvCurrencyDestination.code.toStatCurrencyType(),
                        Gson().toJson(TierInfo(amountDestination.toString(), amountDestination.toInt(), dvCurrencyDestination.code.toStatCurrencyType(), dvCurrencySource.code.toStatCurrencyType(), source.toDouble(), PromoteType.NONE, "")),
                        "",
                        "wallet",
                        "wallet"
                    )
                    exchange(amount, dvCurrencySource, dvCurrencyDestination)
                }
            }
        // An empty list, including when no limit is affordable, shows the stub instead of options.
        stubVisible.value = list.isEmpty()
        options.value = list
    }

    private fun setupHeaderVisibility() {
        headerVisible.value = showHeader
    }
}
