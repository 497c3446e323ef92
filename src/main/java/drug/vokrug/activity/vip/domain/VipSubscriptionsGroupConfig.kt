/*
 * Bundles the VIP subscription settings with a region config as one group config.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.config.GroupConfig
import drug.vokrug.config.RegionConfig

data class VipSubscriptionsGroupConfig(
        val subscriptions: VipSubscriptionsConfig,
        val regions: RegionConfig,
): GroupConfig()
