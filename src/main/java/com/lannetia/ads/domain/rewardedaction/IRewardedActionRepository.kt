/*
 * Declares the store for rewarded actions: saving and reading them, claiming a reward for a paid
 * service type at a timestamp, requesting changes to available actions, and a
 * time-until-next-request value offered as getter, setter and stream.
 */
package com.lannetia.ads.domain.rewardedaction

import drug.vokrug.ad.RewardedAction
import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.billing.PaidServiceTypes
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IRewardedActionRepository {
    fun storeRewardedActions(actions: List<RewardedAction>)
    fun getRewarded(type: PaidServiceTypes, timeStamp: Long): Maybe<RewardedActionRequestResult>
    fun listenAvailableRewardedActionsChangesFlow(): Flowable<RewardedActionRequestResult>
    fun requestAvailableRewardedActionsChanges(): Maybe<RewardedActionRequestResult>
    fun getRewardedActions(): List<RewardedAction>
    fun getRewardedActionsFlow(): Flowable<List<RewardedAction>>
    /**
     * getTimeUntilNextRequest, setTimeUntilNextRequest and getTimeUntilNextRequestFlow expose one
     * value three ways: a snapshot, a setter and a stream.
     */
    fun getTimeUntilNextRequest(): Long
    fun setTimeUntilNextRequest(time: Long)
    fun getTimeUntilNextRequestFlow(): Flowable<Long>
}
