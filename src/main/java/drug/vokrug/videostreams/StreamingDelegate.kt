/*
 * Turns the RTC library's listener callbacks into calls on four lambda properties that the owner
 * assigns. Connection loss, restoration and the first rendered frames are forwarded unchanged.
 * Session-end reasons are sorted into three StreamStates (library error, finished by the library,
 * or violation) and passed on with a text naming the reason. State, channel, user-event and debug
 * callbacks are accepted and ignored.
 */
package drug.vokrug.videostreams

import rtcevents.RtcEventListener
import rtc.SessionState
import sessionend.SessionEndReason
import zennonia.services.config.ChannelType
import zennonia.streams.packets.UserEventType
import org.json.JSONObject

class StreamingDelegate : RtcEventListener {

    companion object {
        const val STAT_TAG = "streaming"
    }

    /**
     * The four callback properties are lateinit with no default, so each must be assigned before
     * its event arrives; calling an unassigned one throws UninitializedPropertyAccessException.
     */
    lateinit var onConnectionLostFunc: (() -> Unit)

    lateinit var onConnectionRestoreFunc: (() -> Unit)

    lateinit var onSessionDidEndFunc: ((state: StreamStates, reason: String) -> Unit)

    lateinit var onSessionStartToRenderFramesFunc: (() -> Unit)

    override fun onSessionStateChanged(sessionState: SessionState?) {
    }

    override fun onConnectionLost() {
        onConnectionLostFunc()
    }

    override fun onConnectionRestored() {
        onConnectionRestoreFunc()
    }

    override fun onSessionDidEnd(endReason: SessionEndReason?) {
        // A null end reason calls nothing. The when is assigned to a value, so it must cover every
        // SessionEndReason, and a new reason will not compile until it is put in a branch.
        endReason?.let { reason ->
            val curState = when (reason) {
                SessionEndReason.UNKNOWN,
                SessionEndReason.AUDIO_NOT_AVAILABLE,
                SessionEndReason.MEDIA_SERVER_CONNECTION_FAILED,
                SessionEndReason.MEDIA_SERVER_GENERAL_ERROR,
                SessionEndReason.PEER_CONNECTION_NOT_ESTABLISHED,
                SessionEndReason.MEDIA_SERVER_FATAL_ERROR,
                SessionEndReason.INTERNAL_ERROR -> {
                    onSessionDidEndFunc(
                        StreamStates.STREAM_ERROR_LIB,
                        "get end reason $reason"
                    )
                }
                // For example, PEER_DISCONNECTED gives STREAM_FINISHED_BY_LIB, with the reason
                // appended to "get end reason ".
                SessionEndReason.LOCAL_DISCONNECTED_BY_PEER,
                SessionEndReason.LOCAL_CALL_DISMISSED,
                SessionEndReason.PEER_DISCONNECTED,
                SessionEndReason.PEER_CANCELED_CALL -> {
                    onSessionDidEndFunc(
                        StreamStates.STREAM_FINISHED_BY_LIB,
                        "get end reason $reason"
                    )
                }
                SessionEndReason.USER_VIOLATION -> {
                    onSessionDidEndFunc(
                        StreamStates.STREAM_ERROR_VIOLATION_LIB,
                        "get end reason $reason"
                    )

                }
            }
        }
    }

    override fun onSessionStartToRenderFrames() {
        onSessionStartToRenderFramesFunc()
    }

    override fun onStreamChannelChanged(type: ChannelType?) {
    }

    override fun onUserEventReceived(userId: Long, eventType: UserEventType?, event: JSONObject?) {
    }

    override fun onStreamDebugDataChanged(debugInfo: String?) {
    }
}
