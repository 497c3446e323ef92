// Stand-in for the RTC streaming engine's session end reasons (package sessionend, not in the tree
// and served nowhere): the reasons the streamer's delegate (videostreams.StreamingDelegate) tells
// apart.
package sessionend;

public enum SessionEndReason {
    UNKNOWN,
    AUDIO_NOT_AVAILABLE,
    MEDIA_SERVER_CONNECTION_FAILED,
    MEDIA_SERVER_GENERAL_ERROR,
    PEER_CONNECTION_NOT_ESTABLISHED,
    MEDIA_SERVER_FATAL_ERROR,
    INTERNAL_ERROR,
    LOCAL_DISCONNECTED_BY_PEER,
    LOCAL_CALL_DISMISSED,
    PEER_DISCONNECTED,
    PEER_CANCELED_CALL,
    USER_VIOLATION
}
