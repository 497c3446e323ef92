package drug.vokrug.video.domain

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.mapNotNull
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.presentation.chat.StreamCommentType
import drug.vokrug.video.presentation.chat.StreamCustomEventMessage
import drug.vokrug.videostreams.ComplaintOnCommentator
import drug.vokrug.videostreams.IStreamingGoalsUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamStates
import drug.vokrug.videostreams.StreamViewingInfo
import drug.vokrug.videostreams.StreamingDelegate
import drug.vokrug.videostreams.StreamingInfo
import drug.vokrug.videostreams.StreamingInternalEvents
import drug.vokrug.videostreams.TtsState
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.VideoStreamPaidRatingElement
import drug.vokrug.videostreams.isErrorState
import drug.vokrug.videostreams.isFatalErrorState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import streamcommands.ControllerStopEvent
import zennonia.controller.StreamingController
import streamsession.SessionEndReason
import org.json.JSONObject
import java.util.Objects

@UserScope
class VideoStreamUseCasesImpl(
    private val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val streamingGoalsUseCases: IStreamingGoalsUseCases
) : IVideoStreamUseCases, IDestroyable {

    private val requests = CompositeDisposable()
    private val likesHelpers = HashMap<Long, LikesHelper>()
    private val listRequestsDisposables = HashMap<StreamListType, Disposable>()
    private var listenStreamUpdatesDisposable = HashMap<Long, Disposable>()
    private var listenMinTtsPriceDisposable = HashMap<Long, Disposable>()

    override fun requestLastGiftAndSuperLikeForStream(streamId: Long) {
        // A page of size 1 at offset 0 fetches only the most recent item. An empty list leaves the
        // stored last super like unchanged.
        requests.add(streamsRepository
            .requestSuperLikesListMaybe(streamId, 1, 0L)
            .map { it.items }
            .filter { it.isNotEmpty() }
            .mapNotNull { it.firstOrNull() }
            .subscribeWithLogError(requests) {
                streamsRepository.setLastSuperLike(streamId, it)
            }
        )

        requests.add(streamsRepository
            .requestGiftsListMaybe(streamId, 1, 0L)
            .map { it.items }
            .filter { it.isNotEmpty() }
            .mapNotNull { it.firstOrNull() }
            .subscribeWithLogError(requests) {
                streamsRepository.setLastGift(streamId, it)
            }
        )
    }

    override fun requestStreamList(type: StreamListType, reset: Boolean) {
        if (reset) {
            listRequestsDisposables[type]?.dispose()
            // The flag is set to true before the list is cleared, so the next pagination call
            // after a reset is not blocked by a stale false.
            streamsRepository.setStreamListHasMore(type, true)
            streamsRepository.deleteStreamsList(type)
            if (type == StreamListType.REGION) {
                // Only the region list has distance info, so only its reset restores the default.
                streamsRepository.storeLastDistanceInfo(DEFAULT_DISTANCE_INFO)
            }
        }
        // A live request for this type means a page is still loading, so the call is dropped to
        // avoid duplicate pages. On reset the old request was disposed at line 75, so a fresh one
        // always starts.
        if (listRequestsDisposables[type]?.isDisposed == false) {
            return
        }
        // Reads the has-more flag once. A reset skips the flag check, and the boolean the request
        // returns becomes the new flag.
        listRequestsDisposables[type] = streamsRepository.getStreamListHasMore(type)
            .firstElement()
            .filter { hasMore -> reset || hasMore }
            .flatMap { streamsRepository.requestStreamList(type, reset) }
            .subscribeOnIO()
            .subscribeWithLogError { streamsRepository.setStreamListHasMore(type, it) }
    }

    override fun requestStreamingAccessState() {
        streamsRepository.requestStreamingAccessState()
    }

    override fun resetStreamViewingInfo() {
        streamsRepository.setStreamViewingInfo(StreamViewingInfo())
    }

    override fun resetStreamingController() {
        streamsRepository.setStreamViewingEventsProcessor(BehaviorProcessor.create())
    }

    override fun resetStreamingInfo() {
        streamsRepository.setStreamingInfo(StreamingInfo())
    }

    override fun resumeStreamingController(startStreamAction: () -> Unit) {
        // A local copy lets the null check smart-cast and keeps every branch on the same instance.
        val streamingController = streamingController
        when {
            streamingController == null -> startStreamAction()
            !streamingController.settings.started.get() -> StreamingController.logger.log(2, "Not started!")
            // compareAndSet makes sure each pending resume is handled once, even with concurrent
            // callers. If the controller is started but has no pending resume, nothing happens.
            streamingController.settings.pendingResume.compareAndSet(true, false) ->
                streamingController.settings.stopSession.onNext(ControllerStopEvent(false), null)
        }
    }

    override fun sendComplaintOnCommentator(complaint: ComplaintOnCommentator) {
        streamsRepository.sendComplaintOnCommentator(complaint)
    }

    override fun sendTtsToViewers(ttsMessage: StreamChatMessage) {
        ttsMessage.apply {
            val event = StreamCustomEventMessage.TtsMessageEvent(
                System.currentTimeMillis(),
                StreamCommentType.TEXT_TO_SPEECH.type,
                userId,
                "\"$text\"",
                ttsId,
                diamondAmount
            )
            // Parsing the event string with JSONObject throws JSONException on malformed text, so
            // nothing is sent in that case.
            getStreamingController(true).send(JSONObject(event.toString()).toString())
        }
    }

    override fun sendVipJoinedChatZennoNiaEvent(userId: Long, photoId: Long, nick: String, sex: Boolean, vipLevelCode: Long, isModerator: Boolean) {
        val event = StreamCustomEventMessage.VipJoinChatMessageEvent(
            StreamCommentType.VIP_JOINED_CHAT.type,
            userId,
            photoId,
            nick,
            vipLevelCode,
            if (sex) 1L else 0L,
            isModerator
        )
        getStreamingController(true).send(JSONObject(event.toString()).toString())
    }

    override fun sendVipJoinedZennoNiaEvent(userId: Long, photoId: Long, sex: Boolean, nick: String, vipLevelCode: Long) {
        val event = StreamCustomEventMessage.VipJoinMessageEvent(
            StreamCommentType.VIP_JOINED.type,
            userId,
            photoId,
            nick,
            if (sex) 1L else 0L,
            vipLevelCode
        )
        getStreamingController(true).send(JSONObject(event.toString()).toString())
        JSONObject(event.toString()).toString()
    }

    override fun setFrontCamera(isUseFrontCamera: Boolean) {
        // With no controller or no settings this is a no-op.
        streamingController?.settings?.apply {
            useFrontCamera = isUseFrontCamera
            update()
        }
    }

    override fun setInternalEvent(event: StreamingInternalEvents) {
        streamsRepository.internalEventsProcessor.onNext(event)
    }

    override fun setMicrophoneActive(active: Boolean) {
        streamingController?.settings?.also {
            it.microphoneActive = active
        }
    }

    override fun setStreamInfoList(list: List<StreamInfo>) {
        streamsRepository.setStreamInfoList(list)
    }

    override fun setStreamPaid(streamId: Long, streamPaid: VideoStreamPaid) {
        streamsRepository.setStreamPaid(streamId, streamPaid)
    }

    override fun setStreamPaidRatingElement(streamId: Long, paidRatingElement: VideoStreamPaidRatingElement) {
        streamsRepository.setStreamPaidRatingElement(streamId, paidRatingElement)
    }

    override fun setStreamState(state: StreamStates, reason: String) {
        val previousState: StreamStates? = streamsRepository.streamStateProcessor.value
        Objects.toString(state)
        Objects.toString(previousState)
        // An error state that follows another error is not emitted, and nothing is emitted once a
        // fatal error is current. The first error after a non-error state still goes through.
        if (previousState?.isErrorState() == true && state.isErrorState() ||
            previousState?.isFatalErrorState() == true
        ) {
            CrashCollector.logException(Throwable("Stream Error State, reason: $reason"))
            return
        }
        streamsRepository.streamStateProcessor.onNext(state)
    }

    override fun setStreamViewingInfo(info: StreamViewingInfo) {
        streamsRepository.setStreamViewingInfo(info)
    }

    override fun setStreamerDelegate(delegate: StreamingDelegate) {
        streamsRepository.setStreamingDelegate(delegate)
    }

    override fun setSubscribersBeforeStream(subscribersCount: Long) {
        streamsRepository.setSubscribersBeforeStream(subscribersCount)
    }

    override fun setSubscriptionState(userId: Long, enabled: Boolean) {
        // The local subscribe state is updated before the server answers. If the server reports
        // failure, it is rolled back to the server's subscribed value.
        userUseCases.setSubscribeState(userId, enabled, false)
        requests.add(streamsRepository.setSubscriptionState(userId, enabled)
            .filter { !it.success }
            .map { it.subscribed }
            .subscribeOnIO()
            .subscribeWithLogError { userUseCases.setSubscribeState(userId, it, false) }
        )
    }

    override fun setTtsState(ttsState: TtsState) {
        streamsRepository.setTtsState(ttsState)
    }

    override fun stopListenStreamUpdates(streamId: Long) {
        // Unknown stream ids are ignored. The helper is cleared before it is dropped from the map.
        listenStreamUpdatesDisposable[streamId]?.dispose()
        listenMinTtsPriceDisposable[streamId]?.dispose()
        likesHelpers[streamId]?.clear()
        likesHelpers.remove(streamId)
    }

    override fun stopStreamingController(byStreamer: Boolean) {
        val streamingController = streamingController
        if (streamingController != null) {
            streamingController.settings.stop(SessionEndReason.USER)
            streamingController.sessionEvents.finish(SessionEndReason.USER)
            streamingController.listener = null
            // Completed goals are removed only when the streamer ended the stream, not when a
            // viewer leaves.
            if (byStreamer) streamingGoalsUseCases.removeCompletedStreamingGoalOnStreamEnd()
        }
        // The reference is cleared even if it was already null, so repeated calls are harmless.
        this.streamingController = null
        // This goes through the error guard in setStreamState, so the reset is dropped if the
        // current state is a fatal error.
        setStreamState(StreamStates.WAITING_PERMISSIONS, "")
    }
}
