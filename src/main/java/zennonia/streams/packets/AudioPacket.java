/*
 * An audio packet is a byte-buffer packet whose type code is always AUDIO. It adds no fields of
 * its own, so its payload is only the encoded audio bytes held by ByteBufPacket.
 */
package zennonia.streams.packets;

import java.nio.ByteBuffer;

public class AudioPacket extends ByteBufPacket {

    public AudioPacket(long timestampUs,
                       long decodingTimestampUs,
                       int streamId,
                       int seqNo,
                       ByteBuffer buffer,
                       int payloadSize,
                       boolean copy) {
        // When copy is false, the payload shares the caller's buffer storage instead of owning a
        // copy.
        super(PacketType.AUDIO.value, timestampUs, decodingTimestampUs, streamId, seqNo, buffer, payloadSize, copy);
    }

    public AudioPacket(long timestampUs,
                       long decodingTimestampUs,
                       int streamId,
                       int seqNo,
                       byte[] data) {
        super(PacketType.AUDIO.value, timestampUs, decodingTimestampUs, streamId, seqNo, data);
    }
}
