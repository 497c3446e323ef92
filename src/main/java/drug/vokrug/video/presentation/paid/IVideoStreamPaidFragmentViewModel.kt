/*
 * Contract between the paid-items fragment and its view model: a stream of item states, inputs for
 * clicks, the animation flag and the count limit, and user-info events.
 */
package drug.vokrug.video.presentation.paid

import io.reactivex.Flowable

import drug.vokrug.video.domain.ShowUserInfo

interface IVideoStreamPaidFragmentViewModel {

    val paidList: Flowable<List<PaidItemViewState>>

    fun setSuperLikeAnimationIsShowing(isShowing: Boolean)

    fun setMaxPaidCount(count: Int)

    fun onItemClicked(item: PaidItemViewState)

    fun showUserInfo(): Flowable<ShowUserInfo>
}
