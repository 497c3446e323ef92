/*
 * Both extension functions wrap a listener in a StreamingController.Delegate; one takes the rtc
 * listener and the other the rtcevents listener. Each callback runs at once on the engine's
 * calling thread with the same arguments, apart from the state and the end reason. Both functions
 * map watch states the same way. They differ in end reasons: the rtc form uses a coarse
 * session.SessionEndReason, and the rtcevents form uses the finer sessionend.SessionEndReason.
 */
package drug.vokrug.video.domain

import org.json.JSONObject
import zennonia.controller.StreamingController
import zennonia.services.StreamingSession
import zennonia.services.config.ChannelType
import zennonia.streams.packets.UserEventType

/**
 * The zennonia engine reports to a StreamingController.Delegate; the app's handlers (the viewer's
 * ViewerRTCEventHandler, the streamer's StreamingDelegate) listen in the RtcEventListener form.
 * These adapters pass each engine callback on to the handler, with the engine's watch states and
 * end reasons turned into the handler's session states and end reasons.
 */
internal fun rtc.RtcEventListener.asControllerDelegate(): StreamingController.Delegate {
    // `this` is captured first because, inside the object expression, `this` would mean the
    // delegate and not the listener.
    val listener = this
    return object : StreamingController.Delegate {
        override fun onSessionStartToRenderFrames() = listener.onSessionStartToRenderFrames()
        override fun onStreamChannelChanged(channelType: ChannelType) = listener.onStreamChannelChanged(channelType)
        override fun onUserEventReceived(userId: Long, eventType: UserEventType, payload: JSONObject) =
            listener.onUserEventReceived(userId, eventType, payload)
        /**
         * The when has no else branch, so it must name every WatchState. A new engine state needs
         * a case here and in the function below.
         */
        override fun onSessionStateChanged(newState: StreamingController.WatchState) =
            listener.onSessionStateChanged(
                when (newState) {
                    StreamingController.WatchState.CONNECTING -> rtc.SessionState.STREAM_CONNECTING
                    // Buffering still counts as connecting. Only PLAYING reports IN_CALL, so a
                    // stream goes STREAM_CONNECTING, then CALL_CONNECTING, then IN_CALL.
                    StreamingController.WatchState.FILLING_BUFFER -> rtc.SessionState.CALL_CONNECTING
                    StreamingController.WatchState.PLAYING -> rtc.SessionState.IN_CALL
                    // A finished stream and an ended session both return the handler to IDLE.
                    StreamingController.WatchState.EOF,
                    StreamingController.WatchState.END -> rtc.SessionState.IDLE
                }
            )
        override fun onStreamDebugDataChanged(debugString: String) = listener.onStreamDebugDataChanged(debugString)
        override fun onSessionDidEnd(reason: StreamingSession.EndReason) =
            listener.onSessionDidEnd(
                when (reason) {
                    // The viewer left by itself
                    StreamingSession.EndReason.USER -> session.SessionEndReason.FROM_VIEWER
                    // Only three reasons get their own value. DISCONNECT, SERVER, SLOW_NETWORK,
                    // UNKNOWN and any other reason all reach the else branch as
                    // WE_COULD_NOT_RECONNECT.
                    StreamingSession.EndReason.END_OF_STREAM -> session.SessionEndReason.BROADCASTER_FINISHED_STREAM
                    StreamingSession.EndReason.VIOLATION -> session.SessionEndReason.LOCK_USER
                    else -> session.SessionEndReason.WE_COULD_NOT_RECONNECT
                }
            )
        /**
         * Connection loss and restore carry no data and are forwarded unchanged.
         */
        override fun onConnectionLost() = listener.onConnectionLost()
        override fun onConnectionRestored() = listener.onConnectionRestored()
    }
}

/**
 * This form maps session states to the same rtc.SessionState values as the function above, so a
 * change to the state mapping belongs in both.
 */
internal fun rtcevents.RtcEventListener.asControllerDelegate(): StreamingController.Delegate {
    val listener = this
    return object : StreamingController.Delegate {
        override fun onSessionStartToRenderFrames() = listener.onSessionStartToRenderFrames()
        override fun onStreamChannelChanged(channelType: ChannelType) = listener.onStreamChannelChanged(channelType)
        override fun onUserEventReceived(userId: Long, eventType: UserEventType, payload: JSONObject) =
            listener.onUserEventReceived(userId, eventType, payload)
        override fun onSessionStateChanged(newState: StreamingController.WatchState) =
            listener.onSessionStateChanged(
                when (newState) {
                    StreamingController.WatchState.CONNECTING -> rtc.SessionState.STREAM_CONNECTING
                    StreamingController.WatchState.FILLING_BUFFER -> rtc.SessionState.CALL_CONNECTING
                    StreamingController.WatchState.PLAYING -> rtc.SessionState.IN_CALL
                    StreamingController.WatchState.EOF,
                    StreamingController.WatchState.END -> rtc.SessionState.IDLE
                }
            )
        override fun onStreamDebugDataChanged(debugString: String) = listener.onStreamDebugDataChanged(debugString)
        /**
         * Each known engine reason has its own value. Only reasons not listed, if the enum has
         * any, reach INTERNAL_ERROR.
         */
        override fun onSessionDidEnd(reason: StreamingSession.EndReason) =
            listener.onSessionDidEnd(
                when (reason) {
                    StreamingSession.EndReason.UNKNOWN -> sessionend.SessionEndReason.UNKNOWN
                    // The streamer closed the stream by itself
                    StreamingSession.EndReason.USER -> sessionend.SessionEndReason.LOCAL_CALL_DISMISSED
                    // A normal end of stream and a dropped connection are reported alike, as
                    // PEER_DISCONNECTED.
                    StreamingSession.EndReason.END_OF_STREAM,
                    StreamingSession.EndReason.DISCONNECT -> sessionend.SessionEndReason.PEER_DISCONNECTED
                    StreamingSession.EndReason.VIOLATION -> sessionend.SessionEndReason.USER_VIOLATION
                    StreamingSession.EndReason.SERVER -> sessionend.SessionEndReason.MEDIA_SERVER_GENERAL_ERROR
                    // A slow network is reported as a media server connection failure, apart from
                    // the general SERVER error.
                    StreamingSession.EndReason.SLOW_NETWORK -> sessionend.SessionEndReason.MEDIA_SERVER_CONNECTION_FAILED
                    else -> sessionend.SessionEndReason.INTERNAL_ERROR
                }
            )
        override fun onConnectionLost() = listener.onConnectionLost()
        override fun onConnectionRestored() = listener.onConnectionRestored()
    }
}
