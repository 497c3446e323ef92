/*
 * Keeps one packet buffer per stream id and groups streams by user, so all streams of one user
 * share a single StreamTime. The user comes from the most recent HeaderPacket seen by addPacket,
 * and it is looked up only when a stream entry is first created. addPacket stores the header in an
 * atomic reference and then goes through the synchronized getStream, while every other access to
 * the maps is synchronized on the instance.
 */
package zennonia.controller.helpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import zennonia.streams.packets.GenericPacket;
import zennonia.streams.packets.HeaderPacket;
import zennonia.utils.Logger;
import zennonia.utils.PacketsBuffer;
import zennonia.utils.Utils;

public class StreamsBuffer {
    private final Logger log = Logger.getLogger(StreamsBuffer.class);
    private final Map<Integer, StreamEntry> streamsMap = new HashMap<>();
    private final Map<Long, StreamTime> streamsTimeMap = new HashMap<>();
    private final AtomicReference<HeaderPacket> headerPacket = new AtomicReference<>(null);

    /**
     * Потокобезопасное получение буфера входящих пакетов по идентификатору потока.
     * @param streamId идентификатор потока
     * @return буфер пакетов; если для потока буфера ещё нет, он создаётся.
     */
    public synchronized StreamEntry getStream(int streamId) {
        StreamEntry buf = streamsMap.get(streamId);

        if(buf==null) {
            HeaderPacket hp = headerPacket.get();

            // Stream 0, a missing header, or a stream absent from the header all fall back to user
            // 0, so such streams share one StreamTime.
            long userId = 0;
            if(hp!=null && streamId!=0) {
                HeaderPacket.UserDescriptor d = hp.getStreamDescriptor(streamId);

                if(d != null) userId = d.userId;
                else log.warn("Packet with stream without user: {}", streamId);
            }

            StreamTime st = Utils.computeIfAbsent(streamsTimeMap, userId, k -> new StreamTime());
            buf = new StreamEntry(st);
            // The StreamTime is shared, so creating any new stream for a user also resets the
            // timing of that user's other streams to -1.
            buf.time.resetReferenceTime();
            streamsMap.put(streamId, buf);
        }

        return buf;
    }

    public synchronized void removeStream(int streamId) {
        log.info("Removing inactive stream: {}", streamId);
        StreamEntry remove = streamsMap.remove(streamId);
        if(remove != null ) {
            // The entry is removed from the map first, so a later packet for this id creates a
            // fresh entry instead of reusing the cleared buffer.
            remove.packetsBuffer.clear();
        }
    }

    public synchronized void clearAllBuffers() {
        for(StreamEntry b : streamsMap.values()) {
            b.packetsBuffer.clear();
        }
    }

    public synchronized int getBufferDurationMillis() {
        // Reports the longest buffered duration across all streams, and 0 when there are none.
        int d = 0;
        for(StreamEntry b : streamsMap.values()) {
            d = Math.max(d, b.packetsBuffer.calcBufferDurationMs());
        }
        return d;
    }

    /**
     * функция потокобезопасна.
     * @return отсортированный массив ID всех зарегистрированных потоков.
     */
    public synchronized Integer[] getOrderedStreamIds() {
        // Returns a sorted copy of the keys, so callers can iterate it after the lock is released.
        Integer[] ids = streamsMap.keySet().toArray(new Integer[0]);
        Arrays.sort(ids);
        return ids;
    }

    public synchronized void clear() {
        // Drops the entries without clearing their buffers and keeps streamsTimeMap, so users who
        // reappear later reuse their StreamTime.
        streamsMap.clear();
    }

    public synchronized StreamEntry get(int streamId) {
        return streamsMap.get(streamId);
    }

    public synchronized List<StatEntry> getStats() {
        return Utils.map(streamsMap.entrySet(), e -> new StatEntry(e.getKey(), e.getValue().packetsBuffer.calcBufferDurationMs(), e.getValue().packetsBuffer.statTotalGets(), e.getValue().packetsBuffer.statTotalPuts()));
    }

    public void addPacket(GenericPacket packet) {
        HeaderPacket hp = GenericPacket.castToHeaderPacket(packet);
        // The header is stored before routing, so getStream already sees it for this packet's own
        // stream.
        if(hp!=null) headerPacket.set(hp);

        getStream(packet.getStreamId()).packetsBuffer.addPacket(packet);
    }

    public static class StreamEntry {
        public long lastPacketTimeUs;
        private final PacketsBuffer packetsBuffer = new PacketsBuffer();
        public final StreamTime time;
        private long lastActiveTs;

        StreamEntry(StreamTime time) {
            this.time = time;
            lastActiveTs = System.currentTimeMillis();
        }

        public PacketsBuffer getPacketsBuffer() {
            return packetsBuffer;
        }

        public void markAsActive() {
            lastActiveTs = System.currentTimeMillis();
        }

        public boolean isActive(int timeOutMs) {
            // Active while fewer than timeOutMs milliseconds have passed since the last mark. With
            // lastActiveTs 1000 and a timeout of 500, it holds at 1499 and fails from 1500.
            return (lastActiveTs + timeOutMs > System.currentTimeMillis());
        }
    }

    public static class StatEntry {
        public final int streamId;
        public final int duration;
        public final int totalGets;
        public final int totalPuts;

        private StatEntry(int streamId, int duration, int totalGets, int totalPuts) {
            this.streamId = streamId;
            this.duration = duration;
            this.totalGets = totalGets;
            this.totalPuts = totalPuts;
        }
    }

    public static class StreamTime {
        public long referenceStartUs;
        public long localStartUs;

        public void resetReferenceTime() {
            // -1 marks both start times as not yet set.
            referenceStartUs = -1;
            localStartUs = -1;
        }
    }
}
