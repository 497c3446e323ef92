/*
 * Keeps the latest reward status and passes reward requests on to
 * StreamerWithdrawalServerDataSource. Callers push a status with setRewardStatus and observe it
 * through rewardStatusFlow.
 */
package drug.vokrug.video.data

import io.reactivex.processors.BehaviorProcessor
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.data.server.StreamRewardRequestResult
import drug.vokrug.videostreams.RewardStatus
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Репозитория для управления данными о текущем статусе запроса наград стримов оценок
 */
@UserScope
class StreamRatingRepository(
    private val serverDataSource: StreamerWithdrawalServerDataSource
) {

    /**
     * A BehaviorProcessor replays the last status to each new subscriber, so subscribers get
     * nothing before the first setRewardStatus call.
     */
    private val rewardStatusProcessor: BehaviorProcessor<RewardStatus> = BehaviorProcessor.create()

    val rewardStatusFlow: Flowable<RewardStatus>
        get() = rewardStatusProcessor

    /**
     * This call does not update rewardStatusFlow; a result's status reaches that flow only if a
     * caller passes it to setRewardStatus.
     */
    fun requestReward(): Maybe<StreamRewardRequestResult> = serverDataSource.requestReward()

    fun setRewardStatus(status: RewardStatus) = rewardStatusProcessor.onNext(status)
}
