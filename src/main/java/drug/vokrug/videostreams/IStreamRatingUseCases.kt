package drug.vokrug.videostreams

import yl.h

interface IStreamRatingUseCases {
    val ratingScoreType: RatingScore

    val rewardStatus: h<*>

    /**
     * This flow needs a streamer id, while currentUserWithdrawalRatingFlow takes none.
     */
    fun getWithdrawalRateFlow(streamerId: Long): h<*>
    val currentUserWithdrawalRatingFlow: h<*>

    fun requestReward()
}
