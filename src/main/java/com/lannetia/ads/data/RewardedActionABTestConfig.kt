/*
 * Rewarded action A/B test settings: an on/off flag plus a default group configuration.
 */
package com.lannetia.ads.data

import drug.vokrug.config.ABTestConfig

class RewardedActionABTestConfig(
        val enabled: Boolean,
        val default: RewardedActionGroupConfig = RewardedActionGroupConfig()
) : ABTestConfig<RewardedActionGroupConfig>()
