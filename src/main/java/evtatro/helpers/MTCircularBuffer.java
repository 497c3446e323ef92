/*
 * Holds 16-bit samples in a fixed-size array and moves them in and out only through two
 * synchronized native methods, so the ring logic lives in the PayloadEncoder library loaded when
 * the class initialises. Writers pass whole arrays, array prefixes or frame wrappers to putFrames.
 * Readers ask for an exact count, with a skip-every-N setting, and get null unless the native read
 * returns that many samples.
 */
package evtatro.helpers;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * Warning: every value specified as "short" actually is an 16-bit signed integer.
 */
public class MTCircularBuffer {
    private volatile short[] buffer;

    private volatile int writerIdx;

    private volatile int readerIdx;

    private volatile int usedCapacity;

    private volatile int capacity;

    static {
        System.loadLibrary("PayloadEncoder");
    }

    /**
     * Capacity is counted in samples, and both indexes and the used count start at zero, so a new
     * buffer is empty.
     */
    public MTCircularBuffer(int samplesCapacity)
    {
        buffer  = new short[samplesCapacity];
        writerIdx = 0;
        readerIdx = 0;

        usedCapacity = 0;

        this.capacity = samplesCapacity;
    }

    public MTFramesData getDataWithCountSkipEveryNFrame(int count, int skipEveryNFrame) {
        MTFramesData m = new MTFramesData(count);

        int readCount = getFrames_count_skipEveryNFrame(m.frames(), count, skipEveryNFrame);

        // A short read is not returned as a partial frame: if the native call reports 300 when 480
        // were requested, the caller gets null.
        if (readCount != count){
            return null;
        }


        return m;
    }

    public MTFramesData getDataWithFramesCount(int count) {
        return getDataWithCountSkipEveryNFrame(count, 0);
    }

    public short[] getShortDataWithCountSkipEveryNFrame(int count, int skipEveryNFrame) {
        short[] s = new short[count];

        int readCount = getFrames_count_skipEveryNFrame(s, count, skipEveryNFrame);

        // Same all-or-nothing rule as the frame-wrapper variant, returning the raw sample array
        // instead.
        if (readCount != count){
            return null;
        }


        return s;
    }

    public int putData(@NonNull MTFramesData m) {

        putFrames(m.frames());

        return m.framesCount();
    }

    public synchronized int usedCapacity() {
        return usedCapacity;
    }

    public int putData(@NonNull short[] s) {
        return putData(s, s.length);
    }

    public int putData(@NonNull short[] s, int limit) {
        // When limit equals the array length, the array goes to native code as is; otherwise only
        // a prefix copy is written, so limit 100 on a 256-sample array writes samples 0 to 99.
        if (s.length == limit){
            putFrames(s);
        } else {
            putFrames(Arrays.copyOfRange(s, 0, limit));
        }

        return limit;
    }

    private synchronized native int getFrames_count_skipEveryNFrame(short[] buff, int requestedCount, int skipEveryNFrame);

    private synchronized native void putFrames(short[] buff);
}
