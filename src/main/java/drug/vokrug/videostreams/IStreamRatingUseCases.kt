package drug.vokrug.videostreams

import io.reactivex.Flowable

interface IStreamRatingUseCases {
    fun getRatingScoreType(): RatingScore

    fun getRewardStatus(): Flowable<RewardStatus>

    /**
     * This flow needs a streamer id, while getCurrentUserWithdrawalRatingFlow takes none.
     */
    fun getWithdrawalRateFlow(streamerId: Long): Flowable<Long>
    fun getCurrentUserWithdrawalRatingFlow(): Flowable<Long>

    fun requestReward()
}
