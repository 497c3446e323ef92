// Stand-in for the RTC streaming engine's session state (package rtcevents, not in the tree and served
// nowhere): the states the app's handlers tell apart.
package rtcevents;

public enum SessionState {
    IDLE,
    STREAM_CONNECTING,
    CALL_CONNECTING,
    IN_CALL,
    CALL_RECONNECTING
}
