package drug.vokrug.videostreams

import io.reactivex.Flowable

interface IStreamRatingUseCases {
    val ratingScoreType: RatingScore

    val rewardStatus: Flowable<*>

    /**
     * This flow needs a streamer id, while currentUserWithdrawalRatingFlow takes none.
     */
    fun getWithdrawalRateFlow(streamerId: Long): Flowable<*>
    val currentUserWithdrawalRatingFlow: Flowable<*>

    fun requestReward()
}
