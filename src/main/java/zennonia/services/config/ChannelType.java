package zennonia.services.config;

/**
 * The kind of channel a stream carries: the common one, the streamer's audio, and the video in SD
 * and HD. The int values are the codes used on the wire (one byte) and as keys of the server's
 * source map; codes that map to no channel decode as COMMON.
 */
public enum ChannelType {
    COMMON(0),
    AUDIO_MASTER(1),
    VIDEO_MASTER_SD(2),
    VIDEO_MASTER_HD(3),
    ;

    private final int value;

    ChannelType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes fall back to COMMON instead of throwing, so an unfamiliar code from the server
     * is read as the common channel.
     */
    public static ChannelType valueOf(int value) {
        for (ChannelType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return COMMON;
    }
}
