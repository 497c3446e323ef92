/*
 * A codec configuration packet carries a format code and a list of typed binary parameters. One
 * constructor reads it from the wire, and the other builds it in code for filling through
 * setParameter. The payload is one format byte and one count byte, then for each parameter a
 * 4-byte type, a 4-byte length and the data. getPayloadSize and writePayload follow this same
 * layout, so the size check in GenericPacket.writeTo holds.
 */
package zennonia.streams.packets;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import zennonia.utils.Utils;

public class ConfigurationPacket extends GenericPacket {

    /**
     * Entries stay in insertion order. setParameter keeps at most one entry per type, but a parsed
     * packet keeps whatever the wire held, duplicates included.
     */
    private final List<ParameterEntry> parameters = new ArrayList<>();

    private final int configurationFormat;

    public ConfigurationPacket(
            long timestampUs,
            long decodingTimestampUs,
            int streamId,
            int seqNo,
            ByteBuffer buffer,
            int payloadSize) {
        super(PacketType.CONFIGURATION.value, timestampUs, decodingTimestampUs, streamId, seqNo);
        // Fields are read in wire order: the format byte, the count byte, then each parameter's
        // type, length and data.
        this.configurationFormat = buffer.get();
        byte parameterCount = buffer.get();
        for (int i = 0; i < parameterCount; i++) {
            int type = buffer.getInt();
            int dataSize = buffer.getInt();
            // Each declared parameter length must be below the packet's payload size before its
            // array is allocated.
            Utils.assertTrue(dataSize < payloadSize);
            byte[] data = new byte[dataSize];
            buffer.get(data);
            parameters.add(new ParameterEntry(type, data));
        }
    }

    public ConfigurationPacket(
            long timestampUs,
            long decodingTimestampUs,
            int streamId,
            int seqNo,
            ConfigurationFormat format) {
        super(PacketType.CONFIGURATION.value, timestampUs, decodingTimestampUs, streamId, seqNo);
        this.configurationFormat = format.value;
    }

    /**
     * Replaces the first entry of the same type in place, keeping its position, or appends a new
     * entry when none exists.
     */
    public void setParameter(ParameterType type, byte[] data) {
        ParameterEntry parameterEntry = new ParameterEntry(type.value, data);
        boolean added = false;
        for (int i = 0; i < parameters.size(); i++) {
            if (parameters.get(i).type == type.value) {
                parameters.set(i, parameterEntry);
                added = true;
                break;
            }
        }
        if (!added) {
            parameters.add(parameterEntry);
        }
    }

    @Override
    protected int getPayloadSize() {
        // Two header bytes, plus 8 per parameter for type and length, plus the data. For example,
        // parameters of 10 and 20 bytes give 2 + 16 + 30 = 48.
        int sum = 2;
        sum += 8 * parameters.size();
        for (ParameterEntry parameter : parameters) {
            sum += parameter.data.length;
        }
        return sum;
    }

    @Override
    void writePayload(ByteBuffer output) {
        output.put(((byte) configurationFormat));
        output.put(((byte) parameters.size()));
        for (ParameterEntry parameter : parameters) {
            output.putInt(parameter.type);
            output.putInt(parameter.data.length);
            output.put(parameter.data);
        }
    }

    /**
     * Returns the stored array itself for the first entry of that type, or null when no entry
     * matches.
     */
    public byte[] getParameter(int type) {
        for (ParameterEntry parameter : parameters) {
            if (parameter.type == type) {
                return parameter.data;
            }
        }
        return null;
    }

    public ConfigurationFormat getConfigurationFormat() {
        // Codes outside 1..4 come back as UNKNOWN.
        return ConfigurationFormat.from(configurationFormat);
    }

    public static class ParameterEntry {

        private final int type;
        private final byte[] data;

        public ParameterEntry(int type, byte[] data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public byte[] getData() {
            return data;
        }
    }

    /**
     * These tags are written as each parameter's 4-byte type on the wire.
     */
    public enum ParameterType {
        H264_CSD(0x43534434), //CSD4
        H265_CSD(0x43534435), //CSD5
        AAC_CSD(0x43534461), //CSDa
        OPUS_CSD(0x4F505553),; //OPUS

        public final int value;

        ParameterType(int value) {
            this.value = value;
        }
    }

    /**
     * The format code stored in the first payload byte, with flags that tell video formats from
     * audio ones; UNKNOWN is neither.
     */
    public enum ConfigurationFormat {

        UNKNOWN(0, false, false),
        VIDEO_H264(1, true, false),
        VIDEO_H265(2, true, false),
        AUDIO_AAC(3, false, true),
        AUDIO_OPUS(4, false, true);

        public final int value;
        public final boolean isVideo;
        public final boolean isAudio;

        ConfigurationFormat(int value, boolean isVideo, boolean isAudio) {
            this.value = value;
            this.isVideo = isVideo;
            this.isAudio = isAudio;
        }

        public static ConfigurationFormat from(int type) {
            switch (type) {
                case 1:
                    return VIDEO_H264;
                case 2:
                    return VIDEO_H265;
                case 3:
                    return AUDIO_AAC;
                case 4:
                    return AUDIO_OPUS;
                default:
                    return UNKNOWN;
            }
        }
    }
}
