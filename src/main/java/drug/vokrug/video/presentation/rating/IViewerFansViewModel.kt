/*
 * Contract for the viewer-side fans screen: stream id, balance flow, visibility state, the gift
 * list and its offset, gift taps and touches, a gift-animation check, and opening the wallet from
 * an activity.
 */
package drug.vokrug.video.presentation.rating

import androidx.fragment.app.FragmentActivity
import drug.vokrug.video.domain.StreamGift
import io.reactivex.Flowable

interface IViewerFansViewModel {

    fun getStreamId(): Long
    fun getBalanceInfoFlow(): Flowable<*>
    fun getFansViewStateFlow(): Flowable<FansViewState>
    fun getGiftListFlow(): Flowable<List<StreamGift>>
    fun getGiftListOffset(): Flowable<Int>
    fun canShowGiftAnimation(): Boolean
    fun onItemClick(item: StreamGift)
    fun onGiftListTouched()

    fun showWallet(activity: FragmentActivity)
}
