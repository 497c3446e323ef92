/*
 * Downloads a stream one numbered file at a time on a background thread. Each tick puts the next
 * packet number into the current channel's URL template, fetches it with a timeout argument of
 * 2000, parses the bytes and passes the packets to the delegate with the fetch time. A failed
 * fetch keeps the same number and backs off, and the number advances only on success. The started
 * and paused flags are shared between the caller and the downloader thread, and switchSource
 * changes which source the next tick reads.
 */
package zennonia.services.downloaders.files;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import zennonia.services.config.ChannelType;
import zennonia.services.downloaders.Source;
import zennonia.services.downloaders.StreamDownloader;
import zennonia.streams.packets.GenericPacket;
import zennonia.utils.Logger;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;
import zennonia.utils.Utils;

public class FileStreamDownloader implements StreamDownloader {
    private static final Logger log = Logger.getLogger(FileStreamDownloader.class);

    private StoppableThread downloaderThread;
    private final AtomicBoolean started = new AtomicBoolean();
    private final AtomicBoolean paused = new AtomicBoolean();
    private final AtomicInteger lastPacketNo = new AtomicInteger();
    private final AtomicInteger downloadsFailCount = new AtomicInteger();
    private final StreamDownloader.Delegate delegate;
    private final Map<ChannelType, Source> sources;
    private final int expectedDurationMillis;
    /**
     * The channel whose source the next tick downloads; each tick reads it once into a local.
     */
    private ChannelType current = null;

    public FileStreamDownloader(Delegate delegate, Map<ChannelType, Source> sources, int firstPacketNo, int durationMillis) {
        this.delegate = delegate;
        this.sources = sources;
        this.lastPacketNo.set(firstPacketNo);
        // Begins at the first key in the map's iteration order, or null when the map is empty.
        this.current = sources.isEmpty() ? null : sources.keySet().iterator().next();
        this.expectedDurationMillis = durationMillis;
    }

    private String getUri(ChannelType t, int seqNo) {
        Utils.checkNonNull(t);
        final Source source = sources.get(t);
        Utils.checkNonNull(source);
        // Every SEQUENCE is replaced, so a template ending in seg-SEQUENCE.bin with seqNo 42 gives
        // seg-42.bin.
        return source.templateUrl.replaceAll("SEQUENCE", String.valueOf(seqNo));
    }

    public boolean switchSource(final ChannelType t) {
        // Returns true when t is already current or has a source. Otherwise current is left as it
        // was and false is returned.
        if (current != t) {
            if (sources.containsKey(t)) {
                current = t;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLastPacketNo() {
        return lastPacketNo.get();
    }

    private void processDownloadTickAsync() {
        // Paused or not-yet-started ticks sleep 100 so the thread loop does not spin.
        if (paused.get()) {
            Utils.sleep(100);
            return;
        }
        if (!started.get()) {
            Utils.sleep(100);
            return;
        }
        try {
            final long startedAt = System.currentTimeMillis();
            byte[] bytes = null;
            // The channel is copied once so that the packets are reported against the channel
            // actually downloaded, even if switchSource runs mid-download.
            final ChannelType current = this.current;
            try {
                bytes = Utils.download(getUri(current, lastPacketNo.get()), 2000);
            } catch (Exception e) {
                log.info("Download error: {}", e);
                bytes = null;
            }
            // stop may have run during the blocking download, in which case the result is dropped
            // without any callbacks.
            if (!started.get()) {
                return;
            }
            final long took = System.currentTimeMillis() - startedAt;
            if (bytes == null) {
                // The sleep is 100 plus 200 times the count: 300 after the first failure and 1700
                // after the eighth. From the ninth failure on, each tick reports an error without
                // sleeping.
                if (downloadsFailCount.incrementAndGet() < 9) {
                    Utils.sleep(100 + downloadsFailCount.get() * 200);
                } else {
                    log.warn("Unable to get next packet after {} tries", downloadsFailCount.get());
                    delegate.onStreamDownloadErrorAsync("Unable to get packet after " + downloadsFailCount.get() + " tries");
                }
                return;
            }
            // Success resets the backoff. The number advances only here, so failed attempts retry
            // the same packet.
            downloadsFailCount.set(0);
            lastPacketNo.incrementAndGet();
            List<GenericPacket> packets = GenericPacket.parsePackets(ByteBuffer.wrap(bytes), false);

            if (started.get()) {
                delegate.onStreamDownloadPacketsAsync(current, packets, (int) took);
                // This is the fetch time over the expected duration: 500 against 1000 reports 0.5.
                delegate.onStreamDownloadUtilisationPercentAsync(1.0 * took / expectedDurationMillis);
            }
        } catch (Exception e) {
            // Parse or delegate failures are reported, with a 200 pause, unless the downloader was
            // stopped in the meantime.
            if (started.get()) {
                delegate.onStreamDownloadErrorAsync(e.toString());
                Utils.sleep(200);
            }
        }
    }

    @Override
    synchronized public void start() {
        // started is set before the thread exists so that the first tick already downloads; a
        // second call only logs.
        if (started.getAndSet(true)) {
            log.warn("Already started!");
            return;
        }
        downloaderThread = new StoppableThread("FileStreamDownloader", new StoppableRunnable() {
            @Override
            protected void loop() {
                // Each loop call runs one tick.
                processDownloadTickAsync();
            }
        });
        downloaderThread.start();
    }

    @Override
    synchronized public void stop() {
        // Clearing started first makes any tick in progress drop its result instead of calling the
        // delegate.
        if (!started.getAndSet(false)) {
            log.warn("Already stopped");
            return;
        }
        downloaderThread.requestToStop();
        downloaderThread = null;
    }

    @Override
    public void pause() {
        // Pausing only makes ticks sleep; the packet number and failure count are kept.
        paused.set(true);
    }

    @Override
    public void resume() {
        paused.set(false);
    }

    @Override
    public boolean isPaused() {
        return paused.get();
    }

}
