/*
 * Holds VIP subscription settings as a JSON config: a default subscription id and a list of items.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.config.IJsonConfig

data class VipSubscriptionsConfig(
    val defaultSelectedSubscription: String = "vip_month",
    val subscriptionItems: List<VipSubscriptionItemConfig> = listOf()
): IJsonConfig {
    /**
     * Accepts any values, including an empty item list.
     */
    override fun validate(): Boolean {
        return true
    }
}
