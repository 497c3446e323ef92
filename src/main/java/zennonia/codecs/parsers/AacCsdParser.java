/*
 * Decodes the leading fields of an AAC AudioSpecificConfig byte array: object type, sampling
 * frequency, channel configuration, and the effective frequency and channel count that SBR/PS
 * signalling implies. parse drives one BitsReader that reads bits most-significant first, and
 * getObjectType and getSampleRate advance the same bit cursor. The calls must therefore follow
 * stream order: object type, frequency, 4-bit channel index, then the extension frequency for
 * object types 5 and 29.
 */
package zennonia.codecs.parsers;

import java.util.Arrays;
import java.util.List;

public class AacCsdParser {
    private static final List<Integer> AAC_SAMPLE_RATE = Arrays.asList(
            96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350, 0, 0, 0);
    private static final List<Integer> AAC_CHANNELS = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 8);

    // Fields from the AudioSpecificConfig structure
    public final int sampleRate;
    public final int channelsCount;
    public final int profileType;
    public final int effectiveSampleRate;
    public final int effectiveChannelsCount;

    public AacCsdParser(
            int sampleRate,
            int channelsCount,
            int profileType,
            int effectiveSampleRate,
            int effectiveChannelsCount
    ) {
        this.sampleRate = sampleRate;
        this.channelsCount = channelsCount;
        this.profileType = profileType;
        this.effectiveSampleRate = effectiveSampleRate;
        this.effectiveChannelsCount = effectiveChannelsCount;
    }

    public static AacCsdParser parse(byte[] data) {
        BitsReader br = new BitsReader(data);

        int objectType = getObjectType(br);
        int samplingFreq = getSampleRate(br);
        int channelIndex = br.read(4);
        // A 4-bit index can be 0..15, but the table only covers 0..7. Indices 8..15 fall back to 1
        // channel, and index 0 maps to 0 channels.
        int channels = (channelIndex < AAC_CHANNELS.size()) ? AAC_CHANNELS.get(channelIndex) : 1;
        // Object types 5 and 29 carry a second frequency field right after the channel index, and
        // that field becomes the effective rate. Example: type 5 with base index 6 (24000) and
        // extension index 3 reports 24000 and 48000. Every other type reuses the base rate.
        int sbrSamplingFreq = objectType == 5 || objectType == 29 ? getSampleRate(br) : samplingFreq;
        // Object type 29 always reports two effective channels, whatever its channel configuration
        // says.
        int psChannels = objectType == 29 ? 2 : channels;

        return new AacCsdParser(samplingFreq, channels, objectType, sbrSamplingFreq, psChannels);
    }

    private static int getObjectType(BitsReader br) {
        int objectType = br.read(5);
        // objectType = 31 (0x1f) is escape, followed by 6 more bits giving the object type at an offset of 32
        if (objectType == 0x1f) {
            objectType = br.read(6) + 32;
        }

        return objectType;
    }

    private static int getSampleRate(BitsReader br) {
        int sampleRateIndex = br.read(4);
        // Index 15 is the escape that takes an explicit 24-bit rate from the stream. Indices 13
        // and 14 yield 0 from the table.
        return (sampleRateIndex == 15) ? br.read(24) : AAC_SAMPLE_RATE.get(sampleRateIndex);
    }

    /**
     * Sequential bit reader over a byte array. bufpos is the current byte and bufoff is the count
     * of bits already consumed in it (0..7).
     */
    public static class BitsReader {
        private final byte[] buffer;
        private final int buflen;
        private int bufpos;
        private int bufoff;

        public BitsReader(byte[] buffer) {
            this.buffer = buffer;
            buflen = buffer.length;
            bufpos = 0;
            bufoff = 0;
        }

        public int read(int readBits) {
            int result = 0;

            while (readBits > 0) {
                if (readBits < 0) {
                    return 0;
                } else {
                    if (bufpos >= buflen) {
                        // Running past the end returns 0 and discards any bits already gathered
                        // for this call.
                        return 0;
                    } else {
                        // Splits a read that crosses a byte boundary. Example: with bufoff 6 and
                        // readBits 4, it takes 2 bits now and the remaining 2 from the next byte
                        // on the next pass.
                        int bitsToRead = bufoff + readBits > 8 ? 8 - bufoff : readBits;
                        // Shifts bind tighter than &, so this is (byte >> (8 - bufoff -
                        // bitsToRead)) & (0xFF >> (8 - bitsToRead)). The mask keeps only the
                        // wanted low bits and drops sign extension from negative bytes. Example:
                        // byte 0x12 at bufoff 0 with 5 bits gives 0x12 >> 3 = 2.
                        int bufval = buffer[bufpos] >> 8 - bufoff - bitsToRead & 0xFF >> 8 - bitsToRead;
                        result = (result << bitsToRead) + bufval;
                        bufoff += bitsToRead;
                        readBits -= bitsToRead;
                        if (bufoff == 8) {
                            ++bufpos;
                            bufoff = 0;
                        }
                    }
                }
            }

            return result;
        }
    }
}
