/*
 * Talks to the server about rewarded actions and turns each raw reply into a
 * RewardedActionRequestResult. All three calls share one pipeline: the raw array is parsed into
 * RewardedAction objects and wrapped in a SUCCESS result. Any error along the way, including a
 * failed cast inside parse, becomes a failure result instead of an error signal. The fetch and the
 * listener use the same request code, 335, and the reward claim uses 336.
 */
package com.lannetia.ads.data.rewardedaction

import com.ralvilin.util.ICollection
import drug.vokrug.RequestResult
import drug.vokrug.ad.AdSource
import drug.vokrug.ad.RewardedAction
import drug.vokrug.ad.RewardedActionRequestResult
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.server.data.ServerDataSource
import drug.vokrug.server.data.toRequestResult
import io.reactivex.Flowable
import io.reactivex.Maybe

class RewardedActionServerDataSourceImpl constructor(
    private val serverDataSource: ServerDataSource
) : IRewardedActionServerDataSource {

    override fun requestAvailableRewardedAction(): Maybe<RewardedActionRequestResult> =
        serverDataSource.request(
            335, arrayOf<Any>()
        )
            .map<List<RewardedAction>> { parse(it) }
            .map { rewardedActions -> getSuccessResult(rewardedActions) }
            .onErrorReturn { exception: Throwable -> getFailureResult(exception) }

    /**
     * onErrorReturn emits one failure result and then completes the stream, so a listener stops
     * getting updates after the first error.
     */
    override fun listenAvailableRewardedActionFlow(): Flowable<RewardedActionRequestResult> =
        serverDataSource.listen(335)
            .map { rewardedActions -> parse(rewardedActions) }
            .map { rewardedActions -> getSuccessResult(rewardedActions) }
            .onErrorReturn { exception: Throwable -> getFailureResult(exception) }

    override fun getRewarded(
        paidServiceType: PaidServiceTypes,
        timeStamp: Long
    ): Maybe<RewardedActionRequestResult> =
        serverDataSource.request(
            336, arrayOf<Any>(
                arrayOf(
                    paidServiceType.code,
                    timeStamp
                )
            )
        )
            .map { rawData -> parse(rawData) }
            .map { rewardedActions -> getSuccessResult(rewardedActions) }
            .onErrorReturn { exception: Throwable -> getFailureResult(exception) }

    fun getSuccessResult(rewardedActions: List<RewardedAction>) =
        RewardedActionRequestResult(RequestResult.SUCCESS, rewardedActions)

    fun getFailureResult(exception: Throwable) =
        RewardedActionRequestResult(exception.toRequestResult())

    // Each item holds, in order: service type code, three values, ad source type, reward time, request time
    fun parse(rawData: Array<Any>): List<RewardedAction> {
        val array = rawData[0] as Array<ICollection>
        val rewardedActions = ArrayList<RewardedAction>(array.size)
        array.forEach { iCollection ->
            val item = iCollection.iterator().next() as Array<Long>
            val it = item.iterator()
            val typeCode = (it.next() as Number).toLong()
            // type stays null when no PaidServiceTypes code matches, whereas an unknown ad source
            // type below falls back to YANDEX.
            val type = PaidServiceTypes.values().find { it.code == typeCode }
            val part1 = (it.next() as Number).toLong()
            val part2 = (it.next() as Number).toLong()
            val part3 = (it.next() as Number).toLong()
            val adSourceType = (it.next() as Number).toLong()
            val adSource = AdSource.values().find {
                it.type == adSourceType
            } ?: AdSource.YANDEX
            val timeReward = (it.next() as Number).toLong()
            val timeRequest = (it.next() as Number).toLong()
            rewardedActions.add(
                RewardedAction(type, part1, part2, part3, adSource, timeReward, timeRequest)
            )
        }
        return rewardedActions
    }
}
