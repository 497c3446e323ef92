/*
 * Declares the operations of a rewarded-ad data source: starting a load, requesting and showing an
 * ad, cancelling, and exposing as Flowables whether an ad can be shown and the current
 * RewardedActionStatus.
 */
package com.lannetia.ads.data.rewardedvideoads

import androidx.fragment.app.FragmentActivity
import drug.vokrug.ad.RewardedActionStatus
import io.reactivex.Flowable

interface IRewardedVideoAdsDataSource {
    fun canShowRewardedVideoAds(): Flowable<Boolean>
    fun destroy()
    fun getRewardedVideoAdsStatus(): Flowable<RewardedActionStatus>
    fun onCleared()
    fun preLoadRewardedVideoAds(source: String, blockId: String)
    fun readyToWatchRewardedVideoAds(source: String, blockId: String, activity: FragmentActivity)
    fun setRewardedVideoAdsStatus(status: RewardedActionStatus)
    fun showRewardedVideoAds()
    fun tryCancel()
}
