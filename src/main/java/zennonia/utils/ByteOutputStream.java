/*
 * Writes bytes into a caller-supplied array starting at index 0 and never grows it; getPos reports
 * how many bytes have been written so far, and writing past the array's end throws.
 */
package zennonia.utils;

import java.io.OutputStream;

public class ByteOutputStream extends OutputStream {
    private final byte[] buffer;
    private int pos;

    public ByteOutputStream(byte[] buffer) {
        this.buffer = buffer;
        pos = 0;
    }

    @Override
    public void write(int byteVal) {
        buffer[pos++] = (byte) byteVal;
    }

    @Override
    public void write(byte[] data, int offset, int size) {
        System.arraycopy(data, offset, buffer, pos, size);
        pos += size;
    }

    public int getPos() {
        return pos;
    }
}
