/*
 * Keeps the latest rewarded-action list and the delay until the next request in two
 * BehaviorProcessors, so callers can read the current value synchronously or subscribe to changes.
 * All server traffic passes straight to the injected data source without touching that stored
 * state. destroy completes both processors, and their subscribers then receive completion.
 */
package com.lannetia.ads.data.rewardedaction

import com.lannetia.ads.domain.rewardedaction.IRewardedActionRepository
import drug.vokrug.ad.RewardedAction
import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.dagger.IDestroyable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import io.reactivex.Maybe

class RewardedActionRepositoryImpl constructor(
    private val serverDataSource: IRewardedActionServerDataSource,
) : IRewardedActionRepository, IDestroyable {

    /**
     * Starts at one day so that reads made before any set still return a delay.
     */
    private val timeUntilNextRequestProcessor =
        BehaviorProcessor.createDefault<Long>(DAY_IN_MS)

    private val rewardedActionProcessor =
        BehaviorProcessor.createDefault<List<RewardedAction>>(emptyList())

    override fun getRewardedActionsFlow(): Flowable<List<RewardedAction>> =
        rewardedActionProcessor

    /**
     * The fallback covers a processor that has no value, as after destroy has completed it.
     */
    override fun getRewardedActions(): List<RewardedAction> =
        rewardedActionProcessor.value ?: emptyList()

    override fun storeRewardedActions(actions: List<RewardedAction>) {
        rewardedActionProcessor.onNext(actions)
    }

    override fun getTimeUntilNextRequest(): Long =
        timeUntilNextRequestProcessor.value ?: DAY_IN_MS

    override fun setTimeUntilNextRequest(time: Long) {
        timeUntilNextRequestProcessor.onNext(time)
    }

    /**
     * hide stops subscribers from casting back to the processor and pushing their own values.
     */
    override fun getTimeUntilNextRequestFlow(): Flowable<Long> =
        timeUntilNextRequestProcessor.hide()

    override fun getRewarded(
        type: PaidServiceTypes,
        timeStamp: Long
    ): Maybe<RewardedActionRequestResult> {
        return serverDataSource.getRewarded(type, timeStamp)
    }

    override fun listenAvailableRewardedActionsChangesFlow(): Flowable<RewardedActionRequestResult> {
        return serverDataSource.listenAvailableRewardedActionFlow()
    }

    override fun requestAvailableRewardedActionsChanges(): Maybe<RewardedActionRequestResult> {
        return serverDataSource.requestAvailableRewardedAction()
    }

    override fun destroy() {
        timeUntilNextRequestProcessor.onComplete()
        rewardedActionProcessor.onComplete()
    }

    companion object {
        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000.
         */
        const val DAY_IN_MS = 86400000L
    }
}
