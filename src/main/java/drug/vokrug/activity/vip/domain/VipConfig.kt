/*
 * Holds defaulted settings: advantage entries, a millisecond delay, default subscription sets and
 * a test toggle.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.config.IJsonConfig

data class VipConfig(
    val advantages: List<VipAdvantageItemConfig> = listOf(),
    val delayInMillis: Long = 2000L,
    val default: VipSubscriptionsConfig = VipSubscriptionsConfig(),
    val defaultCoins: VipSubscriptionsWithCoinsConfig = VipSubscriptionsWithCoinsConfig(),
    val subscriptionsABTest: VipSubscriptionABTestConfig = VipSubscriptionABTestConfig(false)
): IJsonConfig {
    /**
     * Always returns true, so this check never rejects content.
     */
    override fun validate(): Boolean = true
}
