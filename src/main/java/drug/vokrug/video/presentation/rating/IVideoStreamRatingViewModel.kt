/*
 * Contract for a stream's paid rating screen. It offers the rating elements, event streams for
 * super likes, gifts, user info and the streamer paid-info flag, and vote and gift click handlers.
 */
package drug.vokrug.video.presentation.rating

import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import io.reactivex.Flowable

interface IVideoStreamRatingViewModel {

    fun getList(): Flowable<List<VideoStreamPaidRatingElement>>

    fun sendSuperLikeFlow(): Flowable<Pair<Long, Long>>
    fun sendGiftFlow(): Flowable<Pair<Long, Long>>
    fun showUserInfoFlow(): Flowable<ShowUserInfo>
    fun showStreamerPaidInfo(): Flowable<Boolean>

    fun onClickOnVote()

    fun onClickOnGift()

}
