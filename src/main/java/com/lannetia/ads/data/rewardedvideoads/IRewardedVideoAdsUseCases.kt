/*
 * Declares rewarded-action use cases keyed by PaidServiceTypes rather than by block ID: preload,
 * request to watch with a FragmentActivity, cancel, set the status and observe it as a Flowable,
 * plus a cleanup call.
 */
package com.lannetia.ads.data.rewardedvideoads

import androidx.fragment.app.FragmentActivity
import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.billing.PaidServiceTypes
import io.reactivex.Flowable

interface IRewardedVideoAdsUseCases {

    fun getRewardedActionStatus(): Flowable<RewardedActionStatus>

    fun onCleared()

    fun preLoadRewardedAction(
        type: PaidServiceTypes,
        source: String
    )

    fun readyToWatchRewardedVideoAds(
        type: PaidServiceTypes,
        source: String,
        activity: FragmentActivity
    )

    fun setRewardedActionStatus(status: RewardedActionStatus)

    fun tryCancelRewardedAction()
}
