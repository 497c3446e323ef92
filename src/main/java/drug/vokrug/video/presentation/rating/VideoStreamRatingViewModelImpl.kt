/*
 * Backs a stream's paid rating screen. It asks for the stream's last gift and super-like as soon
 * as it is created, and it keeps the newest rating list in memory while that list is being
 * observed. A gift or vote click first loads the stream info. If the current user is the first
 * streamer, the click shows the last payer's info, or a "no payer yet" signal when there is none.
 * For any other user, the click sends a gift or super-like request carrying the streamer id and
 * the stream id.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModel

import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import drug.vokrug.videostreams.firstStreamerId

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

class VideoStreamRatingViewModelImpl @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val streamId: Long
) : ViewModel(), IVideoStreamRatingViewModel {

    /**
     * Holds the stream info loads started by withStreamInfo. It is cleared in onCleared so a
     * pending load never runs its click logic after the view model is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Emits pairs of (first streamer id, stream id). A PublishProcessor drops any event that is
     * emitted while nothing is subscribed.
     */
    private val sendSuperLikeProcessor = PublishProcessor.create<Pair<Long, Long>>()
    private val sendGiftProcessor = PublishProcessor.create<Pair<Long, Long>>()
    private val showUserInfoProcessor = PublishProcessor.create<ShowUserInfo>()
    /**
     * Emits true when the gift button found no gift and false when the vote button found no like.
     */
    private val showStreamerPaidInfoProcessor = PublishProcessor.create<Boolean>()

    /**
     * Starts empty and is filled only while a subscriber to getList is receiving items. Until
     * then, a streamer's click falls into the "no payer" branch.
     */
    private var currentPaids: List<VideoStreamPaidRatingElement> = emptyList()

    init {
        // This request runs once for each view model instance.
        streamUseCases.requestLastGiftAndSuperLikeForStream(streamId)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * The doOnNext side effect runs for every subscriber, so with two subscribers each emission
     * overwrites currentPaids twice with the same list.
     */
    override fun getList() = streamUseCases
        .getStreamPaidRatingListFlow(streamId)
        .doOnNext {
            currentPaids = it
        }

    override fun onClickOnGift() {
        withStreamInfo { streamInfo ->
            val firstStreamerId = streamInfo.firstStreamerId
            if (userUseCases.getCurrentUserId() == firstStreamerId) {
                // An element with a giftId counts as a gift. The first match in list order is
                // taken as the last gift.
                val lastGift = currentPaids.firstOrNull { it.giftId != null }
                if (lastGift != null) {
                    showUserInfoProcessor.onNext(
                        ShowUserInfo(
                            userId = lastGift.userId,
                            streamHosterId = firstStreamerId,
                            streamId = streamInfo.id,
                            statSource = "coins_gift"
                        )
                    )
                } else {
                    // This path is for a streamer when the list holds no gift.
                    showStreamerPaidInfoProcessor.onNext(true)
                }
            } else {
                sendGiftProcessor.onNext(firstStreamerId to streamInfo.id)
            }
        }
    }

    override fun onClickOnVote() {
        withStreamInfo { streamInfo ->
            val firstStreamerId = streamInfo.firstStreamerId
            if (userUseCases.getCurrentUserId() == firstStreamerId) {
                // An element with a null giftId counts as a super-like vote.
                val lastLike = currentPaids.firstOrNull { it.giftId == null }
                if (lastLike != null) {
                    showUserInfoProcessor.onNext(
                        ShowUserInfo(
                            userId = lastLike.userId,
                            streamHosterId = firstStreamerId,
                            streamId = streamInfo.id,
                            statSource = "vote"
                        )
                    )
                } else {
                    showStreamerPaidInfoProcessor.onNext(false)
                }
            } else {
                // This path is for a viewer. The streamer id comes first in the pair and the
                // stream id second.
                sendSuperLikeProcessor.onNext(firstStreamerId to streamInfo.id)
            }
        }
    }

    override fun sendSuperLikeFlow(): Flowable<Pair<Long, Long>> = sendSuperLikeProcessor

    override fun sendGiftFlow(): Flowable<Pair<Long, Long>> = sendGiftProcessor

    override fun showUserInfoFlow(): Flowable<ShowUserInfo> = showUserInfoProcessor

    override fun showStreamerPaidInfo(): Flowable<Boolean> = showStreamerPaidInfoProcessor

    /**
     * Calls block on the UI thread at most once per call. It is skipped if the Maybe is empty or
     * fails, and a failure goes to handleThrowable. Every click adds one more subscription to
     * compositeDisposable.
     */
    private fun withStreamInfo(block: (StreamInfo) -> Unit) {
        streamUseCases
            .getStreamInfoMaybe(streamId)
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe {
                block(it)
            }
            .storeToComposite(compositeDisposable)
    }
}
