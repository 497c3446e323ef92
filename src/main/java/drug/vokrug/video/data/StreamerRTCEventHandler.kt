/*
 * Translates broadcaster-side streaming callbacks into RtcEventTypes values on the inherited
 * eventsProcessor, so subscribers read one event feed whichever callback fired. Session end and
 * connection loss are also sent to statistics as "handler_"-prefixed reasons under the streaming
 * mode. A started or resumed stream, first rendered frame and restored connection all emit
 * JOIN_CHANNEL.
 */
package drug.vokrug.video.data

import android.util.Log
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.toStatString
import drug.vokrug.video.RtcEventTypes
import org.json.JSONObject
import zennonia.controller.StreamingController
import zennonia.services.StreamingSession
import zennonia.streams.packets.UserEventType

class StreamerRTCEventHandler() : RTCEventHandler() {
    override fun onSessionDidEnd(endReason: StreamingSession.EndReason?) {
        Log.d(TAG, "onSessionDidEnd $endReason")
        // A null end reason is still reported, as "handler_null", but emits no event below.
        UnifyStatistics.clientStreamCloseReason(MODE, "handler_${endReason?.toStatString() ?: "null"}")
        endReason?.let {
            when (it) {
                // Ordinary endings from stream end, user, server or disconnect emit
                // STREAM_FINISHED.
                StreamingSession.EndReason.END_OF_STREAM,
                StreamingSession.EndReason.USER,
                StreamingSession.EndReason.SERVER,
                StreamingSession.EndReason.DISCONNECT ->
                    eventsProcessor.onNext(RtcEventTypes.STREAM_FINISHED)
                // Codec, camera, hardware, network, unsupported, unknown and exception endings all
                // collapse into the generic ERROR event.
                StreamingSession.EndReason.NO_CODEC,
                StreamingSession.EndReason.NO_CAMERA,
                StreamingSession.EndReason.HARDWARE_ERROR,
                StreamingSession.EndReason.UNKNOWN,
                StreamingSession.EndReason.SLOW_NETWORK,
                StreamingSession.EndReason.UNSUPPORTED,
                StreamingSession.EndReason.EXCEPTION ->
                    eventsProcessor.onNext(RtcEventTypes.ERROR)
                // A violation gets its own event type so subscribers can tell it apart from a
                // generic error.
                StreamingSession.EndReason.VIOLATION ->
                    eventsProcessor.onNext(RtcEventTypes.STREAM_ERROR_VIOLATION_REASON)
            }
        }
    }

    override fun onSessionStateChanged(sessionState: StreamingController.WatchState?) {
        Log.d(TAG, "onSessionStateChanged $sessionState")
        sessionState?.let {
            // Both CONNECTING and EOF count as lost connection; other states, and null, emit
            // nothing.
            when (sessionState) {
                StreamingController.WatchState.CONNECTING,
                StreamingController.WatchState.EOF ->
                    eventsProcessor.onNext(RtcEventTypes.CONNECTION_LOST)
                StreamingController.WatchState.PLAYING->
                    eventsProcessor.onNext(RtcEventTypes.JOIN_CHANNEL)
                else -> {}
            }
        }
    }

    override fun onUserEventReceived(userId: Long, eventType: UserEventType, event: JSONObject) {
        Log.d(TAG, "onUserEventReceived: $event user:$userId eventType:$eventType")
        when (eventType) {
            UserEventType.PAUSE -> eventsProcessor.onNext(RtcEventTypes.STREAM_PAUSED)
            // RESUME reuses JOIN_CHANNEL; user events other than PAUSE and RESUME are ignored.
            UserEventType.RESUME -> eventsProcessor.onNext(RtcEventTypes.JOIN_CHANNEL)
            else -> {}
        }
    }

    override fun onSessionStartToRenderFrames() {
        Log.d(TAG, "onSessionStartToRenderFrames")
        // CAMERA_READY goes first so that JOIN_CHANNEL is the value a late subscriber replays.
        eventsProcessor.onNext(RtcEventTypes.CAMERA_READY)
        eventsProcessor.onNext(RtcEventTypes.JOIN_CHANNEL)
    }

    override fun onConnectionLost() {
        Log.d(TAG, "onConnectionLost")
        UnifyStatistics.clientStreamCloseReason(MODE, "handler_connection_lost")
        eventsProcessor.onNext(RtcEventTypes.CONNECTION_LOST)
    }

    override fun onConnectionRestored() {
        Log.d(TAG, "onConnectionRestored")
        eventsProcessor.onNext(RtcEventTypes.JOIN_CHANNEL)
    }

    companion object {
        /**
         * Mode label sent with each close reason this handler reports.
         */
        private const val MODE = "streaming"
    }
}
