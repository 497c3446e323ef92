// Stand-in for the RTC streaming engine's session state (package rtc, not in the tree and served
// nowhere): the states the app's handlers tell apart.
package rtc;

public enum SessionState {
    IDLE,
    STREAM_CONNECTING,
    CALL_CONNECTING,
    IN_CALL,
    CALL_RECONNECTING
}
