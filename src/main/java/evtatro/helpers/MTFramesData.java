/*
 * Wraps an array of 16-bit samples, either adopting a caller's array through wrap or allocating a
 * zeroed one of a given length. It lets callers read the array, slice it, or get an average
 * computed in native code.
 */
package evtatro.helpers;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class MTFramesData {
    private final short[] data;

    public static MTFramesData wrap(short[] samples) {
        return new MTFramesData(samples);
    }

    private MTFramesData(short[] samples) {
        data = samples;
    }

    public MTFramesData(int framesCount) {
        data = new short[framesCount];
    }

    public float averageSignalValue() {
        return calcAverageSignal(data);
    }

    public short[] frames() {return data;}


    public int framesCount() { return data.length; }

    @Nullable
    public MTFramesData subframesWithRange(int from, int to) {
        // The bounds are half-open: from 1, to 3 on four frames copies frames 1 and 2, while to 5
        // or from above to gives null.
        if (to > framesCount() || from > to) { return null; }

        final short[] subArr = Arrays.copyOfRange(data, from, to);
        return MTFramesData.wrap(subArr);
    }

    private static native float calcAverageSignal(short[] samples);
}
