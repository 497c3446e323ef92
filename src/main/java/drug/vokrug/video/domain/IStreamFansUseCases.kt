/*
 * Declares per-stream fan rating operations: reactive donator lists and has-more flags per period,
 * loading state, a load trigger, a synchronous donator check, and a shared flag asking for a
 * refresh of all periods.
 */
package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.videostreams.FanRating
import drug.vokrug.videostreams.FansPeriodType

import io.reactivex.Flowable

interface IStreamFansUseCases {
    fun getDonatorsList(streamId: Long, period: FansPeriodType): Flowable<List<FanRating>>
    fun hasMore(streamId: Long, period: FansPeriodType): Flowable<Boolean>
    fun loadDonators(streamId: Long, update: Boolean, period: FansPeriodType)
    fun getDonatorsLoadingState(streamId: Long): Flowable<RequestResult>
    fun isCurrentUserDonator(streamId: Long): Boolean
    fun setNeedUpdateFansForAllPeriods(isNeed: Boolean)
    fun getNeedUpdateFansForAllPeriods(): Flowable<Boolean>
}
