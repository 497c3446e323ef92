package zennonia.services.downloaders.sockets;

/**
 * The part a peer takes in a stream: the streamer, a guest who streams beside it, or a watcher.
 * The byte values are the wire codes of JoinRequest and JoinResponse; unmapped codes decode as
 * WATCHER.
 */
public enum PeerRole {
    WATCHER(0),
    STREAMER(1),
    GUEST(2),
    ;

    public final int value;

    PeerRole(int value) {
        this.value = value;
    }

    /**
     * Any unmapped code, negative ones included, becomes WATCHER instead of an error.
     */
    public static PeerRole from(int value) {
        for (PeerRole role : values()) {
            if (role.value == value) {
                return role;
            }
        }
        return WATCHER;
    }
}
