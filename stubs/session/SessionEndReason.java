// Stand-in for the RTC streaming engine's session end reasons (package session, not in the tree
// and served nowhere): the reasons the viewer's handler (ViewerRTCEventHandler) tells apart.
package session;

public enum SessionEndReason {
    LOCK_USER,
    LOCK_USER_UNTIL_TRANSACTION_COMPLETED,
    DO_NOT_SHOW_REJECT,
    MUST_BE_UNAVAILABLE_WITHOUT_EXIT_FROM_APP,
    ROOM_IS_FULL,
    USER_LEFT_ROOM,
    OUT_OF_CREDITS,
    END_AFTER_ALLOWED_COUNT,
    FROM_VIEWER,
    BROADCASTER_FINISHED_STREAM,
    CANCELED_CALL_IN_TIME,
    WE_COULD_NOT_RECONNECT
}
