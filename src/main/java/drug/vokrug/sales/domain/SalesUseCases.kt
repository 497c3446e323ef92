/*
 * Decides whether a sale is active and where it may appear by combining the repository's current
 * sale, the sales config and a per-sale popup show counter kept in preferences. The reactive
 * methods recompute whenever a source emits, while the synchronous ones read the sale and config
 * once. salePopupShown advances the counter that isSalePopupEnabled checks.
 */
package drug.vokrug.sales.domain

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.prefs.domain.IPrefsUseCases
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SalesUseCases @Inject constructor(
        private val repository: ISalesRepository,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val configUseCases: IConfigUseCases,
        private val prefsUseCases: IPrefsUseCases,
        private val currentUserInfo: CurrentUserInfo
) {

    /**
     * Emits true only while the sale is active and its appearance maps this placement to a real
     * style, so the timer-driven expiry also turns it false.
     */
    fun isSaleEnabledForPlacement(placement: SalePlacement): Flowable<Boolean> =
            Flowable.combineLatest(getSaleState(), getSaleConfig(), BiFunction<Pair<Boolean, Sale>, SalesConfig, Boolean> { (isSaleActive, sale), config ->
                isSaleActive && config.getAppearance(sale.appearanceId).isPlacementEnabled(placement)
            })

    /**
     * Pairs the current sale id with a flag that needs every check below, so any single failing
     * check hides the popup.
     */
    fun isSalePopupEnabled(): Flowable<Pair<String, Boolean>> =
            Flowable.combineLatest(getSaleConfig(), getSaleState(), repository.lastShownPopupSaleId(), Function3<SalesConfig, Pair<Boolean, Sale>, String, Pair<String, Boolean>> { salesConfig, (isSaleActive, sale), lastShowSaleId ->
                val popupConfig = salesConfig.popup
                // The key is per sale, so for sale id abc it is saleShowabc, and a new sale starts
                // counting from zero.
                val popupShowCount: Int = prefsUseCases.get(getSaleShowCounterPreferenceName(sale.id), 0)
                val popupNotShownForCurrentSale = sale.id != lastShowSaleId
                // With displayLimit 3 and a stored count of 2 the popup is allowed, but after the
                // next salePopupShown the count is 3 and it is not.
                val showCountNotExceedMaxCount = popupShowCount < popupConfig.displayLimit
                val userHasEnoughCount = currentUserInfo.loginCount >= popupConfig.loginCount
                // Elapsed session time is compared directly with afterLoginPeriod, so both must
                // use one unit, and the check runs only when a source emits.
                val configuredTimeFromLoginNotExceed = System.currentTimeMillis() - dateTimeUseCases.getSessionStartTime() <= popupConfig.afterLoginPeriod
                val popupAllowed = isSaleActive && salesConfig.getAppearance(sale.appearanceId).isPlacementEnabled(SalePlacement.POPUP) &&
                        popupNotShownForCurrentSale && showCountNotExceedMaxCount &&
                        userHasEnoughCount && configuredTimeFromLoginNotExceed
                return@Function3 sale.id to popupAllowed
            })

    val popupCloseDelay: Long
        get() {
            val popupConfig = configUseCases.getJson(Config.SALES, SalesConfig::class.java)?.popup
                    ?: SalePopupConfig()
            return popupConfig.closeTimeSec
        }

    fun salePopupShown(saleId: String) {
        repository.popupShown(saleId)
        val popupShowCount: Int = prefsUseCases.get(getSaleShowCounterPreferenceName(saleId), 0)
        // The count is read and then written back plus one, and nothing here resets it.
        prefsUseCases.put(getSaleShowCounterPreferenceName(saleId), popupShowCount + 1)
    }

    private fun getSaleShowCounterPreferenceName(saleId: String) = "saleShow$saleId"

    fun getSaleBannerAppearanceConfig(placement: SalePlacement): Flowable<Triple<Sale, SaleStyleConfig, SaleTextConfig>> =
            Flowable.combineLatest(getActiveSale(), getSaleConfig(), BiFunction<Sale, SalesConfig, Triple<Sale, SaleStyleConfig, SaleTextConfig>> { sale, config ->
                Triple(sale, config.getStyleConfig(sale.appearanceId, placement), config.getTextConfig(sale.appearanceId))
            })

    /**
     * For each sale, emits its activity at once and then false when its time runs out; flatMap
     * keeps earlier sales' timers running.
     */
    fun getSaleState(): Flowable<Pair<Boolean, Sale>> =
            repository.currentSale().flatMap { sale ->
                Flowable.timer(getSaleTimeToFinish(sale), TimeUnit.MILLISECONDS)
                        .map { false to sale }
                        .startWith(isActiveSale(sale) to sale)
            }.filter { it.second == repository.getCurrentSale() } // drop states of sales that are no longer current

    fun getActiveSale(): Flowable<Sale> = repository.currentSale().filter { isActiveSale(it) }

    /**
     * A failing config flow yields an empty default config instead of an error.
     */
    private fun getSaleConfig(): Flowable<SalesConfig> =
            configUseCases.getJsonFlow(Config.SALES, SalesConfig::class.java)
                    .onErrorReturn { SalesConfig() }

    /**
     * Gives the remaining milliseconds corrected by the time shift, so finishDate 10000, now 8000
     * and shift 500 give 2500.
     */
    fun getSaleTimeToFinish(sale: Sale): Long = sale.finishDate - System.currentTimeMillis() + dateTimeUseCases.getTimeShift()

    fun isMenuPromoEnabled(): Boolean {
        val sale = repository.getCurrentSale()
        val config = configUseCases.getJson(Config.SALES, SalesConfig::class.java)
        return (config != null && isActiveSale(sale)) && config.getAppearance(sale.appearanceId).isPlacementEnabled(SalePlacement.MENU)
    }

    fun getSingleActiveSale(): Sale? {
        val sale = repository.getCurrentSale()
        return when {
            !isActiveSale(sale) -> null
            else -> sale
        }
    }

    fun getMenuAppearanceConfig(): Triple<Sale, SaleStyleConfig, SaleTextConfig> {
        val sale = repository.getCurrentSale()
        val config = configUseCases.getJson(Config.SALES, SalesConfig::class.java)
        return when {
            // With a config present this returns the current sale even when it is inactive.
            config == null -> Triple(NO_SALE, SaleStyleConfig(), SaleTextConfig())
            else -> Triple(sale, config.getStyleConfig(sale.appearanceId, SalePlacement.POPUP), config.getTextConfig(sale.appearanceId))
        }
    }

    /**
     * Requires a sale that is not the NO_SALE placeholder, has a positive counter and still has
     * time left.
     */
    private fun isActiveSale(sale: Sale): Boolean {
        return sale != NO_SALE && sale.counter > 0 && getSaleTimeToFinish(sale) > 0
    }
}
