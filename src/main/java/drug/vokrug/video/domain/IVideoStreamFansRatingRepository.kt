package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.FansRating
import yl.h
import yl.m_2

/**
 * Stream ratings are keyed by streamId alone; streamer ratings by streamerId plus periodType, so
 * each period is stored separately.
 */
interface IVideoStreamFansRatingRepository {

    val needUpdateFansForAllPeriods: h<Boolean>

    val thankedFanIdsFlow: h<Array<Long>>

    fun setThankedFanIds(fanIds: Array<Long>)

    fun dropThankedFanIds()

    fun setNeedUpdateFansForAllPeriods(isNeed: Boolean)

    /**
     * Flow items are nullable, unlike getRatingListForStream, which returns a plain list.
     */
    fun getRatingFlowForStream(streamId: Long, ratingList: List<FansRating.StreamFansRating>):
            h<List<FansRating.StreamFansRating>?>

    fun getRatingListForStream(streamId: Long): List<FansRating.StreamFansRating>

    fun storeRatingForStream(streamId: Long, rating: List<FansRating.StreamFansRating>, hasMore: Boolean)

    fun getHasMoreForStream(streamId: Long): h<Boolean>

    fun getRequestStateForStream(streamId: Long, requestStatus: RequestResult): h<RequestResult>

    fun storeRequestStateForStream(streamId: Long, requestResult: RequestResult)

    fun storeStreamCurrentUserDonatorOf(streamId: Long)

    /**
     * Reads what storeStreamCurrentUserDonatorOf recorded for the same stream id.
     */
    fun isCurrentUserDonator(streamId: Long): Boolean

    fun getRatingFlowForStreamer(streamerId: Long, periodType: FansPeriodType,
                                 ratingList: List<FansRating.StreamerFansRating>):
            h<List<FansRating.StreamerFansRating>?>

    fun getRatingListForStreamer(streamerId: Long, periodType: FansPeriodType): List<FansRating.StreamerFansRating>

    fun storeRatingForStreamer(streamerId: Long, periodType: FansPeriodType,
                               rating: List<FansRating.StreamerFansRating>, hasMore: Boolean)

    fun getHasMoreForStreamer(streamerId: Long, periodType: FansPeriodType): h<Boolean>

    fun getRequestStateForStreamer(streamerId: Long, periodType: FansPeriodType, requestStatus: RequestResult):
            h<RequestResult>

    fun storeRequestStateForStreamer(streamerId: Long, periodType: FansPeriodType, requestResult: RequestResult)

    /**
     * Takes streamerId, not streamId; limit and offset select one page.
     */
    fun requestFansRatingForStream(streamerId: Long, limit: Long, offset: Long): m_2

    /**
     * Only streamer requests take a period and forAllDonations.
     */
    fun requestFansRatingForStreamer(streamerId: Long, limit: Long, offset: Long, period: FansPeriodType,
                                     forAllDonations: Boolean): m_2

    fun sendThanksToFans(fanIds: Array<Long>)
}
