package drug.vokrug.video.domain

import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.data.server.CommentStreamUpdateAnswer
import drug.vokrug.video.data.server.DiamondRatingChanged
import drug.vokrug.video.data.server.FansTopChanged
import drug.vokrug.video.data.server.FinishedStreamUpdateAnswer
import drug.vokrug.video.data.server.GiftStreamUpdateAnswer
import drug.vokrug.video.data.server.ModerationAction
import drug.vokrug.video.data.server.ModeratorsListChanged
import drug.vokrug.video.data.server.ShowModalDialog
import drug.vokrug.video.data.server.StreamGiftOfferAnswer
import drug.vokrug.video.data.server.StreamGoalChangedAnswer
import drug.vokrug.video.data.server.StreamUpdatesAnswer
import drug.vokrug.video.data.server.SuperLikeStreamUpdateAnswer
import drug.vokrug.video.data.server.UndefinedStreamUpdateAnswer
import drug.vokrug.video.data.server.UserFollowStreamUpdateAnswer
import drug.vokrug.video.data.server.UserJoinedStreamUpdateAnswer
import drug.vokrug.video.data.server.UserModeratedStreamUpdateAnswer
import drug.vokrug.video.data.server.VipUserStreamEvent
import drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase
import drug.vokrug.videostreams.CommentType
import drug.vokrug.videostreams.IStreamBlockedUseCase
import drug.vokrug.videostreams.IStreamingGiftOffersUseCases
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamGiftOfferPlace
import drug.vokrug.videostreams.StreamGiftOfferType
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.getFirstStreamerId
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

