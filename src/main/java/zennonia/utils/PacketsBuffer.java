/*
 * Synchronized FIFO of packets between a producer and a consumer: adds append at the tail,
 * nextPacket takes from the head, and returnHead pushes a packet back so it is read first. Put and
 * get counters are atomics that can be read without the lock. calcBufferDurationMs estimates how
 * much media time is queued.
 */
package zennonia.utils;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import zennonia.streams.packets.GenericPacket;

public class PacketsBuffer {
    private static final Logger log = Logger.getLogger(PacketsBuffer.class);

    private static final int BUFFER_SIZE = 5000;

    private final ArrayDeque<GenericPacket> buffer = new ArrayDeque<>(BUFFER_SIZE);
    private final AtomicInteger statPutPackets = new AtomicInteger(0);
    private final AtomicInteger statGetPackets = new AtomicInteger(0);

    public synchronized void addPackets(List<GenericPacket> chunks) {
        // Overflow drops every queued packet rather than only the oldest ones; the check runs
        // before adding, so one batch can push the size well past 5000.
        if (buffer.size() > BUFFER_SIZE) {
            log.warn("Buffer overflow");
            buffer.clear();
        }
        for (GenericPacket chunk : chunks) {
            buffer.addLast(chunk);
        }
        statPutPackets.addAndGet(chunks.size());
    }

    public synchronized void addPacket(GenericPacket chunk) {
        if (buffer.size() > BUFFER_SIZE) {
            log.warn("Buffer overflow");
            buffer.clear();
        }
        buffer.addLast(chunk);
        statPutPackets.incrementAndGet();
    }

    /** Return packet. Must be item that we should read first. */
    public synchronized void returnHead(GenericPacket p) {
        if (buffer.size() > BUFFER_SIZE) {
            log.warn("Buffer overflow");
            buffer.clear();
        }
        buffer.addFirst(p);
        // Undoes the get count from nextPacket, so a packet that is read, returned and read again
        // counts as one get.
        statGetPackets.decrementAndGet();
    }

    public synchronized int calcBufferDurationMs() {
        if (buffer.isEmpty()) return 0;
        long headTs = 0;
        {
            Iterator<GenericPacket> di = buffer.descendingIterator();
            while (di.hasNext()) {
                GenericPacket p = di.next();
                // Scans from the newest packet toward the oldest and skips zero timestamps; headTs
                // ends as the newest nonzero timestamp, or 0 if there is none.
                headTs = p.getTimestampUs();
                if (headTs != 0) break;
            }
        }

        long tailTs = 0;
        {
            Iterator<GenericPacket> it = buffer.iterator();
            while (it.hasNext()) {
                GenericPacket p = it.next();
                tailTs = p.getTimestampUs();
                if (tailTs != 0) break;
            }
        }
        // Converts microseconds to milliseconds: oldest 1,000,000 and newest 1,250,000 give 250;
        // missing or non-increasing timestamps give 0.
        if (tailTs > 0 && headTs > 0 && headTs > tailTs) {
            return (int) ((headTs - tailTs) / 1000);
        } else {
            // unknown duration at this moment
            return 0;
        }
    }

    public synchronized void clear() {
        buffer.clear();
    }

    public synchronized boolean isEmpty() {
        return buffer.isEmpty();
    }

    public synchronized GenericPacket nextPacket() {
        // Callers check isEmpty first, because removeFirst throws NoSuchElementException on an
        // empty deque.
        statGetPackets.incrementAndGet();
        return buffer.removeFirst();
    }

    public int statTotalGets() {
        return statGetPackets.get();
    }

    public int statTotalPuts() {
        return statPutPackets.get();
    }
}
