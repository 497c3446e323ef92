/*
 * Decides whether the current sale is active and where and how it is shown, by combining the
 * repository's current sale with the SALES JSON config. Popup decisions also read a per-sale show
 * counter from prefs, the overall login counter and the session start time. For TIMER_WITH_TIERS
 * popups they wait until the billing service of the sale's first tier pack returns products.
 * salePopupShown updates the state these checks read: the repository's last-shown popup id and the
 * prefs counter. The extension functions at the end look up appearance, style and prompt, falling
 * back to the "default" key and then to an empty config object.
 */
package com.lannetia.billing.sales.domain

import com.lannetia.billing.IGoogleBillingServiceUseCases
import com.lannetia.billing.IHuaweiBillingServiceUseCases
import com.lannetia.billing.IQiwiBillingUseCases
import com.lannetia.billing.IYooKassaBillingServiceUseCases
import com.lannetia.billing.InAppPurchaseService
import com.lannetia.billing.ProductType
import com.lannetia.billing.sales.ISalesUseCases
import com.lannetia.billing.sales.NO_SALE
import com.lannetia.billing.sales.Sale
import com.lannetia.billing.sales.SalePlacement
import com.lannetia.billing.sales.SalePopupShowingParams
import com.lannetia.billing.sales.SalePopupType
import com.lannetia.billing.sales.SaleState
import com.lannetia.billing.sales.SaleTierAppearance
import drug.vokrug.IOScheduler
import drug.vokrug.StringUtils
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.filterIsTrue
import drug.vokrug.login.ILoginCounterUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

