/*
 * Loads and shows Yandex Mobile Ads rewarded ads and publishes their state through three
 * BehaviorProcessors: whether an ad is loaded, whether the caller wants it shown, and the
 * RewardedActionStatus. A caller starts a load with preLoadRewardedVideoAds or
 * readyToWatchRewardedVideoAds, watches canShowRewardedVideoAds, then calls showRewardedVideoAds.
 * The inner listener receives the SDK's load and display callbacks and moves the status along.
 * Each step is reported to UnifyStatistics under the current statSource.
 */
package com.lannetia.ads.data.rewardedvideoads

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.IResourcesProvider
import java.lang.ref.WeakReference
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

class RewardedVideoAdsDataSourceImpl(
    private val impressionDataStatsUseCase: IImpressionDataStatsUseCase,
    private val resources: IResourcesProvider,
    private val clientComponent: ClientComponent
) : IRewardedVideoAdsDataSource {

    /**
     * Source label sent with every statistics call; each preLoadRewardedVideoAds or
     * readyToWatchRewardedVideoAds call overwrites it, so events of a pending ad are reported
     * under the latest caller's source.
     */
    private var statSource: String = "MegaChat"

    private var adRequest: AdRequest? = null
    /**
     * Held weakly so this object does not keep the activity reachable; if the activity has been
     * collected, showRewardedVideoAds shows nothing.
     */
    private var activityReference: WeakReference<FragmentActivity>? = null
    private var rewardedAd: RewardedAd? = null
    /**
     * Replaced on each load request and then reused as the loaded ad's event listener, so one
     * object receives both load and display callbacks.
     */
    private var rewardedAdListener: RewardedAdListener? = null

    /**
     * Each processor replays its latest value to new subscribers, so the initial false, false and
     * READY_GET_NEW are seen until something changes.
     */
    private val loadedRewardedVideoAdsProcessor = BehaviorProcessor.createDefault(false)
    private val needShowRewardedVideoAdsProcessor = BehaviorProcessor.createDefault(false)
    private val rewardedVideoAdsStatusProcessor = BehaviorProcessor.createDefault(RewardedActionStatus.READY_GET_NEW)

    private fun createRewardedAd(
        blockId: String
    ) {
        // A fresh loader is built on every call; the result arrives later in
        // RewardedAdListener.onAdLoaded or onAdFailedToLoad, not as a return value.
        val rewardedAdLoader = RewardedAdLoader(resources.getContext()).apply {
            rewardedAdListener = RewardedAdListener()
            setAdLoadListener(rewardedAdListener)
        }
        rewardedAdLoader.loadAd(
            AdRequestConfiguration.Builder(blockId).build()
        )
    }

    /**
     * Detaches the listener from the finished ad, drops it and lowers both flags, so
     * canShowRewardedVideoAds emits false until another ad loads and is requested; the status is
     * left as the caller set it.
     */
    private fun prepareForNewAd() {
        rewardedAd?.setAdEventListener(null)
        needShowRewardedVideoAdsProcessor.onNext(false)
        loadedRewardedVideoAdsProcessor.onNext(false)
        rewardedAd = null
        adRequest = null
    }

    override fun canShowRewardedVideoAds(): Flowable<Boolean> {
        // Emits true only while an ad is loaded and a show is requested, e.g. loaded=true with
        // showable=false gives false; it re-emits on every change of either processor.
        return Flowable.combineLatest(
                loadedRewardedVideoAdsProcessor,
                needShowRewardedVideoAdsProcessor,
                { loaded: Boolean, showable: Boolean -> loaded && showable }
        )
    }

    override fun setRewardedVideoAdsStatus(status: RewardedActionStatus) {
        rewardedVideoAdsStatusProcessor.onNext(status)
    }

    override fun getRewardedVideoAdsStatus(): Flowable<RewardedActionStatus> {
        return rewardedVideoAdsStatusProcessor
    }

    /**
     * Resets the show request and the status but keeps the loaded flag and rewardedAd, so an ad
     * loaded earlier can still be shown after a later readyToWatchRewardedVideoAds.
     */
    override fun onCleared() {
        needShowRewardedVideoAdsProcessor.onNext(false)
        rewardedVideoAdsStatusProcessor.onNext(RewardedActionStatus.READY_GET_NEW)
    }

    override fun preLoadRewardedVideoAds(source: String, blockId: String) {
        if (source != statSource) {
            statSource = source
        }
        createRewardedAd(blockId)
        // The status becomes LOADING right after the request is issued; a load callback may
        // replace it later.
        setRewardedVideoAdsStatus(RewardedActionStatus.LOADING)
        UnifyStatistics.clientAdvertisingLoading(YANDEX_MEDIATION, statSource, "rewarded")
    }

    override fun readyToWatchRewardedVideoAds(source: String, blockId: String, activity: FragmentActivity) {
        if (source != statSource) {
            statSource = source
        }
        // A load starts only when no ad is marked loaded. The show request is raised either way,
        // so canShowRewardedVideoAds turns true as soon as onAdLoaded fires.
        if (loadedRewardedVideoAdsProcessor.value == false) {
            preLoadRewardedVideoAds(statSource, blockId)
        }
        activityReference = WeakReference(activity)
        needShowRewardedVideoAdsProcessor.onNext(true)
    }

    override fun showRewardedVideoAds() {
        // Without a pending show request, e.g. after tryCancel or prepareForNewAd, nothing is
        // shown and no statistic is recorded.
        if (needShowRewardedVideoAdsProcessor.value == false) {
            return
        }
        UnifyStatistics.clientAdvertisingCallToShow(YANDEX_MEDIATION, statSource, "rewarded")
        activityReference?.get()?.let { activity ->
            rewardedAd?.show(activity)
        }
    }

    override fun tryCancel() {
        // Acts only while the status is LOADING. Dropping the show request keeps a later
        // onAdLoaded from making canShowRewardedVideoAds emit true, and the status itself stays
        // LOADING.
        if (rewardedVideoAdsStatusProcessor.value != RewardedActionStatus.LOADING) {
            return
        }
        UnifyStatistics.clientAdvertisingDismissedBeforeLoaded(YANDEX_MEDIATION, statSource, "rewarded")
        needShowRewardedVideoAdsProcessor.onNext(false)
    }

    /**
     * Completes all three processors, so their subscribers receive completion.
     */
    override fun destroy() {
        needShowRewardedVideoAdsProcessor.onComplete()
        loadedRewardedVideoAdsProcessor.onComplete()
        rewardedVideoAdsStatusProcessor.onComplete()
    }

    /**
     * Serves both as the loader's load listener and as the loaded ad's event listener; as an inner
     * class it reads and writes the outer state directly.
     */
    inner class RewardedAdListener: RewardedAdEventListener, RewardedAdLoadListener {
        override fun onAdClicked() {
            UnifyStatistics.clientAdvertisingClick(YANDEX_MEDIATION, statSource, "rewarded")
        }

        /**
         * The order matters: closing before the reward counts as a user dismissal. A reward while
         * offline reports NO_CONNECTION and keeps the ad state. A user dismissal or a completed
         * reward resets for a new ad.
         */
        override fun onAdDismissed() {
            if(rewardedVideoAdsStatusProcessor.value != RewardedActionStatus.REWARDED) {
                setRewardedVideoAdsStatus(RewardedActionStatus.DISMISSED_BY_USER)
                UnifyStatistics.clientAdvertisingDismissedByUser(YANDEX_MEDIATION, statSource, "rewarded")
                prepareForNewAd()
                return
            }
            // Because prepareForNewAd is skipped here, the ad and both flags remain. The status
            // also no longer reads REWARDED, so a later dismissal takes the user-dismissal branch.
            if (!clientComponent.isConnected()) {
                UnifyStatistics.clientAdvertisingDismissedBeforeLoaded(YANDEX_MEDIATION, statSource, "rewarded")
                setRewardedVideoAdsStatus(RewardedActionStatus.NO_CONNECTION)
                return
            }
            setRewardedVideoAdsStatus(RewardedActionStatus.SUCCESSFULLY_PERFORMED)
            UnifyStatistics.clientAdvertisingSuccessfullyPerformed(YANDEX_MEDIATION, statSource, "rewarded")
            prepareForNewAd()
        }

        override fun onAdFailedToLoad(addRequestError: AdRequestError) {
            // An offline failure leaves the flags untouched and records no error statistic; an
            // online failure clears them and reports ERROR_LOADING.
            if (!clientComponent.isConnected()) {
                setRewardedVideoAdsStatus(RewardedActionStatus.NO_CONNECTION)
                return
            } else {
                setRewardedVideoAdsStatus(RewardedActionStatus.ERROR_LOADING)
                prepareForNewAd()
                UnifyStatistics.clientAdvertisingErrorLoading(YANDEX_MEDIATION, statSource, "rewarded")
            }
        }

        @Keep
        override fun onAdImpression(impressionData: ImpressionData?) {
            impressionDataStatsUseCase.sendILRDStat(impressionData, statSource, "rewarded")
            UnifyStatistics.clientAdvertisingSuccessfullyShown(YANDEX_MEDIATION, statSource, "rewarded")
        }

        override fun onAdLoaded(rewardedVideo: RewardedAd) {
            // Attaching the listener routes this ad's shown, rewarded and dismissed events to this
            // class. Raising the loaded flag can make canShowRewardedVideoAds emit true at once if
            // a show was already requested.
            rewardedVideo.setAdEventListener(rewardedAdListener)
            rewardedAd = rewardedVideo
            loadedRewardedVideoAdsProcessor.onNext(true)
            UnifyStatistics.clientAdvertisingLoaded("", "", YANDEX_MEDIATION, statSource, "rewarded")
        }

        override fun onAdFailedToShow(adError: AdError) {}

        override fun onAdShown() {
            setRewardedVideoAdsStatus(RewardedActionStatus.SHOW)
            UnifyStatistics.clientAdvertisingShow(YANDEX_MEDIATION, statSource, "rewarded")
        }

        override fun onRewarded(reward: Reward) {
            // onAdDismissed reads this REWARDED value to tell a completed view from an early
            // close.
            setRewardedVideoAdsStatus(RewardedActionStatus.REWARDED)
            UnifyStatistics.clientAdvertisingRewarded(YANDEX_MEDIATION, statSource, "rewarded")
        }
    }

    companion object {
        private const val UNITYADS_BLOCK_ID = "adf-279013/1004805"
        private const val MYTARGET_BLOCK_ID = "adf-279013/966327"
        private const val MOPUB_BLOCK_ID = "adf-279013/966326"
        private const val STARTAPP_BLOCK_ID = "adf-279013/1006616"
        private const val APPLOVIN_BLOCK_ID = "adf-279013/1052103"
        private const val IRONSOURCE_BLOCK_ID = "adf-279013/1052106"
        private const val FACEBOOK_BLOCK_ID = "adf-279013/966329"
        private const val ADMOB_BLOCK_ID = "adf-279013/966325"
        private const val YANDEX_BLOCK_ID = "adf-279013/966487"

        private const val YANDEX_MEDIATION = "yandexMediation"
    }
}
