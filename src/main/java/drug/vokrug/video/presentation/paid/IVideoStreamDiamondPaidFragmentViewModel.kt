/*
 * Contract for the diamond paid fragment view model: a view-state stream, sound and next-gift
 * actions, item clicks, and a user-info stream.
 */
package drug.vokrug.video.presentation.paid

import drug.vokrug.video.domain.ShowUserInfo
import io.reactivex.Flowable

interface IVideoStreamDiamondPaidFragmentViewModel {
    val diamondPaidStateFlow: Flowable<DiamondPaidViewState>
    val streamIdForTest: Long
    fun playNewDiamondGiftNotificationSound()
    fun showNextGift()
    fun onItemClicked(userId: Long, isForStreamer: Boolean)
    fun showUserInfo(): Flowable<ShowUserInfo>
}