@UserScope
class SalesUseCases(
    private val repository: ISalesRepository,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val configUseCases: IConfigUseCases,
    private val prefsUseCases: IPrefsUseCases,
    private val loginCounterUseCases: ILoginCounterUseCases,
    private val googleBillingService: IGoogleBillingServiceUseCases,
    private val huaweiBillingService: IHuaweiBillingServiceUseCases,
    private val yookassaBillingService: IYooKassaBillingServiceUseCases,
    private val qiwiBillingUseCases: IQiwiBillingUseCases,
) : ISalesUseCases {
    /**
     * Filters the repository flow, so nothing is emitted while the sale is inactive, and a sale
     * that expires later is not re-emitted as inactive.
     */
    override fun getActiveSale() =
            repository.currentSale().filter { isActiveSale(it) }

    override fun getBonusCasinoChips(): String {
        // Zero becomes an empty string, which is also what a failed parse in setBonusCasinoChips
        // leads to.
        return repository.getBonusCasinoChips().let { if (it == 0L) "" else StringUtils.getFormattedBalanceString(it) }
    }

    /**
     * If the SALES config cannot be read, returns NO_SALE with default style and text even when a
     * sale is current; the style is the one configured for the POPUP placement.
     */
    fun getMenuAppearanceConfig(): Triple<Sale, SaleStyleConfig, SaleTextConfig> {
        val sale = repository.getCurrentSale()
        val salesConfig = configUseCases.getJson(Config.SALES, SalesConfig::class.java)
        return salesConfig?.let {
            Triple(
                    sale,
                    salesConfig.getStyleConfig(sale.appearanceId, SalePlacement.POPUP),
                    salesConfig.getTextConfig(sale.appearanceId)
            )
        } ?: Triple(NO_SALE, SaleStyleConfig(), SaleTextConfig())
    }

    /**
     * A missing config or missing popup section falls back to SalePopupConfig defaults.
     */
    override fun getPopupCloseDelay(): Long =
        (configUseCases.getJson(Config.SALES, SalesConfig::class.java)?.popup ?: SalePopupConfig()).closeTimeSec

    /**
     * Emits once both sources have emitted, then again on every change of either; a config failure
     * is replaced by a default config.
     */
    fun getSaleBannerAppearanceConfig(placement: SalePlacement) =
            Flowable.combineLatest(
                    getActiveSale(),
                    getSaleConfig(),
            ) { sale, salesConfig ->
                SaleWithStyles(
                        sale,
                        salesConfig.getStyleConfig(sale.appearanceId, placement),
                        salesConfig.getTextConfig(sale.appearanceId)
                )
            }

    // Emits the current sale's state and marks it inactive once its time runs out;
    // states of a sale that is no longer current are dropped.
    override fun getSaleState() =
        repository.currentSale().switchMap { sale ->
            Flowable.timer(getSaleTimeToFinish(sale), TimeUnit.MILLISECONDS)
                    .map { SaleState(sale, false) }
                    .startWith(SaleState(sale, isActiveSale(sale)))
        }.filter { it.sale == repository.getCurrentSale() }

    /**
     * Remaining milliseconds, corrected by the time shift. Example: finishDate 10000, now 9000,
     * shift 500 gives 1500; a past finish date gives a negative value.
     */
    override fun getSaleTimeToFinish(sale: Sale) =
        sale.finishDate - System.currentTimeMillis() + dateTimeUseCases.getTimeShift()

    override fun getSingleActiveSale(): Sale? =
        repository.getCurrentSale().takeIf { isActiveSale(it) }

    /**
     * True when any tier item in any service's pack has the given appearance; subscription runs on
     * the IO scheduler.
     */
    override fun hasTierAppearanceFlow(appearance: SaleTierAppearance): Flowable<Boolean> =
        IOScheduler.subscribeOnIO(repository.currentSale()).map { sale ->
            sale.saleTierPack.values.any {
                it.map { saleTierItem -> saleTierItem.appearance }.contains(appearance)
            }
        }

    /**
     * All three must hold; a sale with counter 0 is inactive even before its finish date.
     */
    override fun isActiveSale(sale: Sale) =
        sale != NO_SALE &&
                sale.counter > 0L &&
                getSaleTimeToFinish(sale) > 0L

    override fun isCasinoPromoSale(sale: Sale) =
            sale.saleTierPack.values.any {
                it.map { saleTierItem -> saleTierItem.appearance }
                        .contains(SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS)
            }

    /**
     * False when the config is missing; otherwise the appearance is looked up by the sale's id.
     */
    override fun isMenuPromoEnabled(): Boolean {
        val currentSale = repository.getCurrentSale()
        val salesConfig = configUseCases.getJson(Config.SALES, SalesConfig::class.java)
        return salesConfig?.let {
            isActiveSale(currentSale) &&
                    salesConfig.getAppearance(currentSale.id).isPlacementEnabled(SalePlacement.MENU)
        } ?: false
    }

    /**
     * Re-evaluates on every sale state or config change, including the inactive state emitted at
     * expiry.
     */
    override fun isSaleEnabledForPlacement(placement: SalePlacement) =
        Flowable.combineLatest(
                getSaleState(),
                getSaleConfig(),
                { saleState, salesConfig -> isPlacementActive(saleState, salesConfig, placement) }
        )

    /**
     * Produces one SalePopupShowingParams per decision; tier popups may emit later or not at all,
     * depending on the billing products flow.
     */
    override fun isSalePopupEnabled() =
        Flowable.combineLatest(
            getSaleConfig(),
            getSaleState(),
            repository.lastShownPopupSaleId(),
            { salesConfig, saleState, lastShownPopupSaleId ->
                val popup = salesConfig.popup
                // The counter defaults to 0 for a sale never shown.
                val popupShownCounter = prefsUseCases
                    .get(getSaleShowCounterPreferenceName(saleState.sale.id), 0)

                // All five must hold: the popup placement is enabled, this sale was not the last
                // shown, the show count is under displayLimit, there are enough logins, and the
                // session is still within afterLoginPeriod.
                saleState to (isPlacementActive(saleState, salesConfig, SalePlacement.POPUP) &&
                        lastShownPopupSaleId != saleState.sale.id &&
                        popupShownCounter < popup.displayLimit &&
                        loginCounterUseCases.overallLoginCounter >= popup.loginCount &&
                        System.currentTimeMillis() - dateTimeUseCases.getSessionStartTime() <= popup.afterLoginPeriod)
            }
        ).flatMap({ (saleState, active) ->
            when (saleState.sale.salePopupType) {
                // The decision is passed on only after billing products are available.
                SalePopupType.TIMER_WITH_TIERS -> {
                    getPopupWithTiersShow(saleState, active)
                }
                else -> {
                    // Other popup types pass the decision straight through.
                    Flowable.just(
                        SalePopupShowingParams(
                            saleId = saleState.sale.id,
                            needShow = active,
                            popupType = saleState.sale.salePopupType
                        )
                    )
                }
            }
        }, false, Flowable.bufferSize(), Flowable.bufferSize())

    /**
     * Updates both values isSalePopupEnabled checks; the counter goes, for example, from 2 to 3
     * and is compared against displayLimit.
     */
    override fun salePopupShown(saleId: String) {
        repository.popupShown(saleId)
        val index = prefsUseCases.get(getSaleShowCounterPreferenceName(saleId), 0)
        prefsUseCases.put(getSaleShowCounterPreferenceName(saleId), index + 1)
    }

    override fun setBonusCasinoChips(rawBonusChips: String) {
        // Non-numeric or out-of-range input stores 0.
        val bonusChips = try{
            rawBonusChips.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
        repository.updateBonusCasinoChips(bonusChips)
    }

    // Falls back to the default config when the config flow fails.
    private fun getSaleConfig(): Flowable<SalesConfig> {
        val jsonFlow = configUseCases.getJsonFlow(Config.SALES, SalesConfig::class.java)
        // After an error, emits one default config and then completes.
        return FlowableOnErrorReturn(jsonFlow, { _: Throwable -> SalesConfig() })
    }

    private fun getPopupWithTiersShow(
        saleState: SaleState,
        active: Boolean
    ): Flowable<SalePopupShowingParams> {
        return if (saleState.sale.saleTierPack.isNotEmpty()) {
            // Only the first entry of the tier pack decides which billing service is queried.
            when (saleState.sale.saleTierPack.entries.iterator().next().key) {
                InAppPurchaseService.GOOGLE -> googleBillingService.getProductsFlow(ProductType.CONSUMABLE)
                InAppPurchaseService.HUAWEI -> huaweiBillingService.getProductsFlow(ProductType.CONSUMABLE)
                InAppPurchaseService.YOOKASSA -> yookassaBillingService.getProductsFlow(ProductType.CONSUMABLE)
                InAppPurchaseService.QIWI -> qiwiBillingUseCases.getProductsFlow(ProductType.CONSUMABLE)
                // SMS_GOOGLE_PLAY queries the Google billing service.
                InAppPurchaseService.SMS_GOOGLE_PLAY -> googleBillingService.getProductsFlow(ProductType.CONSUMABLE)
            }
                .map { it.isNotEmpty() }
                .filterIsTrue()
                .map {
                    SalePopupShowingParams(
                        saleId = saleState.sale.id,
                        needShow = active,
                        popupType = saleState.sale.salePopupType
                    )
                }
        } else {
            // With no tier packs, emits a single NO_SHOW result under the id "NO_SALE".
            Flowable.just(
                SalePopupShowingParams(
                    saleId = "NO_SALE",
                    needShow = false,
                    popupType = SalePopupType.NO_SHOW
                )
            )
        }
    }

    /**
     * One counter per sale, for example "saleShowabc" for sale id "abc".
     */
    private fun getSaleShowCounterPreferenceName(saleId: String) = "saleShow$saleId"

    /**
     * An inactive state yields false without consulting the config.
     */
    private fun isPlacementActive(
        saleState: SaleState,
        salesConfig: SalesConfig,
        placement: SalePlacement
    ) = if (!saleState.active) false
        else salesConfig.getAppearance(saleState.sale.appearanceId).isPlacementEnabled(placement)
}

/**
 * Tries the exact id, then "default", then an empty appearance.
 */
fun SalesConfig.getAppearance(appearanceId: String): SaleAppearanceConfig {
    return appearances[appearanceId] ?: appearances["default"] ?: SaleAppearanceConfig()
}

private fun SalesConfig.appearanceConfig(appearanceId: String): SaleAppearanceConfig {
    return getAppearance(appearanceId)
}

/**
 * A placement missing from zoneAndStyles uses the "default" style name; an unknown style name
 * falls back to the "default" style, then to an empty style.
 */
fun SalesConfig.getStyleConfig(appearanceId: String, placement: SalePlacement): SaleStyleConfig {
    val styleName = appearanceConfig(appearanceId).zoneAndStyles[placement.placementName] ?: "default"
    return displayStyles[styleName] ?: displayStyles["default"] ?: SaleStyleConfig()
}

/**
 * The prompt name comes from the appearance; an unknown prompt falls back to "default", then to an
 * empty text config.
 */
fun SalesConfig.getTextConfig(appearanceId: String): SaleTextConfig {
    val appearance = appearanceConfig(appearanceId)
    return prompts[appearance.prompt] ?: prompts["default"] ?: SaleTextConfig()
}

/**
 * A placement missing from zoneAndStyles or mapped to "none" is disabled.
 */
fun SaleAppearanceConfig.isPlacementEnabled(placement: SalePlacement): Boolean {
    val styleName = zoneAndStyles[placement.placementName] ?: return false
    return styleName != "none"
}
