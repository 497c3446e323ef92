package drug.vokrug.video.domain

import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeWithLogError
import drug.vokrug.toStatString
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.VipViewersRepository
import drug.vokrug.video.data.server.ManageStreamViewingAnswerComment
import drug.vokrug.video.data.server.ManageStreamViewingAnswerError
import drug.vokrug.video.data.server.ManageStreamViewingAnswerJoin
import drug.vokrug.video.data.server.ManageStreamViewingAnswerLeave
import drug.vokrug.video.data.server.ManageStreamViewingAnswerSubscribe
import drug.vokrug.video.data.server.ManageStreamViewingAnswerWatching
import drug.vokrug.video.data.server.ManageStreamViewingError
import drug.vokrug.video.data.server.ManageStreamViewingRequestResult
import drug.vokrug.video.data.server.ManageStreamingAnswerContinue
import drug.vokrug.video.data.server.ManageStreamingAnswerError
import drug.vokrug.video.data.server.ManageStreamingAnswerGetModerators
import drug.vokrug.video.data.server.ManageStreamingAnswerInfo
import drug.vokrug.video.data.server.ManageStreamingAnswerInit
import drug.vokrug.video.data.server.ManageStreamingAnswerStop
import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.video.domain.actionspanel.IStreamActionsPanelUseCase
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamViewingAction
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamAuth
import drug.vokrug.videostreams.StreamEarnedCash
import drug.vokrug.videostreams.StreamHosterInfo
import drug.vokrug.videostreams.StreamInfoMessage
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.getFirstStreamerId
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * One instance lives per user scope. currentUserId is fixed for its whole life and used as the
 * hoster of the user's own stream.
 */