@UserScope
class VideoStreamUseCasesImpl @Inject constructor(
    private val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val streamBlockedUseCase: IStreamBlockedUseCase,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    private val giftOffersUseCases: IStreamingGiftOffersUseCases,
    private val streamActionsPanelUseCase: IStreamActionsPanelUseCase
) : IVideoStreamUseCases, IDestroyable {

    private val requests = CompositeDisposable()
    /**
     * Keyed by stream id. Entries are disposed when that stream's finish update arrives.
     */
    private var listenStreamUpdatesDisposable = hashMapOf<Long, Disposable>()
    private var listenMinTtsPriceDisposable = hashMapOf<Long, Disposable>()

    /**
     * One likes helper per stream id. It is cleared and removed when the stream finishes.
     */
    private val likesHelpers = hashMapOf<Long, LikesHelper>()
    private val currentUserId = userUseCases.getCurrentUserId()

    /**
     * Only the RUNNING state counts as viewing; every other state, errors included, does not.
     */
    fun isViewing(it: StreamViewingInfo): Boolean = it.state == StreamViewingInfo.StreamViewingState.RUNNING

    // Marks the viewing as failed by the viewers limit when joining is not allowed.
    private fun handleJoiningAllowed(pair: Pair<StreamViewingInfo, Boolean>) {
        val (info, joiningAllowed) = pair
        if (joiningAllowed) return
        streamsRepository.setStreamViewingInfo(
            info.copy(state = StreamViewingInfo.StreamViewingState.ERROR_MAX_VIEWERS)
        )
    }

    private fun handleOfferUpdate(answer: StreamGiftOfferAnswer): Unit = with(answer) {
        // A None offer only updates a gift that already exists. Any other offer type inserts or
        // updates the gift using the streamer's sex.
        gift?.let { selectedGift ->
            when (giftType) {
                StreamGiftOfferType.None -> {
                    streamsRepository.updateExistingGift(selectedGift)
                }

                else -> {
                    insertOrUpdateGiftForCurrentStreamer(selectedGift)
                }
            }
        }
        // Custom gifts are refreshed for every offer type whenever a gift is present.
        gift?.let { streamActionsPanelUseCase.updateCustomGifs(it) }
        // A None type never creates or removes an offer.
        if (giftType == StreamGiftOfferType.None) return
        val offerPlace = when (giftType) {
            StreamGiftOfferType.Exclusive,
            StreamGiftOfferType.ExclusiveDefaultPreview -> StreamGiftOfferPlace.Exclusive
            StreamGiftOfferType.Instant -> StreamGiftOfferPlace.Instant
            StreamGiftOfferType.Badge -> StreamGiftOfferPlace.Badge
            else -> throw NoWhenBranchMatchedException()
        }
        when (updateType) {
            is StreamGiftOfferAnswer.UpdateType.CreateOrUpdate -> {
                // With no gift, a create-or-update answer returns here without setting an offer.
                giftOffersUseCases.setOffer(
                    place = offerPlace,
                    gift = gift ?: return,
                    isInteractive = giftType != StreamGiftOfferType.ExclusiveDefaultPreview,
                    finishDate = updateType.finishDate
                )
            }
            StreamGiftOfferAnswer.UpdateType.Remove -> {
                giftOffersUseCases.removeOffer(offerPlace)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun insertOrUpdateGiftForCurrentStreamer(gift: StreamAvailableGift) {
        // The streamer's sex is looked up on the IO scheduler, so the gift is stored
        // asynchronously. The subscription is kept in `requests`.
        requests.add(
            getStreamerSexIsMaleMaybe(getCurrentStreamId())
                .let { IOScheduler.subscribeOnIO(it) }
                .subscribeWithLogError { isMaleSex -> streamsRepository.insertOrUpdateGift(gift, isMaleSex) }
        )
    }

    // Turns a batch of stream updates into chat and info messages and applies their side effects.
    private fun handleStreamUpdates(streamId: Long, updates: Triple<List<StreamUpdatesAnswer>, Boolean, StreamInfo>) {
        val (answers, donatorsFlag, streamInfo) = updates
        val infoMessages = ArrayList<StreamInfoMessage>()
        val chatMessages = ArrayList<StreamChatMessage>()
        for (answer in answers) {
            // The clock is read once per answer, and every message built from it is stamped one
            // millisecond later.
            val time = System.currentTimeMillis()
            // Every answer's user is stored as a shared user before any filtering, so answers
            // skipped below still update that user.
            userUseCases.setSharedUser(answer.user)
            when (answer) {
                is CommentStreamUpdateAnswer -> {
                    // The current user's own comments are dropped, and the loop moves on to the
                    // next answer.
                    if (answer.userId == currentUserId) continue
                    if (answer.commentType == CommentType.TEXT_TO_SPEECH) {
                        // This blocks the thread running this batch until the hoster id emits. It
                        // is only reached for text-to-speech comments.
                        val hosterUserId = getHosterUserId(streamId).blockingFirst()
                        // Text to speech comments are shown to the hoster only
                        if (hosterUserId != userUseCases.getCurrentUserId()) continue
                    }
                    chatMessages.add(
                        StreamChatMessage(
                            0L,
                            answer.userId,
                            answer.commentType,
                            time + 1L,
                            answer.text,
                            answer.idTtsContent,
                            answer.diamondAmount
                        )
                    )
                }
                is SuperLikeStreamUpdateAnswer -> {
                    setStreamPaid(
                        streamId,
                        VideoStreamPaid(
                            answer.userId,
                            answer.nick,
                            null,
                            time + 1L,
                            VideoStreamPaid.Type.SUPER_LIKE,
                            answer.currency
                        )
                    )
                }
                is GiftStreamUpdateAnswer -> {
                    // The VIP flag is true for any level code above NONE.
                    val paid = VideoStreamPaid(
                        answer.userId,
                        answer.nick,
                        answer.giftId,
                        time + 1L,
                        VideoStreamPaid.Type.GIFT,
                        answer.currency,
                        answer.animationId,
                        answer.source,
                        answer.vipLevelCode > UserVipLevel.NONE.levelCode
                    )
                    setStreamPaid(streamId, paid)
                }
                is FinishedStreamUpdateAnswer -> {
                    updateEarnedCurrencyBalance(
                        streamId,
                        StreamEarnedCash(answer.earnedCoins, answer.earnedWithdraw)
                    )
                    // Handling a finish marks the stream as finished, stops its update and TTS
                    // price subscriptions, and drops its likes helper. Answers later in the same
                    // batch are still handled, and the messages collected so far are still
                    // inserted.
                    streamsRepository.addFinishedStreamId(streamId)
                    listenStreamUpdatesDisposable[streamId]?.dispose()
                    listenMinTtsPriceDisposable[streamId]?.dispose()
                    likesHelpers[streamId]?.clear()
                    // The helper is cleared before it is removed, so nothing else still holding it
                    // keeps stale likes.
                    likesHelpers.remove(streamId)
                }
                is UserJoinedStreamUpdateAnswer -> {
                    if (answer.userId == currentUserId) continue
                    userUseCases.setSharedUser(answer.user)
                    infoMessages.add(StreamInfoMessage(StreamInfoMessage.Type.JOIN, answer.userId, time + 1L))
                }
                is UserFollowStreamUpdateAnswer -> {
                    if (answer.userId == currentUserId) continue
                    infoMessages.add(StreamInfoMessage(StreamInfoMessage.Type.SUBSCRIBE, answer.userId, time + 1L))
                }
                is UserModeratedStreamUpdateAnswer -> {
                    val type = when (answer.action) {
                        // Undefined moderation actions produce no message; `continue` skips to the
                        // next answer.
                        ModerationAction.UNDEFINED -> continue
                        ModerationAction.USER_KICKED -> StreamInfoMessage.Type.KICK
                        ModerationAction.MODER_LEAVES_STREAM -> StreamInfoMessage.Type.MODER_LEAVE
                        ModerationAction.MODER_JOIN_STREAM -> StreamInfoMessage.Type.MODER_JOIN
                        ModerationAction.USER_COMMENTS_BLOCKED -> StreamInfoMessage.Type.BAN_COMMENTS
                        ModerationAction.USER_COMMENTS_ALLOWED -> StreamInfoMessage.Type.ALLOW_COMMENTS
                        ModerationAction.USER_BANNED -> StreamInfoMessage.Type.BAN
                    }
                    infoMessages.add(StreamInfoMessage(type, answer.userId, time + 1L))
                }
                is FansTopChanged -> {
                    updateDonators(streamId, donatorsFlag, false)
                }
                is DiamondRatingChanged -> {
                    streamsRepository.setStreamDiamondRating(streamId, answer.diamondRating)
                }
                is ModeratorsListChanged,
                is UndefinedStreamUpdateAnswer -> Unit
                is StreamGoalChangedAnswer -> {
                    // The goal is attributed to the first streamer listed in the batch's stream
                    // info.
                    streamingGoalsUseCases.setStreamerGoal(streamInfo.getFirstStreamerId(), answer.streamGoal)
                    infoMessages.add(
                        StreamInfoMessage(StreamInfoMessage.Type.STREAMER_GOAL_CHANGED, answer.userId, time + 1L)
                    )
                }
                is StreamGiftOfferAnswer -> {
                    handleOfferUpdate(answer)
                }
                is ShowModalDialog -> {
                    streamBlockedUseCase.setBlockedData(
                        answer.title,
                        answer.description,
                        answer.buttonText,
                        answer.seconds
                    )
                }
                is VipUserStreamEvent -> {
                    // Only leaving and level changes become info messages; any other VIP event
                    // type is ignored.
                    val type = when (answer.eventType) {
                        VipUserStreamEvent.EventType.VIP_LEFT_STREAM -> StreamInfoMessage.Type.VIP_LEFT
                        VipUserStreamEvent.EventType.VIP_LEVEL_CHANGED -> StreamInfoMessage.Type.VIP_UPGRADED
                        else -> null
                    }
                    if (type != null) {
                        infoMessages.add(StreamInfoMessage(type, answer.userId, time + 1L))
                    }
                }
            }
        }
        // One insert is made per batch with both lists, even when both are empty.
        streamsRepository.insertStreamMessages(streamId, chatMessages, infoMessages)
    }

    private companion object {
        /**
         * Pairs the viewing info with the joining-allowed flag in the shape `handleJoiningAllowed`
         * takes.
         */
        private fun joiningPair(first: StreamViewingInfo, second: Boolean): Pair<StreamViewingInfo, Boolean> = first to second

        /**
         * A stream counts as finished only once its id is in the given set.
         */
        private fun isStreamFinished(streamId: Long, finishedStreamIds: Set<Long>): Boolean =
            finishedStreamIds.contains(streamId)
    }
}
