package drug.vokrug.video.presentation.paid

import bk.h

import drug.vokrug.video.domain.ShowUserInfo

/**
 * The paid list and user-info requests are exposed as streams for the fragment to observe.
 */
interface IVideoStreamPaidFragmentViewModel {

    val paidList: h<List<PaidItemViewState>>

    fun setSuperLikeAnimationIsShowing(isShowing: Boolean)

    fun setMaxPaidCount(count: Int)

    fun onItemClicked(item: PaidItemViewState)

    fun showUserInfo(): h<ShowUserInfo>
}
