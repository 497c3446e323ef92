/*
 * Contract for storing and requesting fan donation ratings. Stream ratings are keyed by stream id
 * alone, while streamer ratings are keyed by streamer id together with a FansPeriodType. Each key
 * keeps a rating list, a has-more flag and a request result. Separate flags track the set of
 * thanked fan ids and whether the ratings for all periods need refreshing. Server requests return
 * Maybe results, which the caller then writes back through the store methods.
 */
package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.video.data.server.StreamFansRatingRequestResult
import drug.vokrug.video.data.server.StreamerFansRatingRequestResult
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.FansRating
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IVideoStreamFansRatingRepository {

    /**
     * A single flag shared by every period, set through setNeedUpdateFansForAllPeriods.
     */
    fun getNeedUpdateFansForAllPeriods(): Flowable<Boolean>

    fun getThankedFanIdsFlow(): Flowable<Set<Long>>

    /**
     * Takes an array, but thanked ids are read back as a Set, so duplicates collapse.
     */
    fun setThankedFanIds(fanIds: Array<Long>)

    fun dropThankedFanIds()

    fun setNeedUpdateFansForAllPeriods(isNeed: Boolean)

    /**
     * The caller passes in a rating list alongside the stream id; the flow returns the same
     * element type.
     */
    fun getRatingFlowForStream(streamId: Long, ratingList: List<FansRating.StreamFansRating>):
            Flowable<List<FansRating.StreamFansRating>>

    fun getRatingListForStream(streamId: Long): List<FansRating.StreamFansRating>

    fun storeRatingForStream(streamId: Long, rating: List<FansRating.StreamFansRating>, hasMore: Boolean)

    fun getHasMoreForStream(streamId: Long): Flowable<Boolean>

    /**
     * Like the rating flow, this takes a RequestResult argument as well as the key.
     */
    fun getRequestStateForStream(streamId: Long, requestStatus: RequestResult): Flowable<RequestResult>

    fun storeRequestStateForStream(streamId: Long, requestResult: RequestResult)

    fun storeStreamCurrentUserDonatorOf(streamId: Long)

    fun isCurrentUserDonator(streamId: Long): Boolean

    /**
     * Every streamer accessor needs the same streamerId and periodType pair that was used to store
     * the data, or it reads a different entry.
     */
    fun getRatingFlowForStreamer(streamerId: Long, periodType: FansPeriodType,
                                 ratingList: List<FansRating.StreamerFansRating>):
            Flowable<List<FansRating.StreamerFansRating>>

    fun getRatingListForStreamer(streamerId: Long, periodType: FansPeriodType): List<FansRating.StreamerFansRating>

    fun storeRatingForStreamer(streamerId: Long, periodType: FansPeriodType,
                               rating: List<FansRating.StreamerFansRating>, hasMore: Boolean)

    fun getHasMoreForStreamer(streamerId: Long, periodType: FansPeriodType): Flowable<Boolean>

    fun getRequestStateForStreamer(streamerId: Long, periodType: FansPeriodType, requestStatus: RequestResult):
            Flowable<RequestResult>

    fun storeRequestStateForStreamer(streamerId: Long, periodType: FansPeriodType, requestResult: RequestResult)

    /**
     * This takes a streamerId even though it is named for a stream; limit and offset select the
     * page of results to fetch.
     */
    fun requestFansRatingForStream(streamerId: Long, limit: Long, offset: Long): Maybe<StreamFansRatingRequestResult>

    /**
     * forAllDonations is passed alongside the period.
     */
    fun requestFansRatingForStreamer(streamerId: Long, limit: Long, offset: Long, period: FansPeriodType,
                                     forAllDonations: Boolean): Maybe<StreamerFansRatingRequestResult>

    fun sendThanksToFans(fanIds: Array<Long>)
}
