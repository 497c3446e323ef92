package com.lannetia.ads.domain.rewardedaction

import drug.vokrug.ad.RewardedAction
import drug.vokrug.billing.PaidServiceTypes
import yl.Flowable
import yl.m_2

/**
 * Stored rewarded actions and the next-request timer can each be read once as a value or observed
 * as a Flowable.
 */
interface IRewardedActionRepository {
    fun storeRewardedActions(actions: List<RewardedAction>)
    fun getRewarded(type: PaidServiceTypes, timeStamp: Long): m_2
    fun listenAvailableRewardedActionsChangesFlow(): Flowable<*>
    fun requestAvailableRewardedActionsChanges(): m_2
    fun getRewardedActions(): List<RewardedAction>
    fun getRewardedActionsFlow(): Flowable<*>
    fun getTimeUntilNextRequest(): Long
    fun setTimeUntilNextRequest(time: Long)
    fun getTimeUntilNextRequestFlow(): Flowable<*>
}
