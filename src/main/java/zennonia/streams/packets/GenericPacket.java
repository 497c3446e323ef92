/*
 * This is the base of the packet wire format and its codec. Every packet is a 30-byte header
 * (magic, type, stream id, sequence number, presentation and decoding timestamps, payload size)
 * followed by a payload that the subclass defines. writeTo emits the header and hands the payload
 * to writePayload, while parseSinglePacket reads the header and picks the subclass constructor
 * that consumes the payload. Subclasses must keep getPayloadSize equal to what writePayload emits.
 * The static helpers parse a run of packets, serialize a list into one exactly sized buffer, and
 * narrow a packet to a concrete class.
 */
package zennonia.streams.packets;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import zennonia.utils.Logger;
import zennonia.utils.Utils;

public abstract class GenericPacket {

    /**
     * The first byte of every serialized packet; parsing refuses any other value with a
     * ParseException.
     */
    public static final byte MAGIC = 0x44;

    private static final Logger log = Logger.getLogger(GenericPacket.class);

    private int type;
    private int streamId;
    private long timestampUs;
    private long decodingTimestampUs;
    private int seqNo;

    public GenericPacket(int type,
                         long timestampUs,
                         long decodingTimestampUs,
                         int streamId,
                         int seqNo) {
        this.type = type;
        this.streamId = streamId;
        this.timestampUs = timestampUs;
        this.decodingTimestampUs = decodingTimestampUs;
        this.seqNo = seqNo;
    }

    public GenericPacket() {
        this(PacketType.UNKNOWN.value, 0, 0, 0, 0);
    }

