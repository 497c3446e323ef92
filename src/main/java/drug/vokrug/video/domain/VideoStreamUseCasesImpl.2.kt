package drug.vokrug.video.domain

import android.util.Log
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.toStatString
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.ViewerRTCEventHandler
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.RtcEventTypes
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamingDelegate
import drug.vokrug.videostreams.StreamingInternalEvents
import drug.vokrug.videostreams.StreamingTypes
import javax.inject.Inject
import zennonia.controller.StreamingController

@UserScope
class VideoStreamUseCasesImpl @Inject constructor(
    private val streamsRepository: IVideoStreamRepository,
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases
) : IVideoStreamUseCases, IDestroyable {

    private val likesHelpers = HashMap<Long, LikesHelper>()

    /**
     * 0 stands for "no stream being viewed".
     */
    private fun getCurrentStreamId(): Long = streamsRepository.getStreamViewingInfoFlow().value?.streamId ?: 0L

    /**
     * A reset ignores the stored list. A missing stored list is treated as an empty one.
     */
    private fun getCurrentStreamsList(reset: Boolean, type: StreamListType) =
        if (reset)
            io.reactivex.Maybe.just(emptyList<Long>())
        else
            streamsRepository.getStreamIdsListMaybe(type).switchIfEmpty(io.reactivex.Maybe.just(emptyList<Long>()))

    /**
     * Non-private streams always allow joining. A private one allows it only while viewers are
     * below the config limit: with a limit of 10, 9 viewers passes and 10 does not.
     */
    private fun getJoiningAllowedMaybe(streamId: Long) =
        getStreamInfoMaybe(streamId).map { streamInfo ->
            streamInfo.type != StreamingTypes.PRIVATE.value ||
                streamInfo.viewersCount < getStreamingConfig().privateStreamViewersLimit
        }

    /**
     * One helper per stream id, created on first request and kept in the map afterwards.
     */
    private fun getLikesHelper(streamId: Long): LikesHelper =
        likesHelpers.getOrPut(streamId) { LikesHelper() }

    /**
     * One unknown name makes the whole list fall back to the default, not just that entry. A null
     * list also gives the default.
     */
    private fun getStreamListType(list: List<String>?): List<StreamListType> =
        try {
            list?.map { StreamListType.valueOf(it) } ?: DEFAULT_STREAMS_LIST
        } catch (e: IllegalArgumentException) {
            DEFAULT_STREAMS_LIST
        }

    private fun getStreamViewingControllerDelegate(): ViewerRTCEventHandler =
        ViewerRTCEventHandler { getCurrentStreamId() }.apply {
            onSessionDidEndFunc = streamsRepository.getStreamViewingEventsProcessor()::onNext
            // Only states reported while viewing is paused or the connection is lost get
            // forwarded, plus LEAVE_CHANNEL at any time. Every other state change is dropped.
            onSessionStateChangedFunc = { state: RtcEventTypes ->
                val currentState = streamsRepository.getStreamViewingEventsProcessor().value
                if (currentState in arrayOf(RtcEventTypes.STREAM_PAUSED, RtcEventTypes.CONNECTION_LOST) ||
                    state == RtcEventTypes.LEAVE_CHANNEL
                ) {
                    streamsRepository.getStreamViewingEventsProcessor().onNext(state)
                }
            }
            onSessionStartToRenderFramesFunc = streamsRepository.getStreamViewingEventsProcessor()::onNext
            onConnectionLostFunc = streamsRepository.getStreamViewingEventsProcessor()::onNext
            onConnectionRestoreFunc = streamsRepository.getStreamViewingEventsProcessor()::onNext
            onUserEventReceivedFunc = { _, eventType, event ->
                // dispatched by the position of the event type in its enum
                when (eventType.ordinal) {
                    // Ordinals not listed here are ignored. Reordering the enum changes which
                    // branch runs.
                    3 -> streamsRepository.getStreamViewingEventsProcessor().onNext(RtcEventTypes.STREAM_PAUSED)
                    4 -> streamsRepository.getStreamViewingEventsProcessor().onNext(RtcEventTypes.JOIN_CHANNEL)
                    6 -> processCustomZennoNiaEvent(event)
                }
            }
        }

    private fun getStreamerSexIsMaleFlow(streamId: Long) =
        getStreamInfoFlow(streamId).map { streamInfo ->
            streamInfo.streamersIds.firstOrNull()?.let { userUseCases.getSharedUser(it)?.sex }
        }

    private fun getStreamerSexIsMaleMaybe(streamId: Long) =
        getStreamInfoMaybe(streamId).flatMap { streamInfo ->
            val sex = streamInfo.streamersIds.firstOrNull()?.let { userUseCases.getSharedUser(it)?.sex }
            // A stream with no streamers, or a first streamer without a known sex, completes empty
            // instead of emitting.
            if (sex == null) io.reactivex.Maybe.empty<Boolean>() else io.reactivex.Maybe.just(sex)
        }

    /**
     * A missing config falls back to a default StreamingConfig.
     */
    private fun getStreamingConfig(): StreamingConfig =
        configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()

    /**
     * Null when the stored instance is not a StreamingController.
     */
    fun getStreamingController(): StreamingController? =
        streamsRepository.getStreamingControllerInstance() as? StreamingController

    private fun getStreamingControllerDelegate(): StreamingDelegate =
        StreamingDelegate().apply {
            // The close reason is reported with the current stream id before the state changes.
            onSessionDidEndFunc = { state, reason ->
                UnifyStatistics.clientStreamCloseReason(
                    getCurrentStreamId().toString(),
                    "streaming",
                    "handler_" + state.toStatString()
                )
                setStreamState(state, reason)
            }
            onConnectionRestoreFunc = {
                setInternalEvent(StreamingInternalEvents.CONNECTION_RESTORED)
            }
            onConnectionLostFunc = {
                Log.e("STREAMING_DD", "onConnectionLost")
                UnifyStatistics.clientStreamCloseReason(
                    getCurrentStreamId().toString(),
                    "streaming",
                    "handler_connection_lost"
                )
                setInternalEvent(StreamingInternalEvents.CONNECTION_LOST)
            }
            onSessionStartToRenderFramesFunc = {
                Log.e("STREAMING_DD", "onSessionStartToRenderFrames")
                setInternalEvent(StreamingInternalEvents.START_RENDERING)
            }
            setStreamerDelegate(this)
        }
}
