/*
 * Test config with an on/off flag, grouped by VipSubscriptionsGroupConfig.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.config.ABTestConfig

data class VipSubscriptionABTestConfig (
        val enabled: Boolean
): ABTestConfig<VipSubscriptionsGroupConfig>() {
}
