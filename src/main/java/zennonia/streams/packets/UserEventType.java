package zennonia.streams.packets;

/**
 * The kind of a user event carried by an EventPacket: the streamer paused or resumed the stream, or
 * a custom event with a JSON payload. The byte values are the wire codes; unmapped codes decode as
 * UNKNOWN.
 */
public enum UserEventType {
    UNKNOWN(0),
    PAUSE(1),
    RESUME(2),
    CUSTOM(3),
    ;

    public final int value;

    UserEventType(int value) {
        this.value = value;
    }

    /**
     * Unmapped codes become UNKNOWN, as code 0 does, so the two cannot be told apart afterwards.
     */
    public static UserEventType from(int value) {
        for (UserEventType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
