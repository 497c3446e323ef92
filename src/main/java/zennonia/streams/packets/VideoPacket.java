/*
 * A video frame packet: the payload starts with one keyframe flag byte, followed by the frame
 * bytes held by ByteBufPacket.
 */
package zennonia.streams.packets;

import java.nio.ByteBuffer;

public class VideoPacket extends ByteBufPacket {

    private boolean keyframe;

    public VideoPacket(long timestampUs,
                       long decodingTimestampUs,
                       int streamId,
                       int seqNo,
                       boolean keyframe,
                       ByteBuffer buffer,
                       int payloadSize,
                       boolean copy) {
        super(PacketType.VIDEO.value, timestampUs, decodingTimestampUs, streamId, seqNo,
                buffer, payloadSize, copy);
        this.keyframe = keyframe;
    }

    public VideoPacket(long timestampUs,
                       long decodingTimestampUs,
                       int streamId,
                       int seqNo,
                       ByteBuffer buffer,
                       int payloadSize,
                       boolean copy) {
        // The flag byte is read before the frame, and the remaining size shrinks by one. Only a
        // positive flag counts as a keyframe, while writePayload emits 1 or 0.
        this(timestampUs, decodingTimestampUs, streamId, seqNo,
                buffer.get() > 0, buffer, payloadSize - 1, copy);
    }

    public boolean isKeyframe() {
        return keyframe;
    }

    public void setKeyframe(boolean keyframe) {
        this.keyframe = keyframe;
    }

    @Override
    protected int getPayloadSize() {
        // Adds the flag byte; for example, 1 + 100 frame bytes = 101.
        return 1 + super.getPayloadSize();
    }

    @Override
    void writePayload(ByteBuffer output) {
        // The flag goes first so parsing reads it before the frame data.
        output.put(((byte) (keyframe ? 1 : 0)));
        super.writePayload(output);
    }
}
