package drug.vokrug.video.domain

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeWithLogError
import drug.vokrug.video.data.server.ManageStreamingRequestResult
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.ManageStreamingActions
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingTypes

@UserScope
class VideoStreamUseCasesImpl (
    private val streamsRepository: IVideoStreamRepository
) : IVideoStreamUseCases, IDestroyable {
    private val requests = io.reactivex.disposables.CompositeDisposable()

    companion object

    private fun manageStreamingAction(
        action: ManageStreamingActions,
        streamingInfo: StreamingInfo
    ) {
        // Each action is only sent to the server while the stream is in a state that allows it
        val canPerformAction = when (action) {
            ManageStreamingActions.CONTINUE -> streamingInfo.state == StreamingInfo.StreamingState.ACTIVE
            // STOP is accepted in every state except NEED_INIT, so a stream can be stopped even
            // when it is not ACTIVE.
            ManageStreamingActions.STOP -> streamingInfo.state != StreamingInfo.StreamingState.NEED_INIT
            ManageStreamingActions.RELOGIN_SUBSCRIBE -> streamingInfo.state == StreamingInfo.StreamingState.ACTIVE
            else -> false
        }
        if (canPerformAction) {
            // The request runs on the IO scheduler, and its subscription is handed to requests.
            streamsRepository.manageStreamingMaybe(streamingInfo.streamId, action)
                .subscribeOnIO()
                .subscribeWithLogError(requests) { answer ->
                    manageStreamingResult(action, streamingInfo, answer)
                }
                .also { requests.add(it) }
        }
    }

    /**
     * The answer is handled together with two snapshots: the info captured when the request was
     * sent and the info current when the answer arrives.
     */
    private fun manageStreamingResult(
        action: ManageStreamingActions,
        streamingInfo: StreamingInfo,
        answer: ManageStreamingRequestResult
    ) {
        withStreamingInfo { currentInfo ->
            manageStreamingCurrent(action, answer, streamingInfo, currentInfo)
        }
    }

    private fun manageStreamingCurrent(
        action: ManageStreamingActions,
        answer: ManageStreamingRequestResult,
        streamingInfo: StreamingInfo,
        it: StreamingInfo
    ) {
        handleManageStreaming(action, answer, streamingInfo, it)
    }

    private fun manageStreamingAddViewers(newMembers: List<Long>, info: StreamingInfo) {
        // Adding viewers is only requested while the stream is ACTIVE; otherwise nothing is sent.
        if (info.state != StreamingInfo.StreamingState.ACTIVE) return
        streamsRepository.manageStreamingAddViewersMaybe(info.streamId, newMembers)
            .subscribeOnIO()
            .subscribeWithLogError(requests) { answer ->
                manageStreamingAddViewersResult(info, answer)
            }
            .also { requests.add(it) }
    }

    private fun manageStreamingAddViewersResult(
        info: StreamingInfo,
        answer: ManageStreamingRequestResult
    ) {
        withStreamingInfo { currentInfo ->
            manageStreamingAddViewersCurrent(answer, info, currentInfo)
        }
    }

    private fun manageStreamingAddViewersCurrent(
        answer: ManageStreamingRequestResult,
        info: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        handleManageStreaming(ManageStreamingActions.ADD_VIEWERS, answer, info, currentInfo)
    }

    /**
     * Unlike adding or kicking viewers, this request is sent whatever the stream state.
     */
    private fun manageStreamingChangeMinTtsPrice(minTtsPrice: Long, info: StreamingInfo) {
        streamsRepository.manageStreamingChangeMinTtsPriceMaybe(
            info.streamId,
            minTtsPrice
        ).subscribeOnIO().subscribeWithLogError(requests) { answer ->
            manageStreamingChangeMinTtsPriceResult(info, answer)
        }.also { requests.add(it) }
    }

    private fun manageStreamingChangeMinTtsPriceResult(
        info: StreamingInfo,
        answer: ManageStreamingRequestResult
    ) {
        withStreamingInfo {
            manageStreamingChangeMinTtsPriceCurrent(answer, info, it)
        }
    }

    private fun manageStreamingChangeMinTtsPriceCurrent(
        answer: ManageStreamingRequestResult,
        info: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        handleManageStreaming(ManageStreamingActions.TTS_PRICE, answer, info, currentInfo)
    }

    /**
     * Init is requested by type and members, without a stream id; info is only passed on to the
     * result handler.
     */
    private fun manageStreamingInit(type: StreamingTypes, members: List<Long>, info: StreamingInfo) {
        streamsRepository.manageStreamingInitMaybe(type, members)
            .subscribeOnIO()
            .subscribeWithLogError(requests) { answer ->
                manageStreamingInitResult(info, answer)
            }
            .also { requests.add(it) }
    }

    private fun manageStreamingInitResult(
        info: StreamingInfo,
        answer: ManageStreamingRequestResult
    ) {
        withStreamingInfo { currentInfo ->
            manageStreamingInitCurrent(answer, info, currentInfo)
        }
    }

    private fun manageStreamingInitCurrent(
        answer: ManageStreamingRequestResult,
        info: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        handleManageStreaming(ManageStreamingActions.INIT, answer, info, currentInfo)
    }

    private fun manageStreamingKickViewer(viewerId: Long, info: StreamingInfo) {
        // Kicking a viewer is only requested while the stream is ACTIVE.
        if (info.state != StreamingInfo.StreamingState.ACTIVE) return
        streamsRepository.manageStreamingStreamerKickViewerMaybe(
            info.streamId,
            viewerId
        ).subscribeOnIO()
            .subscribeWithLogError(requests) { answer ->
                manageStreamingKickViewerResult(info, answer)
            }.also { requests.add(it) }
    }

    private fun manageStreamingKickViewerResult(
        info: StreamingInfo,
        answer: ManageStreamingRequestResult
    ) {
        withStreamingInfo {
            manageStreamingKickViewerCurrent(answer, info, it)
        }
    }

    private fun manageStreamingKickViewerCurrent(
        answer: ManageStreamingRequestResult,
        info: StreamingInfo,
        currentInfo: StreamingInfo
    ) {
        handleManageStreaming(ManageStreamingActions.VIEWER_MODERATION, answer, info, currentInfo)
    }
}
