/*
 * Declares the rewarded video ad operations keyed by source and block id: preloading, showing from
 * a FragmentActivity, reading and setting the action status, cancelling and clearing, plus a
 * boolean stream gating performRewardedAction.
 */
package com.lannetia.ads.domain.rewardedvideo

import androidx.fragment.app.FragmentActivity
import drug.vokrug.ad.RewardedActionStatus
import io.reactivex.Flowable

interface IRewardedVideoAdsRepository {
    fun preLoadRewardedAction(source: String, blockId: String)
    fun readyToWatchRewardedVideoAds(
        source: String,
        blockId: String,
        activity: FragmentActivity
    )
    fun getRewardedActionStatus(): Flowable<RewardedActionStatus>
    fun setRewardedActionStatus(status: RewardedActionStatus)
    fun tryCancelRewardedAction()
    fun onCleared()
    fun canShowRewardedAction(): Flowable<Boolean>
    fun performRewardedAction()
}
