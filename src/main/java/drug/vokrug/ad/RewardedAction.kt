package drug.vokrug.ad

import drug.vokrug.billing.PaidServiceTypes

/**
 * Omitted numeric fields default to -1, and adSource defaults to YANDEX.
 */
data class RewardedAction(
    val paidServiceType: PaidServiceTypes? = null,
    val activitiesCount: Long = -1,
    val availableAdsCount: Long = -1,
    val availabilityAdsTime: Long = -1,
    val adSource: AdSource = AdSource.YANDEX,
    val rewardCoins : Long = -1,
    val rewardForActions: Long = -1
)
