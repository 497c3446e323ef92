package drug.vokrug.video.presentation.paid

import io.reactivex.Flowable

interface IVideoStreamDiamondPaidFragmentViewModel {
    /**
     * Elements may be null, so subscribers must handle a null state.
     */
    val diamondPaidStateFlow: Flowable<CombinedDiamondGiftViewState?>
    val streamIdForTest: Long
    fun playNewDiamondGiftNotificationSound()
    fun showNextGift()
    fun onItemClicked(userId: Long, isForStreamer: Boolean)
    fun showUserInfo(): Flowable<UserId>
}
