package drug.vokrug.videostreams

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IStreamFansUseCases {
    fun getDonatorsListForStream(streamId: Long): Flowable<*>
    fun hasMoreForStream(streamId: Long): Flowable<*>

    /**
     * Streamer lists are keyed by streamer and period, so each FansPeriodType has its own list and
     * hasMore flag.
     */
    fun getDonatorsListForStreamer(streamerId: Long, period: FansPeriodType): Flowable<*>
    fun hasMoreForStreamer(streamerId: Long, period: FansPeriodType): Flowable<*>

    fun loadDonatorsForStream(streamId: Long, update: Boolean)
    fun loadDonatorsForStreamer(streamerId: Long, update: Boolean, period: FansPeriodType, forAllDonations: Boolean)

    fun dropThankedFanIds()
    fun sendThanksToFans(fanIds: Array<Long>)
    fun getDonatorsListToThank(streamId: Long): Flowable<List<BestStreamDonator>>

    fun getDonatorsLoadingState(streamId: Long): Flowable<Int>

    /**
     * forAllDonations defaults to true when the caller leaves it out.
     */
    fun getHasDonations(streamerId: Long, forAllDonations: Boolean = true): Maybe<Boolean>

    fun needAutoTriggerTopFansMessagingBs(): Boolean
    fun updateTopFansMessagingBsShownPrefCount()

    fun isTopFansMessagingAvailable(): Boolean

    fun getNeedUpdateFansForAllPeriods(): Flowable<Boolean>
    fun setNeedUpdateFansForAllPeriods(isNeed: Boolean)

    fun isCurrentUserDonator(streamId: Long): Boolean
}
