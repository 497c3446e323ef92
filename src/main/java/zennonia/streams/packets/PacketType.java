/*
 * Packet type codes as written in the header's type byte, with a reverse lookup from code to
 * constant.
 */
package zennonia.streams.packets;

import java.util.HashMap;
import java.util.Map;

public enum PacketType {
    UNKNOWN(0), VIDEO(1), AUDIO(2), EVENT(3), HEADER(4),
    PREVIEW(5), CONFIGURATION(6), END_OF_STREAM(7), EMPTY(8);

    private static final Map<Integer, PacketType> inverseMap = new HashMap<>();

    static {
        // Enum constants are constructed before this static block runs, so values() is complete
        // here.
        for (PacketType packetType : PacketType.values()) {
            inverseMap.put(packetType.value, packetType);
        }
    }

    public int value;

    PacketType(int value) {
        this.value = value;
    }

    public static PacketType from(int value) {
        PacketType packetType = inverseMap.get(value);
        // Unregistered codes map to UNKNOWN rather than null.
        return packetType != null ? packetType : UNKNOWN;
    }
}
