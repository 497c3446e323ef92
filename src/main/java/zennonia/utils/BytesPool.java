/*
 * Hands out reference-counted byte arrays: alloc returns an entry with retain count one, reusing a
 * pooled array of exactly the requested length when one is free, and each release lowers the
 * count. When a PooledEntry's count reaches zero it goes back into its pool's set, unless the set
 * already holds maxCapacity entries. An UnpooledEntry runs its callback at zero instead. Pool
 * membership is guarded by the pool's monitor, and counts by each entry's own monitor.
 */
package zennonia.utils;

import java.util.HashSet;
import java.util.Set;

public class BytesPool {
    private static final Logger log = Logger.getLogger(BytesPool.class);

    private final Set<BytesPoolEntry> pool = new HashSet<>();
    private final int maxCapacity;

    public BytesPool(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    private static void releaseEntry(BytesPool self, BytesPoolEntry entry) {
        self.release(entry);
    }

    private static Logger getLog() {
        return log;
    }

    private synchronized void release(BytesPoolEntry pooledEntry) {
        // Entries beyond maxCapacity are not kept: with maxCapacity 2 and two entries already
        // pooled, a third freed entry is simply not added and is left to the garbage collector.
        if (this.maxCapacity > pool.size()) {
            this.pool.add(pooledEntry);
        }
    }

    public synchronized BytesPoolEntry alloc(int size) {
        // Only an exact length match is reused, so a pooled 8192-byte array does not serve
        // alloc(4096). Removing inside the for-each works here because the method returns right
        // after, before the iterator advances.
        for (BytesPoolEntry entry : pool) {
            int entrySize = entry.getData().length;
            if (entrySize == size) {
                pool.remove(entry);
                int retainCount = entry.retainCount();
                if (retainCount != 0) {
                    log.warn("Retain count {} in free buffer {}!", retainCount, entry);
                }
                return entry.retain();
            }
        }
        log.info("Alloc new pooled buffer entry with size {} kb", size / 1024);
        return new PooledEntry(size).retain();
    }

    public interface BytesPoolEntry {

        byte[] getData();

        void release();

        BytesPoolEntry retain();

        int retainCount();

    }

    /**
     * Static for unpooled usage
     */
    public static BytesPoolEntry unpooled(byte[] data, Runnable releaseCallback) {
        return new UnpooledEntry(data, releaseCallback).retain();
    }

    public static class UnpooledEntry implements BytesPoolEntry {

        private final byte[] data;
        private final Runnable releaseCallback;
        /**
         * Starts at zero; unpooled and alloc each retain once, so the caller receives a count of
         * one.
         */
        private int retainCount;

        public UnpooledEntry(byte[] data, Runnable releaseCallback) {
            this.data = data;
            this.releaseCallback = releaseCallback;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public synchronized void release() {
            // The decrement is kept even on over-release, so after one extra release the count is
            // -1 and a later retain brings it back only to 0.
            this.retainCount--;
            if (retainCount < 0) {
                getLog().warn("Buffer over released: {}!", this);
                return;
            }
            if (retainCount == 0) releaseCallback.run();
        }

        @Override
        public synchronized BytesPoolEntry retain() {
            this.retainCount++;
            return this;
        }

        @Override
        public int retainCount() {
            return retainCount;
        }

    }

    public class PooledEntry implements BytesPoolEntry {

        private final byte[] data;
        private int retainCount;

        private PooledEntry(int size) {
            this.data = new byte[size];
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public synchronized void release() {
            this.retainCount--;
            if (retainCount < 0) {
                getLog().warn("Buffer over released: {}!", this);
                return;
            }
            if (retainCount == 0) BytesPool.releaseEntry(BytesPool.this, this);
        }

        @Override
        public synchronized BytesPoolEntry retain() {
            this.retainCount++;
            return this;
        }

        @Override
        public int retainCount() {
            return retainCount;
        }
    }
}
