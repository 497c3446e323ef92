package zennonia.codecs.parsers;

import util.TitleConstraint;

import helpers.RxExtensions;

/**
 * H264 NALU parser. Provides convenient iterator based interface.
 *
 */
public class NALUParser {
    /**
     * The array is held as given; the parser reads it without copying.
     */
    public final byte[] data;
    public int position;
    /**
     * position and naluLength describe the current NALU, including its 3-byte start code.
     */
    public int naluLength;

    static {
        System.loadLibrary("PayloadEncoder");
    }

    public NALUParser(byte[] data) {
        this.data = data;
        this.position = 0;
        this.naluLength = 0;
    }

    /** Searches for the next nalu of the wanted type
     *
     * @return true if such a nalu is found, false otherwise
     */
    public final boolean seekNextNalu(){
        while (true) {
            // Searching resumes right after the current NALU.
            position += naluLength;
            final int next = findNextNALU(data, position);
            if (next < 0)
                return false;
            final int nextEnd = findNextNALU(data, next);
            final int length;
            // The last NALU runs to the end of data.
            if (nextEnd == -1)
                length = data.length;
            else {
                final int exec = data[nextEnd - 4] == 0x00 ? 4 : 3; //Exclude the following start code (4 bytes if it has a leading zero, else 3)
                length = nextEnd - exec;
            }
            TitleConstraint.check(length >= 0, "wtf1: " + length);

            TitleConstraint.check(next >= 3, "wtf2: " + next);
            // next is treated as the NALU header byte, with the 3-byte start code just before it.
            position = next - 3;
            naluLength = length - position;
            // The low 5 bits of the header are the H.264 nal_unit_type. Non-matching NALUs are
            // skipped.
            if ((data[next] & 0x1F) == RxExtensions.toNaluType(4)) {
                return true;
            }
        }
    }

    private static native int findNextNALU(byte[] data, int startPos);
}
