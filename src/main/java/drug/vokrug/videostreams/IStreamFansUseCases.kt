/*
 * Declares fan-rating access for a single stream and for a streamer over a FansPeriodType. Load
 * methods take an update flag, and the list and hasMore flows are keyed the same way. Further
 * methods cover thanking fans, loading state, top-fans messaging and a shared flag for refreshing
 * all periods.
 */
package drug.vokrug.videostreams

import drug.vokrug.RequestResult
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IStreamFansUseCases {
    fun getDonatorsListForStream(streamId: Long): Flowable<List<FansRating.StreamFansRating>>
    fun hasMoreForStream(streamId: Long): Flowable<Boolean>

    fun getDonatorsListForStreamer(streamerId: Long, period: FansPeriodType): Flowable<List<FansRating.StreamerFansRating>>
    fun hasMoreForStreamer(streamerId: Long, period: FansPeriodType): Flowable<Boolean>

    fun loadDonatorsForStream(streamId: Long, update: Boolean)
    fun loadDonatorsForStreamer(streamerId: Long, update: Boolean, period: FansPeriodType, forAllDonations: Boolean)

    fun dropThankedFanIds()
    fun sendThanksToFans(fanIds: Array<Long>)
    fun getDonatorsListToThank(streamId: Long): Flowable<List<FansRating.StreamFansRating>>

    fun getDonatorsLoadingState(streamId: Long): Flowable<RequestResult>

    /**
     * forAllDonations defaults to true here, so callers that omit it get that value.
     */
    fun getHasDonations(streamerId: Long, forAllDonations: Boolean = true): Maybe<Boolean>

    fun needAutoTriggerTopFansMessagingBs(): Boolean
    fun updateTopFansMessagingBsShownPrefCount()

    fun isTopFansMessagingAvailable(): Boolean

    fun getNeedUpdateFansForAllPeriods(): Flowable<Boolean>
    fun setNeedUpdateFansForAllPeriods(isNeed: Boolean)

    fun isCurrentUserDonator(streamId: Long): Boolean
}
