/*
 * Passes each repository call straight to the injected IRewardedVideoAdsDataSource and returns its
 * flows unchanged, adding no state or checks of its own. Statuses, flags and statistics therefore
 * all come from the data source, and subscribers here see the same BehaviorProcessor-backed
 * streams.
 */
package com.lannetia.ads.data.rewardedvideoads

import androidx.fragment.app.FragmentActivity
import com.lannetia.ads.domain.rewardedvideo.IRewardedVideoAdsRepository
import drug.vokrug.ad.RewardedActionStatus
import io.reactivex.Flowable

class RewardedVideoAdsRepositoryImpl(
    private val rewardedVideoAdsDataSource: IRewardedVideoAdsDataSource
): IRewardedVideoAdsRepository {

    /**
     * Same combined flow as the data source: true only while an ad is loaded and a show is
     * requested.
     */
    override fun canShowRewardedAction(): Flowable<Boolean> {
        return rewardedVideoAdsDataSource.canShowRewardedVideoAds()
    }

    override fun getRewardedActionStatus(): Flowable<RewardedActionStatus> {
        return rewardedVideoAdsDataSource.getRewardedVideoAdsStatus()
    }

    override fun onCleared() {
        rewardedVideoAdsDataSource.onCleared()
    }

    /**
     * Maps the domain action to showing the ad, which does nothing unless
     * readyToWatchRewardedVideoAds raised the show request first.
     */
    override fun performRewardedAction() {
        rewardedVideoAdsDataSource.showRewardedVideoAds()
    }
    override fun preLoadRewardedAction(source: String, blockId: String) {
        rewardedVideoAdsDataSource.preLoadRewardedVideoAds(source, blockId)
    }

    override fun readyToWatchRewardedVideoAds(source: String, blockId: String, activity: FragmentActivity) {
        rewardedVideoAdsDataSource.readyToWatchRewardedVideoAds(source, blockId, activity)
    }

    override fun setRewardedActionStatus(status: RewardedActionStatus) {
        rewardedVideoAdsDataSource.setRewardedVideoAdsStatus(status)
    }

    override fun tryCancelRewardedAction() {
        rewardedVideoAdsDataSource.tryCancel()
    }
}
