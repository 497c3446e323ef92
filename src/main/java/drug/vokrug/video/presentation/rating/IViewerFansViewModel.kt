package drug.vokrug.video.presentation.rating

import androidx.fragment.app.FragmentActivity
import drug.vokrug.video.domain.StreamGift
import yl.h

interface IViewerFansViewModel {

    fun getStreamId(): Long
    fun getBalanceInfoFlow(): h<*>
    fun getFansViewStateFlow(): h<FansViewState>
    fun getGiftListFlow(): h<List<StreamGift>>
    /**
     * Offset for the gift list, emitted separately from the gifts themselves.
     */
    fun getGiftListOffset(): h<Int>
    fun canShowGiftAnimation(): Boolean
    fun onItemClick(item: StreamGift)
    fun onGiftListTouched()

    /**
     * Takes the host activity to open the wallet from.
     */
    fun showWallet(activity: FragmentActivity)
}
