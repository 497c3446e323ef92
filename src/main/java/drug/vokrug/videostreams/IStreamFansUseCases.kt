package drug.vokrug.videostreams

import yl.h
import yl.m_2

interface IStreamFansUseCases {
    fun getDonatorsListForStream(streamId: Long): h<*>
    fun hasMoreForStream(streamId: Long): h<*>

    /**
     * Streamer lists are keyed by streamer and period, so each FansPeriodType has its own list and
     * hasMore flag.
     */
    fun getDonatorsListForStreamer(streamerId: Long, period: FansPeriodType): h<*>
    fun hasMoreForStreamer(streamerId: Long, period: FansPeriodType): h<*>

    fun loadDonatorsForStream(streamId: Long, update: Boolean)
    fun loadDonatorsForStreamer(streamerId: Long, update: Boolean, period: FansPeriodType, forAllDonations: Boolean)

    fun dropThankedFanIds()
    fun sendThanksToFans(fanIds: Array<Long>)
    fun getDonatorsListToThank(streamId: Long): h<List<BestStreamDonator>>

    fun getDonatorsLoadingState(streamId: Long): h<Int>

    /**
     * forAllDonations defaults to true when the caller leaves it out.
     */
    fun getHasDonations(streamerId: Long, forAllDonations: Boolean = true): m_2<Boolean>

    fun needAutoTriggerTopFansMessagingBs(): Boolean
    fun updateTopFansMessagingBsShownPrefCount()

    fun isTopFansMessagingAvailable(): Boolean

    fun getNeedUpdateFansForAllPeriods(): h<Boolean>
    fun setNeedUpdateFansForAllPeriods(isNeed: Boolean)

    fun isCurrentUserDonator(streamId: Long): Boolean
}