    public int getStreamId() {
        return streamId;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public long getTimestampUs() {
        return timestampUs;
    }

    public long getDecodingTimestampUs() {
        return decodingTimestampUs;
    }

    public int getType() {
        return type;
    }

    protected abstract int getPayloadSize();

    public int getTotalSize() {
        // The header is 1 magic + 1 type + 4 stream id + 4 seqNo + 8 + 8 timestamps + 4 size = 30
        // bytes. For example, a 100-byte video frame has a payload of 101 and a total of 131.
        return 1 + 1 + 4 + 4 + 8 + 8 + 4/*payload size*/ + getPayloadSize();
    }

    public void writeTo(ByteBuffer output) {
        output.put(MAGIC);
        // Only the low byte of the type goes on the wire.
        output.put(((byte) type));
        output.putInt(streamId);
        output.putInt(seqNo);
        output.putLong(timestampUs);
        output.putLong(decodingTimestampUs);
        // The size is computed once, then checked against how far writePayload actually advanced
        // the buffer, so a subclass whose two methods disagree is caught.
        int payloadSize = getPayloadSize();
        output.putInt(payloadSize);
        int sizeBefore = output.position();
        writePayload(output);
        int sizeWrote = output.position() - sizeBefore;
        Utils.assertTrue(payloadSize == sizeWrote, "Write size not equal payload size!");
    }

    abstract void writePayload(ByteBuffer output);

    public static GenericPacket parseSinglePacket(ByteBuffer buffer, boolean copy) throws ParseException {
        byte magic = buffer.get();
        if (magic != MAGIC) throw new ParseException("Bad magic: " + magic, buffer.position());
        byte type = buffer.get();
        int streamId = buffer.getInt();
        int seqNo = buffer.getInt();
        long timestampUs = buffer.getLong();
        long decodingTimestampUs = buffer.getLong();
        int payloadSize = buffer.getInt();
        // Payloads above 2 MiB (2,097,152 bytes) are refused before any subclass allocates or
        // reads them.
        if (payloadSize > 2 * 1024 * 1024)
            throw new ParseException("Packet is too big: " + payloadSize, buffer.position());

        int posBefore = buffer.position();
        GenericPacket parsed;

        // Types without a dedicated class here, including PREVIEW, END_OF_STREAM and EMPTY, become
        // a plain ByteBufPacket that keeps the raw type byte.
        switch (PacketType.from(type)) {
            case VIDEO:
                parsed = new VideoPacket(timestampUs, decodingTimestampUs, streamId, seqNo, buffer, payloadSize, copy);
                break;
            case HEADER:
                // Header packets take no stream id or seqNo, so the values read above are dropped
                // and the packet gets 0 for both.
                parsed = new HeaderPacket(timestampUs, decodingTimestampUs, buffer, payloadSize);
                break;
            case CONFIGURATION:
                parsed = new ConfigurationPacket(timestampUs, decodingTimestampUs, streamId, seqNo,
                        buffer, payloadSize);
                break;
            case AUDIO:
                parsed = new AudioPacket(timestampUs, decodingTimestampUs, streamId, seqNo, buffer, payloadSize, copy);
                break;
            case EVENT:
                parsed = new EventPacket(timestampUs, decodingTimestampUs, streamId, seqNo, buffer, payloadSize, copy);
                break;
            case UNKNOWN:
            default:
                parsed = new ByteBufPacket(type, timestampUs, decodingTimestampUs, streamId, seqNo, buffer, payloadSize, copy);
                break;
        }

        // Each constructor must consume exactly the declared payload, or the next packet's header
        // would be read from the wrong offset.
        Utils.assertTrue((buffer.position() - posBefore) == payloadSize, "Read bytes and packet size mismatch");
        return parsed;
    }

    public static List<GenericPacket> parsePackets(ByteBuffer buffer, boolean copy) throws ParseException {
        final List<GenericPacket> packets = new ArrayList<>();
        // Reads back-to-back packets until the buffer is exhausted. An exception from any packet
        // ends the call, and the packets parsed so far are not returned.
        while (buffer.hasRemaining()) {
            packets.add(parseSinglePacket(buffer, copy));
        }
        return packets;
    }

    public static ByteBuffer serializePackets(List<? extends GenericPacket> packets) {
        // The first pass sizes the buffer exactly, so no packet can overflow it; the second pass
        // writes.
        int totalSize = 0;
        for (GenericPacket packet : packets) {
            totalSize += packet.getTotalSize();
        }
        ByteBuffer buffer = ByteBuffer.allocate(totalSize);
        for (GenericPacket packet : packets) {
            packet.writeTo(buffer);
        }
        // After the writes the position must equal totalSize. The rewind then sets position 0 with
        // the limit still at totalSize, ready to be read or sent.
        Utils.assertTrue(buffer.position() == totalSize);
        ((Buffer) buffer).rewind();
        return buffer;
    }

    public void setTimestampUs(long timestampUs) {
        this.timestampUs = timestampUs;
    }

    public static VideoPacket castToVideoPacket(GenericPacket genericPacket) {
        // Both the type code and the runtime class must match; otherwise null is returned.
        if (genericPacket.getType() == PacketType.VIDEO.value && genericPacket instanceof VideoPacket) {
            return (VideoPacket) genericPacket;
        }
        return null;
    }

    public static AudioPacket castToAudioPacket(GenericPacket genericPacket) {
        if (genericPacket.getType() == PacketType.AUDIO.value && genericPacket instanceof AudioPacket) {
            return (AudioPacket) genericPacket;
        }
        return null;
    }

    public static ConfigurationPacket castToConfigPacket(GenericPacket genericPacket) {
        if (genericPacket.getType() == PacketType.CONFIGURATION.value && genericPacket instanceof ConfigurationPacket) {
            return (ConfigurationPacket) genericPacket;
        }
        return null;
    }

    public static EventPacket castToEventPacket(GenericPacket genericPacket) {
        if (genericPacket.getType() == PacketType.EVENT.value && genericPacket instanceof EventPacket) {
            return (EventPacket) genericPacket;
        }
        return null;
    }

    public static HeaderPacket castToHeaderPacket(GenericPacket genericPacket) {
        if (genericPacket.getType() == PacketType.HEADER.value && genericPacket instanceof HeaderPacket) {
            return (HeaderPacket) genericPacket;
        }
        return null;
    }
}
