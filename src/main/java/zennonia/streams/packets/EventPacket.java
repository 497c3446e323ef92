/*
 * An event packet ties a user id and an event kind to an opaque byte payload. The payload begins
 * with an 8-byte user id and a 1-byte event type, followed by the bytes held by ByteBufPacket. The
 * overrides add those 9 bytes to the size and write them first.
 */
package zennonia.streams.packets;

import java.nio.ByteBuffer;

public class EventPacket extends ByteBufPacket {

    public final long userId;
    public final UserEventType eventType;

    public EventPacket(long timestampUs,
                       long decodingTimestampUs,
                       int streamId,
                       int seqNo,
                       ByteBuffer buffer,
                       int payloadSize,
                       boolean copy) {
        // Java evaluates arguments left to right, so the user id is read before the event byte,
        // the same order writePayload uses.
        this(timestampUs, decodingTimestampUs, streamId, seqNo,
                buffer, payloadSize, copy,
                buffer.getLong(),
                UserEventType.from(buffer.get()));
    }

    public EventPacket(long timestampUs,
                       long decodingTimestampUs,
                       int streamId,
                       int seqNo,
                       ByteBuffer buffer,
                       int payloadSize,
                       boolean copy,
                       long userId,
                       UserEventType eventType) {
        // The 9 leading bytes are already consumed here, so only the remaining bytes form the
        // payload; a payloadSize of 25 leaves 16.
        super(PacketType.EVENT.value, timestampUs, decodingTimestampUs, streamId, seqNo,
                buffer, payloadSize - 1 - 8, copy);
        this.userId = userId;
        this.eventType = eventType;
    }

    public EventPacket(
            long timestampUs,
            long decodingTimestampUs,
            int streamId,
            int seqNo,
            byte[] data,
            long userId,
            UserEventType eventType) {
        // Wraps the caller's array without copying, so the payload shares it.
        super(PacketType.EVENT.value, timestampUs, decodingTimestampUs, streamId, seqNo,
                ByteBuffer.wrap(data), data.length, false);
        this.userId = userId;
        this.eventType = eventType;
    }

    @Override
    protected int getPayloadSize() {
        return 1/*eventType*/ + 8/*userId*/ + super.getPayloadSize();
    }

    @Override
    void writePayload(ByteBuffer output) {
        output.putLong(userId);
        output.put(((byte) eventType.value));
        super.writePayload(output);
    }
}
