/*
 * Recycles direct little-endian ByteBuffers through a lock-free queue. allocDirect reuses a queued
 * buffer when it is large enough and allocates a new one otherwise, and freeDirect puts a buffer
 * back. copyDirect fills a pooled buffer from a byte array.
 */
package zennonia.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ByteBufferPool {

    private static final Logger log = Logger.getLogger(ByteBufferPool.class);

    private final ConcurrentLinkedQueue<ByteBuffer> buffers = new ConcurrentLinkedQueue<>();

    public ByteBuffer copyDirect(byte[] array, int offset, int length) {
        ByteBuffer bb = allocDirect(array.length);
        ((Buffer) bb).rewind();
        ((Buffer) bb).limit(length);
        bb.put(array, offset, length);
        return bb;
    }

    public ByteBuffer copyDirect(byte[] array) {
        return copyDirect(array, 0, array.length);
    }

    public ByteBuffer allocDirect(int capacity) {
        ByteBuffer byteBuffer = buffers.poll();
        if (byteBuffer == null || byteBuffer.capacity() < capacity) {
            log.info("No free byteBuffer, alloc new for size {}", capacity);
            // The 128 bytes of slack mean a buffer made for a 1000-byte request holds 1128, so a
            // later request of up to 1128 bytes can reuse it.
            byteBuffer = ByteBuffer.allocateDirect(capacity + 128);
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) byteBuffer).rewind();
        ((Buffer) byteBuffer).limit(capacity);
        return byteBuffer;
    }

    public void clear() {
        buffers.clear();
    }

    public void freeDirect(ByteBuffer buffer) {
        ((Buffer) buffer).rewind();
        // The order is set again here because allocDirect sets it only on newly allocated buffers,
        // not on reused ones.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffers.add(buffer);
    }

}
