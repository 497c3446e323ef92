/*
 * Holds the replenishment settings as immutable values: feature flags, redirect host lists, a
 * dismiss delay and the rules for showing tiers. Every field except the two tier configs has a
 * default, and the delay defaults to 500 ms.
 */
package drug.vokrug.billing.domain

data class ReplenishmentConfig(
    val bottomSheetReplenishmentEnabled: Boolean = false,
    val paymentTypeSelectionEnabled: Boolean = false,
    val instantPaymentEnabled: Boolean = false,
    val availableHosts: List<String> = emptyList(),
    val successHosts: List<String> = emptyList(),
    val browserHosts: List<String> = emptyList(),
    val checkHost: Boolean = false,
    val successfulPaymentDismissDelayMs: Long = 500,
    val bottomSheetReplenishmentTierLineTypes: List<TierInfoLineType> = emptyList(),
    val tiersPreview: ReplenishmentBsTiersPreviewConfig,
    val tiersSorting: ReplenishmentBsTiersSortingConfig
)
