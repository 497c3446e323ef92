/*
 * Maps each paid service type to an ad slot id taken from the Yandex mediation config, then
 * forwards calls to the rewarded video repository. From construction until destroy it watches the
 * repository's canShowRewardedAction stream and runs performRewardedAction whenever that stream
 * allows it.
 */
package com.lannetia.ads.domain.rewardedvideo

import androidx.fragment.app.FragmentActivity
import com.lannetia.ads.data.rewardedvideoads.IRewardedVideoAdsUseCases
import com.lannetia.ads.domain.YandexMediationUseCases
import drug.vokrug.IOScheduler
import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeWithLogError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Flowable

class RewardedVideoAdsUseCasesImpl(
    private val repository: IRewardedVideoAdsRepository,
    private val yandexAdsUseCases: YandexMediationUseCases
) : IRewardedVideoAdsUseCases, IDestroyable {

    private val requestsDisposable = CompositeDisposable()

    /**
     * Subscribed on the IO scheduler; false values are filtered out, so each true emission calls
     * performRewardedAction once.
     */
    init {
        requestsDisposable.add(
            IOScheduler.subscribeOnIO(repository.canShowRewardedAction())
                .filter { it }
                .subscribeWithLogError { repository.performRewardedAction() }
        )
    }

    override fun preLoadRewardedAction(type: PaidServiceTypes, source: String) =
        repository.preLoadRewardedAction(source, slotId(type))

    override fun readyToWatchRewardedVideoAds(
        type: PaidServiceTypes,
        source: String,
        activity: FragmentActivity
    ) = repository.readyToWatchRewardedVideoAds(source, slotId(type), activity)

    override fun getRewardedActionStatus(): Flowable<RewardedActionStatus> = repository.getRewardedActionStatus()

    override fun setRewardedActionStatus(status: RewardedActionStatus) =
        repository.setRewardedActionStatus(status)

    override fun tryCancelRewardedAction() = repository.tryCancelRewardedAction()

    override fun onCleared() = repository.onCleared()

    /**
     * The lookup key is the enum constant's name in rewardedSlotsIdsV501. A type with no entry
     * there falls back to the shared rewardedVideoV501 id.
     */
    private fun slotId(type: PaidServiceTypes): String {
        val idsConfig = yandexAdsUseCases.getSlotsIdsConfig()
        return idsConfig.rewardedSlotsIdsV501[type.name]
            ?: idsConfig.rewardedVideoV501
    }

    /**
     * Disposing stops the init subscription, so later canShowRewardedAction emissions no longer
     * trigger actions.
     */
    override fun destroy() {
        requestsDisposable.dispose()
    }
}
