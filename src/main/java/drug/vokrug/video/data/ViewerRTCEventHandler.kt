/*
 * Turns a viewer's RTC session callbacks into calls on function properties that callers assign,
 * mapping session end reasons, connection changes and session states to RtcEventTypes values. The
 * callbacks must be assigned before the listener fires, because reading an unset lateinit property
 * throws UninitializedPropertyAccessException. Session ends and connection losses also log a close
 * reason to statistics, using the stream id read from the provider when the callback fires.
 */
package drug.vokrug.video.data

import zennonia.services.config.ChannelType
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.toStatString
import drug.vokrug.videostreams.RtcEventTypes
import zennonia.streams.packets.UserEventType
import org.json.JSONObject
import rtc.RtcEventListener
import rtc.SessionState
import session.SessionEndReason

class ViewerRTCEventHandler(
    val streamIdProvider: () -> Long
) : RtcEventListener {

    lateinit var onConnectionLostFunc: (RtcEventTypes) -> Unit
    lateinit var onConnectionRestoreFunc: (RtcEventTypes) -> Unit
    lateinit var onUserEventReceivedFunc: (userId: Long, eventType: UserEventType, event: JSONObject) -> Unit
    lateinit var onSessionDidEndFunc: (RtcEventTypes) -> Unit
    lateinit var onSessionStartToRenderFramesFunc: (RtcEventTypes) -> Unit
    lateinit var onSessionStateChangedFunc: (RtcEventTypes) -> Unit

    override fun onSessionDidEnd(endReason: SessionEndReason?) {
        // The close reason is logged before the switch, so ignored reasons are recorded too; a
        // null reason makes the string template produce "handler_null".
        UnifyStatistics.clientStreamCloseReason(streamIdProvider().toString(), MODE, "handler_${endReason?.toStatString()}")
        when (endReason) {
            null -> Unit
            SessionEndReason.LOCK_USER,
            SessionEndReason.LOCK_USER_UNTIL_TRANSACTION_COMPLETED,
            SessionEndReason.DO_NOT_SHOW_REJECT,
            SessionEndReason.MUST_BE_UNAVAILABLE_WITHOUT_EXIT_FROM_APP,
            SessionEndReason.ROOM_IS_FULL,
            SessionEndReason.USER_LEFT_ROOM,
            SessionEndReason.OUT_OF_CREDITS -> onSessionDidEndFunc(RtcEventTypes.ERROR)
            // This reason is logged above but does not call the end callback.
            SessionEndReason.END_AFTER_ALLOWED_COUNT -> Unit
            SessionEndReason.FROM_VIEWER,
            SessionEndReason.BROADCASTER_FINISHED_STREAM -> onSessionDidEndFunc(RtcEventTypes.STREAM_FINISHED)
            SessionEndReason.CANCELED_CALL_IN_TIME -> onSessionDidEndFunc(RtcEventTypes.DISCONNECT)
            SessionEndReason.WE_COULD_NOT_RECONNECT -> onSessionDidEndFunc(RtcEventTypes.STREAM_ERROR_VIOLATION_REASON)
        }
    }

    override fun onConnectionLost() {
        UnifyStatistics.clientStreamCloseReason(streamIdProvider().toString(), MODE, "handler_connection_lost")
        onConnectionLostFunc.invoke(RtcEventTypes.CONNECTION_LOST)
    }
    /**
     * A restored connection and the first rendered frames both report JOIN_CHANNEL, but each goes
     * through its own callback.
     */
    override fun onConnectionRestored() { onConnectionRestoreFunc.invoke(RtcEventTypes.JOIN_CHANNEL) }
    override fun onSessionStartToRenderFrames() { onSessionStartToRenderFramesFunc.invoke(RtcEventTypes.JOIN_CHANNEL) }
    override fun onSessionStateChanged(sessionState: SessionState?) {
        // Only IN_CALL and CALL_RECONNECTING reach the callback, and reconnecting is reported as
        // LEAVE_CHANNEL.
        when (sessionState) {
            null,
            SessionState.IDLE,
            SessionState.STREAM_CONNECTING,
            SessionState.CALL_CONNECTING -> Unit
            SessionState.IN_CALL -> onSessionStateChangedFunc(RtcEventTypes.JOIN_CHANNEL)
            SessionState.CALL_RECONNECTING -> onSessionStateChangedFunc(RtcEventTypes.LEAVE_CHANNEL)
        }
    }
    override fun onUserEventReceived(userId: Long, eventType: UserEventType, event: JSONObject) {
        onUserEventReceivedFunc.invoke(userId, eventType, event)
    }
    /**
     * Debug text and channel changes are ignored.
     */
    override fun onStreamDebugDataChanged(text: String?) {}
    override fun onStreamChannelChanged(channelType: ChannelType?) {}

    companion object {
        private const val MODE = "view"
        private const val TAG = "STREAMS_HANDLER"
    }
}
