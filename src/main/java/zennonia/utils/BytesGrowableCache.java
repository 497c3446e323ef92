/*
 * Hands out one reused array that grows to exactly the requested size when it is too small, so
 * callers may receive an array longer than they asked for.
 */
package zennonia.utils;

/** Resize each N calls. Keeps big data cached. */
public class BytesGrowableCache {
    private byte[] data;
    private int smallAllocs;
    private int smallAllocsThreshold;

    public BytesGrowableCache(int smallAllocsThreshold) {
        this.smallAllocsThreshold = smallAllocsThreshold;
    }

    public byte[] getBytes(int size) {
        if (data == null || data.length < size) {
            data = new byte[size];
        }
        // Shrink
        if (data.length > size) {
            // Shrinks only after more than the threshold oversized requests: with threshold 2 and
            // a 100-byte array, the third 10-byte request reallocates to 10 bytes.
            ++smallAllocs;
            if (smallAllocs > smallAllocsThreshold) {
                data = new byte[size];
                smallAllocs = 0;
            }
        }
        return data;
    }

    public byte[] getLastBuffer() {
        return data;
    }
}
