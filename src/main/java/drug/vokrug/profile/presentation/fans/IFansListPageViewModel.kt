/*
 * Contract the fans page relies on: a row stream for each period, the empty-list stub text and
 * image, loading more near the list end, and sending friendship requests.
 */
package drug.vokrug.profile.presentation.fans

import drug.vokrug.videostreams.FansPeriodType
import io.reactivex.Flowable

interface IFansListPageViewModel {

    fun getAdapterItems(periodType: FansPeriodType): Flowable<List<FansListDelegate.ViewState>>

    fun getWithdrawalStubText(): String

    fun getWithdrawalStubImageResId(): Int

    fun onCloseToListEnd(periodType: FansPeriodType)

    fun sendFriendship(userId: Long, periodType: FansPeriodType)

}
