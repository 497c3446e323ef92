/*
 * A packet whose payload is an opaque run of bytes held in a ByteBuffer, with its length taken
 * from the buffer's limit. Audio, video, event and unrecognised packet types use it for their
 * payload bytes.
 */
package zennonia.streams.packets;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ByteBufPacket extends GenericPacket {

    private final ByteBuffer payload;

    public ByteBufPacket(int type,
                         long timestampUs,
                         long decodingTimestampUs,
                         int streamId,
                         int seqNo,
                         ByteBuffer buffer,
                         int payloadSize,
                         boolean copy) {
        super(type, timestampUs, decodingTimestampUs, streamId, seqNo);
        // Both branches consume exactly payloadSize bytes from the source and leave its position
        // just past the payload, which parseSinglePacket checks afterwards.
        if (copy) {
            byte[] bytes = new byte[payloadSize];
            buffer.get(bytes);
            payload = ByteBuffer.wrap(bytes);
        } else {
            // The slice starts at the source's current position and shares its storage, so later
            // writes to that storage show through this packet.
            payload = buffer.slice();
            ((Buffer) payload).limit(payloadSize);
            ((Buffer) buffer).position(buffer.position() + payloadSize);
        }
    }

    public ByteBufPacket(int type,
                         long timestampUs,
                         long decodingTimestampUs,
                         int streamId,
                         int seqNo,
                         byte[] data) {
        super(type, timestampUs, decodingTimestampUs, streamId, seqNo);
        payload = ByteBuffer.wrap(data);
    }

    @Override
    protected int getPayloadSize() {
        // Wrap and slice both start at position 0, so the limit equals the byte count.
        return payload.limit();
    }

    public ByteBuffer getPayload() {
        return payload;
    }

    public byte[] copyPayload() {
        // This needs an array-backed payload, because a slice of a direct buffer has no array and
        // array() throws UnsupportedOperationException.
        return Arrays.copyOfRange(payload.array(),
                payload.arrayOffset(),
                payload.arrayOffset() + payload.limit());
    }

    @Override
    void writePayload(ByteBuffer output) {
        // A read-only view is drained instead of the payload itself, so the payload's position
        // stays put and the packet can be written again.
        output.put(payload.asReadOnlyBuffer());
    }
}
