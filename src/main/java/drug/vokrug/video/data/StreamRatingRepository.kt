package drug.vokrug.video.data

import com.google.android.play.core.appupdate.a_2
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.data.server.StreamRewardRequestResult
import drug.vokrug.videostreams.RewardStatus
import vm.b
import yl.h
import yl.m_2

/**
 * Репозитория для управления данными о текущем статусе запроса наград стримов оценок
 */
@UserScope
class StreamRatingRepository(
    private val serverDataSource: StreamerWithdrawalServerDataSource
) {

    private val rewardStatusProcessor: b<RewardStatus> = a_2.s("create(...)")

    /**
     * Read-only view of the processor; only setRewardStatus pushes statuses into it.
     */
    val rewardStatusFlow: h<RewardStatus>
        get() = rewardStatusProcessor

    /**
     * Only sends the request; the returned status is not stored here, so callers must call
     * setRewardStatus.
     */
    fun requestReward(): m_2<StreamRewardRequestResult> = serverDataSource.requestReward()

    fun setRewardStatus(status: RewardStatus) = rewardStatusProcessor.onNext(status)
}
