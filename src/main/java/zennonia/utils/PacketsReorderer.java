/*
 * Releases packets to the delegate in the order their timestamps were registered, even when they
 * are completed out of order. Timestamps are queued by registerUpcomingPacketTs. Each completed
 * packet waits in a map keyed by timestamp until every earlier registered timestamp has been
 * delivered.
 */
package zennonia.utils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import zennonia.streams.packets.GenericPacket;

public class PacketsReorderer {

    public interface Delegate {
        public void onPacketsReordererDidProduced(GenericPacket packet);
    }

    private static final Logger log = Logger.getLogger(PacketsReorderer.class);

    private final Delegate delegate;
    private final int maxSize;

    private Map<Long, GenericPacket> waitingPacketsMap = new HashMap<>();
    private LinkedHashSet<Long> packetsTs = new LinkedHashSet<>();

    public PacketsReorderer(Delegate delegate, int maxSize) {
        this.delegate = delegate;
        this.maxSize = maxSize;
    }

    /** Must be called in correct order as they should appear. */
    public synchronized void registerUpcomingPacketTs(long timestampUs) {
        packetsTs.add(timestampUs);
    }

    /** Post completed packet */
    public synchronized void packetDidProduced(GenericPacket packet) {
        Utils.assertTrue(!packetsTs.isEmpty());
        waitingPacketsMap.put(packet.getTimestampUs(), packet);

        // Having more than maxSize waiting packets discards both the waiting packets and all
        // registered timestamps.
        if (waitingPacketsMap.size() > maxSize) {
            log.error("Queue overflowed: {}", waitingPacketsMap.size());
            waitingPacketsMap.clear();
            packetsTs.clear();
            return;
        }

        // With 10, 20 and 30 registered, completing 20 makes it wait; completing 10 then delivers
        // 10 and 20, while 30 keeps waiting. The delegate runs on this thread while the lock is
        // held.
        while (!packetsTs.isEmpty()) {
            long tsUs = packetsTs.iterator().next();
            GenericPacket delayed = waitingPacketsMap.get(tsUs);
            if (delayed == null) break;

            packetsTs.remove(tsUs);
            waitingPacketsMap.remove(tsUs);
            delegate.onPacketsReordererDidProduced(delayed);
        }
    }
}
