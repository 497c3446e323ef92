/*
 * Adapts StreamingController callbacks into function properties that the owner assigns. It maps
 * each session end reason to one of three StreamStates and passes it on with a text reason. It
 * forwards connection loss, connection restore and the first rendered frames unchanged. All other
 * callbacks do nothing. Every lateinit function must be assigned before the controller fires its
 * callback, or Kotlin throws UninitializedPropertyAccessException.
 */
package drug.vokrug.video.presentation.streaming

import android.util.Log

import drug.vokrug.videostreams.StreamStates

import org.json.JSONObject

import zennonia.controller.StreamingController
import zennonia.services.StreamingSession
import zennonia.services.config.ChannelType
import zennonia.streams.packets.UserEventType

internal class StreamerDelegate : StreamingController.Delegate {
    /**
     * Called with the mapped stream state and a message that embeds the library's end reason.
     */
    lateinit var onSessionDidEndFunc: (
        newState: StreamStates?,
        reason: String?
    ) -> Unit
    lateinit var onConnectionRestoreFunc: () -> Unit
    lateinit var onConnectionLostFunc: () -> Unit
    lateinit var onSessionStartToRenderFramesFunc: () -> Unit

    override fun onSessionStateChanged(sessionState: StreamingController.WatchState?) {
    }

    override fun onSessionDidEnd(endReason: StreamingSession.EndReason?) {
        // Logs every end reason at error level, including a null one.
        Log.e("DD", "onSessionDidEnd $endReason")
        when (endReason) {
            // Codec, camera, hardware, network, unsupported, exception and unknown reasons are all
            // reported as STREAM_ERROR_LIB.
            StreamingSession.EndReason.NO_CODEC,
            StreamingSession.EndReason.NO_CAMERA,
            StreamingSession.EndReason.HARDWARE_ERROR,
            StreamingSession.EndReason.UNKNOWN,
            StreamingSession.EndReason.SLOW_NETWORK,
            StreamingSession.EndReason.UNSUPPORTED,
            StreamingSession.EndReason.EXCEPTION
            -> {
                onSessionDidEndFunc(
                    StreamStates.STREAM_ERROR_LIB,
                    "get end reason $endReason"
                )
            }
            // Ordinary endings from the user, the server, a disconnect or the end of the stream
            // are reported as STREAM_FINISHED_BY_LIB.
            StreamingSession.EndReason.END_OF_STREAM,
            StreamingSession.EndReason.USER,
            StreamingSession.EndReason.SERVER,
            StreamingSession.EndReason.DISCONNECT
            -> {
                onSessionDidEndFunc(
                    StreamStates.STREAM_FINISHED_BY_LIB,
                    "get end reason $endReason"
                )
            }
            // A violation gets its own state so the owner can handle it separately from errors and
            // normal ends.
            StreamingSession.EndReason.VIOLATION -> {
                onSessionDidEndFunc(
                    StreamStates.STREAM_ERROR_VIOLATION_LIB,
                    "get end reason $endReason"
                )
            }
            // A null reason is logged but no callback is invoked.
            null -> Unit
        }
    }

    override fun onStreamChannelChanged(channelType: ChannelType?) {
    }

    override fun onUserEventReceived(
        userId: Long,
        eventType: UserEventType?,
        event: JSONObject?
    ) {
    }

    override fun onStreamDebugDataChanged(debugInfo: String?) {
    }

    override fun onConnectionRestored() {
        onConnectionRestoreFunc()
    }

    override fun onConnectionLost() {
        onConnectionLostFunc()
    }

    override fun onSessionStartToRenderFrames() {
        onSessionStartToRenderFramesFunc()
    }
}
