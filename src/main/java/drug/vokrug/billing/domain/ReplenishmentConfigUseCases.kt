/*
 * Builds one ReplenishmentConfig from the current user's A/B tests, four JSON config entries and
 * the VIP loyalty flag. The JSON entries are read eagerly when this object is created. The A/B
 * check, the tier line list and the final config are lazy: each is computed on first access and
 * then reused. isInstantReplenishmentEnabled skips the cached config and asks the payment type
 * settings for each tier code.
 */
package drug.vokrug.billing.domain

import drug.vokrug.auth.domain.AbTest
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.vip.IVipBenefitsUseCase

class ReplenishmentConfigUseCases(
    userUseCases: IUserUseCases,
    configUseCases: IConfigUseCases,
    vipBenefitsUseCase: IVipBenefitsUseCase
) {

    /**
     * Tier display lines in order: old amount, amount, loyalty points only when loyalty is
     * enabled, then cost, giving three or four entries. The loyalty flag is read once, so later
     * changes to it are not reflected.
     */
    private val defaultLineTypes: List<TierInfoLineType> by lazy {
        buildList {
            add(TierInfoLineType.OldCurrencyAmount)
            add(TierInfoLineType.CurrencyAmount)
            if (vipBenefitsUseCase.isLoyaltyEnabled()) {
                add(TierInfoLineType.VipLoyaltyPoints)
            }
            add(TierInfoLineType.Cost)
        }
    }

    /**
     * This and the next three entries are fetched at construction, not lazily, so all four reads
     * happen as soon as the use cases are created.
     */
    private val paymentSelectionConfig =
        configUseCases.getSafeJson(
            Config.REPLENISHMENT_BS_PAYMENT_TYPE,
            ReplenishmentBsPaymentTypeConfig::class.java
        )

    private val tiersPreviewConfig =
        configUseCases.getSafeJson(
            Config.REPLENISHMENT_BS_TIERS_PREVIEW,
            ReplenishmentBsTiersPreviewConfig::class.java
        )

    private val tiersSortingConfig =
        configUseCases.getSafeJson(
            Config.REPLENISHMENT_BS_TIERS_SORTING,
            ReplenishmentBsTiersSortingConfig::class.java
        )

    private val redirectsConfig =
        configUseCases.getSafeJson(
            Config.REPLENISHMENT_BS_REDIRECTS_V553,
            ReplenishmentRedirectsConfig::class.java
        )

    /**
     * True only when the current user's active A/B tests include the bottom-sheet test. The
     * membership check runs once and its result is kept.
     */
    private val bottomSheetReplenishmentEnabled: Boolean by lazy {
        userUseCases.currentUserActiveAbTest.contains(
            AbTest.Active.REPLENISHMENT_BOTTOM_SHEET_AVAILABLE
        )
    }

    /**
     * successfulPaymentDismissDelayMs is not passed here, so it keeps its 500 ms default. The
     * whole object is built on first access and the same instance is returned afterwards.
     */
    val config: ReplenishmentConfig by lazy {
        ReplenishmentConfig(
            bottomSheetReplenishmentEnabled = bottomSheetReplenishmentEnabled,
            paymentTypeSelectionEnabled = paymentSelectionConfig.paymentTypeSelectionEnabled,
            instantPaymentEnabled = paymentSelectionConfig.instantPaymentEnabled,
            availableHosts = redirectsConfig.availableHosts,
            successHosts = redirectsConfig.successHosts,
            browserHosts = redirectsConfig.browserHosts,
            checkHost = redirectsConfig.checkHost,
            bottomSheetReplenishmentTierLineTypes = defaultLineTypes,
            tiersPreview = tiersPreviewConfig,
            tiersSorting = tiersSortingConfig
        )
    }

    /**
     * Looks up each tier on the payment type settings read at construction, without going through
     * config.
     */
    fun isInstantReplenishmentEnabled(tierCode: String) =
        paymentSelectionConfig.isInstantReplenishmentEnabled(tierCode)
}
