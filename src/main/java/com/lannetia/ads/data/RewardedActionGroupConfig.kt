/*
 * Per-group rewarded action flags; the no-argument defaults turn on preloading and the notice-18
 * flag and leave the rest off.
 */
package com.lannetia.ads.data

import drug.vokrug.config.GroupConfig

data class RewardedActionGroupConfig(
    val preloadEnabled: Boolean = true,
    val sendNotice18ForRewardedActionEnabled: Boolean = true,
    val sendNoticeCountryForRewardedActionEnabled: Boolean = false,
    val bonusCoinsEnabled: Boolean = false,
    val rewardOnlyBonusCoins: Boolean = false,
) : GroupConfig()
