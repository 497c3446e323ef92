/*
 * Server calls for rewarded actions: a one-off fetch, a stream of pushed updates, and a reward
 * claim for a service type at a timestamp.
 */
package com.lannetia.ads.data.rewardedaction

import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.billing.PaidServiceTypes
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IRewardedActionServerDataSource {
    fun requestAvailableRewardedAction(): Maybe<RewardedActionRequestResult>
    fun listenAvailableRewardedActionFlow(): Flowable<RewardedActionRequestResult>
    fun getRewarded(
        paidServiceType: PaidServiceTypes,
        timeStamp: Long
    ): Maybe<RewardedActionRequestResult>
}
