/*
 * Has the same fields and defaults as VipSubscriptionsConfig, but is a separate JSON config type.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.config.IJsonConfig

data class VipSubscriptionsWithCoinsConfig(
    val defaultSelectedSubscription: String = "vip_month",
    val subscriptionItems: List<VipSubscriptionItemConfig> = listOf(),
): IJsonConfig {
    /**
     * Always passes, so no field is checked.
     */
    override fun validate(): Boolean {
        return true
    }
}
