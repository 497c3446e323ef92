/*
 * Fan-rating repository that splits work between two sources: rating pages and thank-you messages
 * go to the server source, while rating lists, request states, has-more flags, the all-periods
 * update flag, donor and thanked-fan records are read from and written to the local source. The
 * repository does not join these steps itself. A caller requests a page, then passes the list,
 * has-more flag and request state to the matching store methods. Streamer ratings are keyed by
 * streamer id and period, and stream ratings by stream id only.
 */
package drug.vokrug.video.data

import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.data.local.StreamFansLocalDataSource
import drug.vokrug.video.data.server.StreamFansRatingRequestResult
import drug.vokrug.video.data.server.StreamFansServerDataSource
import drug.vokrug.video.data.server.StreamerFansRatingRequestResult
import drug.vokrug.video.domain.IVideoStreamFansRatingRepository
import drug.vokrug.videostreams.FansPeriodType
import drug.vokrug.videostreams.FansRating
import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class VideoStreamFansRatingRepositoryImpl(
    private val serverDataSource: StreamFansServerDataSource,
    private val localDataSource: StreamFansLocalDataSource
) : IVideoStreamFansRatingRepository {

    /**
     * Synchronous snapshot taken from the local source; no server call is made.
     */
    override fun getRatingListForStreamer(
        streamerId: Long,
        periodType: FansPeriodType
    ): List<FansRating.StreamerFansRating> = localDataSource.getRatingListForStreamer(streamerId, periodType)

    /**
     * The default is handed to the local source unchanged.
     */
    override fun getRatingFlowForStreamer(
        streamerId: Long,
        periodType: FansPeriodType,
        default: List<FansRating.StreamerFansRating>
    ): Flowable<List<FansRating.StreamerFansRating>> = localDataSource.getRatingFlowForStreamer(streamerId, periodType, default)

    override fun getRequestStateForStreamer(
        streamerId: Long,
        periodType: FansPeriodType,
        default: RequestResult
    ): Flowable<RequestResult> = localDataSource.getRequestStateForStreamer(streamerId, periodType, default)

    /**
     * The result is not stored here, so the caller must pass it to storeRatingForStreamer and
     * storeRequestStateForStreamer.
     */
    override fun requestFansRatingForStreamer(
        streamerId: Long,
        limit: Long,
        offset: Long,
        period: FansPeriodType,
        forAllDonations: Boolean
    ): Maybe<StreamerFansRatingRequestResult> = serverDataSource.requestStreamerFansRatingForPeriod(streamerId, limit, offset, period, forAllDonations)

    override fun storeRatingForStreamer(
        streamerId: Long,
        periodType: FansPeriodType,
        rating: List<FansRating.StreamerFansRating>,
        hasMore: Boolean
    ) {
        // The list is stored before the has-more flag, both under the same streamer and period
        // key.
        localDataSource.apply {
            storeRatingForStreamer(streamerId, periodType, rating)
            storeHasMoreStateForStreamer(streamerId, periodType, hasMore)
        }
    }

    override fun storeRequestStateForStreamer(
        streamerId: Long,
        periodType: FansPeriodType,
        requestResult: RequestResult
    ) {
        localDataSource.storeRequestStateForStreamer(streamerId, periodType, requestResult)
    }

    override fun getHasMoreForStreamer(
        streamerId: Long,
        periodType: FansPeriodType
    ): Flowable<Boolean> = localDataSource.getHasMoreForStreamer(streamerId, periodType)


    /**
     * Stream ratings have no period, so the stream id alone selects them.
     */
    override fun getRatingListForStream(streamId: Long): List<FansRating.StreamFansRating> = localDataSource.getRatingListForStream(streamId)

    override fun getRatingFlowForStream(
        streamId: Long,
        default: List<FansRating.StreamFansRating>
    ): Flowable<List<FansRating.StreamFansRating>> = localDataSource.getRatingFlowForStream(streamId, default)

    override fun getRequestStateForStream(
        streamId: Long,
        default: RequestResult
    ): Flowable<RequestResult> = localDataSource.getRequestStateForStream(streamId, default)

    /**
     * Takes a streamer id and asks for the current stream's fans, while the matching store and get
     * methods are keyed by stream id.
     */
    override fun requestFansRatingForStream(
        streamerId: Long,
        limit: Long,
        offset: Long
    ): Maybe<StreamFansRatingRequestResult> = serverDataSource.requestFansRatingForCurrentStream(streamerId, limit, offset)

    override fun storeRatingForStream(
        streamId: Long,
        rating: List<FansRating.StreamFansRating>,
        hasMore: Boolean
    ) {
        // Same order as the streamer case: the list is stored first, then the has-more flag.
        localDataSource.apply {
            storeRatingForStream(streamId, rating)
            storeHasMoreStateForStream(streamId, hasMore)
        }
    }

    override fun storeRequestStateForStream(
        streamId: Long,
        requestResult: RequestResult
    ) {
        localDataSource.storeRequestStateForStream(streamId, requestResult)
    }

    override fun getHasMoreForStream(streamId: Long): Flowable<Boolean> = localDataSource.getHasMoreForStream(streamId)

    /**
     * Returns the local source's object itself, and setNeedUpdateFansForAllPeriods pushes values
     * into that same object.
     */
    override fun getNeedUpdateFansForAllPeriods(): Flowable<Boolean> = localDataSource.getNeedUpdateFansForAllPeriods()

    override fun setNeedUpdateFansForAllPeriods(isNeed: Boolean) {
        // Writes by calling onNext on the object the getter returns, rather than through a
        // separate store method.
        localDataSource.getNeedUpdateFansForAllPeriods().onNext(isNeed)
    }

    override fun isCurrentUserDonator(streamId: Long): Boolean = localDataSource.isCurrentUserDonator(streamId)

    /**
     * Keyed by stream id, the same key isCurrentUserDonator reads.
     */
    override fun storeStreamCurrentUserDonatorOf(streamId: Long) {
        localDataSource.storeStreamerCurrentUserDonatorOf(streamId)
    }

    /**
     * Only notifies the server; the thanked set is not changed here, so callers use
     * setThankedFanIds for that.
     */
    override fun sendThanksToFans(fanIds: Array<Long>) {
        serverDataSource.sendThanksToFans(fanIds)
    }

    override fun getThankedFanIdsFlow(): Flowable<Set<Long>> = localDataSource.getThankedFanIdsFlow()

    override fun setThankedFanIds(fanIds: Array<Long>) {
        localDataSource.setThankedFanIds(fanIds)
    }

    /**
     * Clears the thanked-fan record through the local source.
     */
    override fun dropThankedFanIds() {
        localDataSource.dropThankedFanIds()
    }

}
