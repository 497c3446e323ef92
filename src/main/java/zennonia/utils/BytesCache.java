package zennonia.utils;

/** Reuses the buffer while the requested size stays the same. */
public class BytesCache {
    private byte[] data;

    public byte[] getBytes(int size) {
        // Any size change, larger or smaller, allocates a fresh array and drops the old one.
        if (data == null || data.length != size) {
            data = new byte[size];
        }
        return data;
    }
}