@UserScope
class VideoStreamUseCasesImpl(
    private val vipViewersRepository: VipViewersRepository,
    private val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases,
    private val streamActionsPanelUseCase: IStreamActionsPanelUseCase,
    private val requests: CompositeDisposable,
    private val currentUserId: Long,
) : IVideoStreamUseCases, IDestroyable {

    /**
     * Returns the ids in message order and keeps duplicates. For example, two COMMENT messages
     * from user 7 and one from user 9 give [7, 7, 9] for COMMENT.
     */
    private fun List<StreamInfoMessage>.getUsersWithMessageType(type: StreamInfoMessage.Type): List<Long> =
        this.filter { it.type == type }.map { it.userId }

    private fun handleManageStreamViewing(
        action: ManageStreamViewingAction,
        requestAnswer: ManageStreamViewingRequestResult,
        info: StreamViewingInfo
    ) {
        val answer = requestAnswer.manageStreamViewingAnswer
        when {
            requestAnswer.requestResult == RequestResult.ERROR -> {
                // The ERROR state is published before the reset, so observers see why viewing
                // stopped before the info is cleared.
                streamsRepository.setStreamViewingInfo(info.copy(state = StreamViewingInfo.StreamViewingState.ERROR))
                UnifyStatistics.clientStreamCloseReason(info.streamId.toString(), "view", "server_error")
                resetStreamViewingInfo()
            }
            requestAnswer.requestResult == RequestResult.TIMEOUT -> {
                // Only a timed-out JOIN or RELOGIN_SUBSCRIBE closes viewing. Other timed-out
                // actions are ignored, and the stream keeps running.
                when (action) {
                    ManageStreamViewingAction.JOIN,
                    ManageStreamViewingAction.RELOGIN_SUBSCRIBE -> {
                        streamsRepository.setStreamViewingInfo(info.copy(state = StreamViewingInfo.StreamViewingState.ERROR))
                        UnifyStatistics.clientStreamCloseReason(info.streamId.toString(), "view", "server_timeout")
                        resetStreamViewingInfo()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            else -> {
                when (answer) {
                    is ManageStreamViewingAnswerJoin -> {
                        // The hoster is taken as the first streamer of the joined stream and
                        // reused for subscription, followers and goal below.
                        val hosterId = answer.streamInfo.getFirstStreamerId()
                        streamsRepository.updateStreamInfo(answer.streamInfo)
                        getLikesHelper(answer.streamInfo.id).setInitCount(answer.streamInfo.likesCount)
                        val auth = StreamAuth(answer.streamInfo.id, answer.uuid, answer.token)
                        streamsRepository.setStreamAuth(auth)
                        val hosterInfo = StreamHosterInfo(hosterId, answer.commentBlocked, answer.withdrawalRate)
                        streamsRepository.updateStreamHosterInfo(hosterInfo)
                        // Stream info, auth and hoster info are stored before the state turns
                        // RUNNING, so anything reacting to RUNNING can already read them.
                        streamsRepository.setStreamViewingInfo(info.copy(state = StreamViewingInfo.StreamViewingState.RUNNING))
                        // The subscribe state is taken from the join answer itself. This keeps the
                        // follow button in line with the server at the moment of joining.
                        userUseCases.setSubscribeState(hosterId, answer.isSubscribed, true) // handle follow state when join response came
                        userUseCases.setFollowersCount(hosterId, answer.followersCount)
                        streamingGoalsUseCases.setStreamerGoal(hosterId, answer.userGoal)
                        streamsRepository.setStreamGiftCounter(answer.giftCounter)
                        streamsRepository.storeStreamMinTtsPrice(answer.streamInfo.id, answer.minTtsPrice)
                        streamActionsPanelUseCase.setCustomGifts(answer.actionPanelCustomGifts)
                        vipViewersRepository.setVipViewers(answer.vipViewers)
                    }
                    is ManageStreamViewingAnswerSubscribe -> {
                        streamsRepository.updateStreamInfo(answer.streamInfo)
                    }
                    is ManageStreamViewingAnswerWatching -> {
                        updateStreamInfo(answer.streamInfo) {
                            streamsRepository.updateStreamHosterInfo(
                                StreamHosterInfo(
                                    answer.streamInfo.getFirstStreamerId(),
                                    answer.commentBlocked,
                                    answer.withdrawalRate
                                )
                            )
                        }
                        vipViewersRepository.setVipViewers(answer.vipViewers)
                    }
                    is ManageStreamViewingAnswerComment -> {
                        // The balance is optional in a comment answer. When it is null, the stored
                        // balance is left untouched.
                        if (answer.balance != null) {
                            balanceRepository.storeBalance(answer.balance)
                        }
                        updateStreamInfo(answer.streamInfo) {
                            val hosterId = answer.streamInfo.getFirstStreamerId()
                            // only the comment blocking flag changes, the rest of the hoster info is kept
                            requests.add(
                                streamsRepository.getStreamHosterInfoMaybe(hosterId)
                                    .subscribeWithLogError { hosterInfo ->
                                        streamsRepository.updateStreamHosterInfo(
                                            hosterInfo.copy(commentBlocked = answer.commentBlocked)
                                        )
                                    }
                            )
                        }
                    }
                    is ManageStreamViewingAnswerLeave -> {
                        streamsRepository.updateStreamInfo(answer.streamInfo)
                        resetStreamViewingInfo()
                    }
                    is ManageStreamViewingAnswerError -> {
                        val error = answer.error
                        // Codes missing from ManageStreamViewingError give a null here. They are
                        // then reported as "server_unknown_error" and end in the plain ERROR
                        // state.
                        val errorCode = ManageStreamViewingError.values().firstOrNull {
                            it.code == error
                        }
                        // The statistic uses getCurrentStreamId(), while the stored state below is
                        // built from the info captured with the request.
                        UnifyStatistics.clientStreamCloseReason(
                            getCurrentStreamId().toString(),
                            "view",
                            errorCode?.toStatString() ?: "server_unknown_error"
                        )
                        val state = when (answer.error) {
                            ManageStreamViewingError.SERVER_ERROR_FINISHED.code -> {
                                // A finished stream is remembered by id as well as moved to
                                // FINISHED.
                                streamsRepository.addFinishedStreamId(info.streamId)
                                StreamViewingInfo.StreamViewingState.FINISHED
                            }
                            ManageStreamViewingError.SERVER_ERROR_RESERVED.code -> StreamViewingInfo.StreamViewingState.ERROR
                            // A privacy violation is shown with the same ERROR_SLOTS_OVER state as
                            // a full stream.
                            ManageStreamViewingError.SERVER_ERROR_PRIVACY_VIOLATION.code -> StreamViewingInfo.StreamViewingState.ERROR_SLOTS_OVER
                            ManageStreamViewingError.SERVER_ERROR_BLACK_LIST_BLOCK.code -> StreamViewingInfo.StreamViewingState.ERROR
                            else -> StreamViewingInfo.StreamViewingState.ERROR
                        }
                        streamsRepository.setStreamViewingInfo(info.copy(state = state))
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    private fun handleManageStreaming(
        action: ManageStreamingActions,
        answer: ManageStreamingRequestResult,
        infoWhenRequest: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        // Answers that arrive after the current stream has changed are dropped whole, so a late
        // reply for an earlier stream can never overwrite the state of the one now running.
        if (infoWhenRequest.streamId == currentInfo.streamId) {
            val receivedAnswer = answer.manageStreamingAnswer
            when {
                answer.requestResult == RequestResult.ERROR -> {
                    UnifyStatistics.clientStreamCloseReason(
                        currentInfo.streamId.toString(),
                        "streaming",
                        "server_error"
                    )
                    // The error state is built from the info captured with the request, not from
                    // currentInfo.
                    streamsRepository.setStreamingInfo(infoWhenRequest.copy(state = StreamingInfo.StreamingState.ERROR))
                    resetStreamingInfo()
                }
                answer.requestResult == RequestResult.TIMEOUT -> {
                    // A timeout only ends the stream when it hits INIT or RELOGIN_SUBSCRIBE, since
                    // without those there is no working stream. Timeouts of the other actions
                    // leave the current state as it is.
                    when (action) {
                        ManageStreamingActions.CONTINUE,
                        ManageStreamingActions.STOP,
                        ManageStreamingActions.VIEWER_MODERATION,
                        ManageStreamingActions.ADD_MODERATOR,
                        ManageStreamingActions.REMOVE_MODERATOR,
                        ManageStreamingActions.GET_MODERATORS,
                        ManageStreamingActions.TTS_PRICE,
                        ManageStreamingActions.ADD_VIEWERS -> {
                            // do nothing
                        }
                        ManageStreamingActions.RELOGIN_SUBSCRIBE,
                        ManageStreamingActions.INIT -> {
                            UnifyStatistics.clientStreamCloseReason(
                                currentInfo.streamId.toString(),
                                "streaming",
                                "server_timeout"
                            )
                            streamsRepository.setStreamingInfo(infoWhenRequest.copy(state = StreamingInfo.StreamingState.ERROR))
                            resetStreamingInfo()
                        }
                    }
                }
                else -> {
                    when (receivedAnswer) {
                        is ManageStreamingAnswerStop -> {
                            // The id is recorded as finished before the streaming info is reset.
                            streamsRepository.addFinishedStreamId(infoWhenRequest.streamId)
                            resetStreamingInfo()
                        }
                        is ManageStreamingAnswerInit -> {
                            streamsRepository.setStreamAuth(receivedAnswer.auth)
                            streamsRepository.updateStreamInfo(receivedAnswer.streamInfo)
                            streamsRepository.setStreamingInfo(StreamingInfo(state = StreamingInfo.StreamingState.ACTIVE, streamId = receivedAnswer.streamInfo.id))
                            // On INIT the like counter is set as a starting value. On CONTINUE it
                            // is updated with setNewCount instead.
                            getLikesHelper(receivedAnswer.streamInfo.id).setInitCount(receivedAnswer.streamInfo.likesCount)
                        }
                        is ManageStreamingAnswerContinue -> {
                            streamsRepository.updateStreamInfo(receivedAnswer.streamInfo)
                            getLikesHelper(receivedAnswer.streamInfo.id).setNewCount(receivedAnswer.streamInfo.likesCount)
                            updateEarnedCurrencyBalance(receivedAnswer.streamInfo.id, StreamEarnedCash(receivedAnswer.balance, receivedAnswer.earnedWithdraw))
                            // On the own stream the hoster is always the current user, with
                            // comments never blocked. Only the withdrawal rate comes from the
                            // answer.
                            streamsRepository.updateStreamHosterInfo(StreamHosterInfo(hosterId = currentUserId, commentBlocked = false, withdrawalRate = receivedAnswer.withdrawalRate))
                            userUseCases.setFollowersCount(currentUserId, receivedAnswer.followersCount)
                            vipViewersRepository.setVipViewers(receivedAnswer.vipViewers)
                        }
                        is ManageStreamingAnswerInfo -> {
                            streamsRepository.updateStreamInfo(receivedAnswer.streamInfo)
                        }
                        is ManageStreamingAnswerError -> {
                            @Suppress("ComplexCondition")
                            val (newState, errorResult) =
                                if (receivedAnswer.error == 1L) {
                                    StreamingInfo.StreamingState.RESTRICT_ERROR to "server_age_restriction"
                                }
                                else {
                                    StreamingInfo.StreamingState.ERROR to "server_stream_not_found"
                                }
                            UnifyStatistics.clientStreamCloseReason(
                                getCurrentStreamId().toString(),
                                "streaming",
                                errorResult
                            )
                            streamsRepository.setStreamingInfo(infoWhenRequest.copy(state = newState))
                            // After the error state is stored, the streaming access state is
                            // requested again instead of the info being reset.
                            requestStreamingAccessState()
                        }
                        is ManageStreamingAnswerGetModerators -> {
                            streamsRepository.updateStreamInfo(receivedAnswer.streamInfo)
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    }

    // On join the stream info is passed on only when joining the stream is allowed
    private fun Maybe<StreamViewingInfo>.handleMaxViewersError(action: ManageStreamViewingAction): Maybe<StreamViewingInfo> {
        // Only JOIN is checked against the viewer limit; every other action passes through
        // unchanged.
        if (action != ManageStreamViewingAction.JOIN) {
            return this
        }
        return this
            .flatMap { streamViewingInfo ->
                getJoiningAllowedMaybe(streamViewingInfo.streamId)
                    .map { allowed -> streamViewingInfo to allowed }
            }
            .doOnSuccess { (streamViewingInfo, allowed) ->
                if (!allowed) {
                    // When joining is refused, the slots-over state is stored here. The filter
                    // below then completes the Maybe empty, so callers receive no info.
                    streamsRepository.setStreamViewingInfo(
                        streamViewingInfo.copy(state = StreamViewingInfo.StreamViewingState.ERROR_SLOTS_OVER)
                    )
                }
            }
            .filter { it.second }
            .map { it.first }
    }
}
