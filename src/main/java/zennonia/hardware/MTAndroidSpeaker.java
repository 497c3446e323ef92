package zennonia.hardware;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zennonia.utils.Logger;

/**
 * Plays the decoded audio of the watched streams. The engine's audio decoders are not part of this
 * build (see MTCodecsFactory), so no samples reach it; it is a plain stand-in that keeps, per
 * stream, the time of the last block posted.
 */
public class MTAndroidSpeaker {
    private static final Logger log = Logger.getLogger(MTAndroidSpeaker.class);

    private final Map<Integer, Long> lastTimestampUs = new ConcurrentHashMap<>();
    private volatile boolean started;

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
        // Also empties the stream list getTrackQueueSizes reports.
        lastTimestampUs.clear();
    }

    public void postData(int streamId, short[] samples, long timestampUs, int offset, int size) {
        // Blocks posted before start() or after stop() are dropped and add no stream entry.
        if (!started) return;
        lastTimestampUs.put(streamId, timestampUs);
        log.debug("Audio of {}: {} samples at {}", streamId, size, timestampUs);
    }

    /**
     * Samples waiting to be played, per stream. The stand-in plays (drops) each block as it is
     * posted, so every known stream shows 0.
     */
    public Map<Integer, Integer> getTrackQueueSizes() {
        // A new TreeMap each call: streams come out ordered by id, and callers may change it.
        final Map<Integer, Integer> sizes = new java.util.TreeMap<>();
        for (Integer streamId : lastTimestampUs.keySet()) {
            sizes.put(streamId, 0);
        }
        return sizes;
    }
}
