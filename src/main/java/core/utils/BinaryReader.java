/*
 * Decodes a byte array in sequence through one ByteBuffer, and every read advances the shared
 * position, so values must be read in the order they were written. Fixed-width ints and floats use
 * the buffer's default big-endian order. Strings and byte blobs carry a variable-length integer
 * prefix that gives their byte count.
 */
package core.utils;

import android.graphics.Color;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class BinaryReader {
    private final ByteBuffer buf;

    public BinaryReader(byte[] data) {
        buf = ByteBuffer.wrap(data);
    }

    /**
     * Decodes straight from the backing array, so the position has to be advanced by hand
     * afterwards. The cast to Buffer makes the call resolve to the Buffer method.
     */
    private String readStringRaw(int size) {
        if (size == 0) return "";

        String result = new String(buf.array(), buf.position(), size, StandardCharsets.UTF_8);

        ((Buffer) buf).position(buf.position() + size);

        return result;
    }

    public int read32() {
        return buf.getInt();
    }

    public int read8() {
        return buf.get() & 0xff;
    }

    public boolean readBoolean() {
        return read8() != 0;
    }

    public byte[] readBytes() {
        byte[] result = new byte[(int)readVarInt()];
        buf.get(result);
        return result;
    }

    /**
     * Bytes are stored in R, G, B, A order and are reordered for Color.argb.
     */
    public int readColor() {
        int r = read8();
        int g = read8();
        int b = read8();
        int a = read8();
        return Color.argb(a, r, g, b);
    }

    public float readFloat() {
        return Float.intBitsToFloat(read32());
    }

    public int readInt() {
        return read32();
    }

    public String readString() {
        return readStringRaw((int)readVarInt());
    }

    /**
     * Little-endian base-128: each byte adds its low 7 bits at the next shift, and a byte with the
     * top bit clear ends the value. For example, 0xAC then 0x02 gives 44 + (2 << 7) = 300.
     */
    public long readVarInt() {
        long result = 0;
        int shift = 0;
        while (true) {
            int b = read8();
            if ((b & 0b10000000) == 0) {
                result |= ((long)b) << shift;
                break;
            }
            result |= ((long)b & 0b01111111) << shift;
            shift += 7;
        }
        return result;
    }
}
