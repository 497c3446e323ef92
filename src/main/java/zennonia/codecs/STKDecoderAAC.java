/*
 * Decodes AAC frames to 16-bit PCM on a dedicated thread. Callers queue codec configuration
 * through ProcessCsd and frames through ProcessData. The work loop drains that queue every 5 ms,
 * rebuilds the MediaCodec when new configuration arrives, feeds it frames and hands each decoded
 * buffer to the Delegate with its sample rate, channel count and microsecond timestamp. The codec
 * reference, the started flag and the queue are shared between callers and the worker. Start
 * begins decoding, and Stop ends the loop, after which the worker releases the codec.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import zennonia.codecs.parsers.AacCsdParser;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

public class STKDecoderAAC {

    private final static Logger log = Logger.getLogger(STKDecoderAAC.class);

    private final static String CODEC_TYPE = "audio/mp4a-latm";

    public interface Delegate {
        void OnAudioSampleDidDecoded(Result result);
    }


    /**
     * Created by Start when absent and cleared by Stop, so a Start after Stop builds a new thread.
     */
    @Utils.Nullable
    private Thread workThread;
    private int outputSampleRate;
    private int outputChannelsCount;
    /**
     * Holds the last delivered timestamp. A value of 0 means none yet, so the backward clamp skips
     * the first output after Free or Stop.
     */
    private long lastPresentationTimestamp;

    private final Delegate delegate;
    /**
     * Set by the worker and cleared by Free from any thread; checkOutput compares against it to
     * notice a swap.
     */
    private final AtomicReference<MediaCodec> mediaCodec = new AtomicReference<>();
    private final AtomicBoolean started = new AtomicBoolean();
    private final ConcurrentLinkedQueue<SubmitTask> submitTasks = new ConcurrentLinkedQueue<>();
    /**
     * Holds the current configuration; while it is empty, incoming frames cannot rebuild a codec.
     */
    private volatile byte[] csd = new byte[0];


    /**
     * One decoded block, where samplesCount counts 16-bit samples across all channels and ts is in
     * microseconds.
     */
    public static class Result {
        public ByteBuffer data;
        public int samplesCount;
        public long ts;
        public int sampleRate;
        public int channelsCount;

        public Result(ByteBuffer data, int samplesCount, long ts, int sampleRate, int channelsCount) {
            this.data = data;
            this.samplesCount = samplesCount;
            this.ts = ts;
            this.sampleRate = sampleRate;
            this.channelsCount = channelsCount;
        }
    }

    /**
     * A queued unit of work; when isCsd is set, data holds codec configuration and both timestamps
     * are 0.
     */
    public static class SubmitTask {
        public final byte[] data;
        public final long ptsUs;
        public final long dtsUs;
        public final boolean isCsd;

        public SubmitTask(byte[] data, long ptsUs, long dtsUs, boolean isCsd) {
            this.data = data;
            this.ptsUs = ptsUs;
            this.dtsUs = dtsUs;
            this.isCsd = isCsd;
        }
    }

    public STKDecoderAAC(Delegate delegate) {
        this.delegate = delegate;
    }

    public static boolean IsSupported() {
        // Returns true when STKEncoder's lookup returns at least one codec for this type.
        return STKEncoder.findSupportedSystemCodecs(CODEC_TYPE, false).size() > 0;
    }

    public static void WarmUp() {
        try {
            // Creates a decoder and releases it at once, ignoring any failure.
            MediaCodec codec = MediaCodec.createDecoderByType(CODEC_TYPE);
            codec.release();
        } catch (Exception ignored) {

        }
    }

    public static void runWorkLoop(STKDecoderAAC self) {
        self.workLoop();
    }

    private void checkOutput() {
        try {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            MediaCodec codec = mediaCodec.get();
            if (codec == null) {
                return;
            }
            // Stops draining as soon as another thread has freed or replaced the codec taken
            // above.
            while (mediaCodec.get() == codec) {
                // With a zero timeout this returns at once, and any negative index, including
                // format or buffer change notices, ends the pass.
                int outBufIndex = codec.dequeueOutputBuffer(info, 0);
                if (outBufIndex < 0) {
                    break;
                }
                if (info.size > 0) {
                    ByteBuffer outBuf = codec.getOutputBuffer(outBufIndex);
                    Utils.checkNonNull(outBuf);
                    int dataSize = outBuf.remaining();
                    ByteBuffer data = ByteBuffer.allocateDirect(dataSize);
                    outBuf.get(data.array(), data.arrayOffset(), dataSize);
                    // For example, 4096 bytes give 2048 samples, counted across all channels.
                    int samplesCount = dataSize / 2; // 16-bit samples
                    // The buffer goes back to the codec only after its bytes are copied out.
                    codec.releaseOutputBuffer(outBufIndex, false);

                    long ts = info.presentationTimeUs;
                    // Avoid backwards timestamps
                    if (lastPresentationTimestamp != 0 && ts < lastPresentationTimestamp) {
                        // For example, a previous ts of 1000000 followed by 990000 delivers
                        // 1000000 again.
                        ts = lastPresentationTimestamp;
                    }
                    lastPresentationTimestamp = ts;
                    delegate.OnAudioSampleDidDecoded(new Result(
                            data,
                            samplesCount,
                            ts, // micro timestamps
                            outputSampleRate,
                            outputChannelsCount
                    ));
                } else {
                    // Empty buffers still go back to the codec so it can reuse them.
                    codec.releaseOutputBuffer(outBufIndex, false);
                }
            }
        } catch (Exception e) {
            log.warn("Exception", e);
        }
    }

    private void feedAll() {
        // Handles queued tasks in order, then checks output once more after the last one.
        while (!submitTasks.isEmpty()) {
            SubmitTask task = submitTasks.poll();
            if (task == null) {
                break;
            }
            if (task.isCsd) {
                // A null or unchanged configuration is skipped, so resending the same bytes does
                // not rebuild the codec.
                if (task.data != null && !Arrays.equals(csd, task.data)) {
                    log.info("Got new AAC-CSD {}!", task.data);
                    csd = task.data;
                    recreate();
                }
            } else {
                // Rebuilds after Free when a configuration is known; with none, sendToDecode logs
                // and drops the frame.
                if (mediaCodec.get() == null && csd.length > 0) {
                    recreate();
                }
                try {
                    // Passes dtsUs as the presentation time; ProcessData sets both timestamps to
                    // the same value.
                    sendToDecode(task.data, task.dtsUs);
                } catch (Exception e) {
                    log.warn("Exception", e);
                }
            }
            // Drains output after each task so decoded buffers do not pile up while input is fed.
            checkOutput();
        }
        checkOutput();
    }

    private void workLoop() {
        while (true) {
            // Thread.interrupted clears the interrupt flag, and either an interrupt or a cleared
            // started flag ends the loop.
            if (Thread.interrupted() || !started.get()) {
                break;
            }
            feedAll();
            Utils.sleep(5);
        }
        // Releases any codec rebuilt while the queue was still draining after Stop.
        Free();
    }

    /**
     * Releases any current codec, then builds and starts a new one from csd, using the sample rate
     * and channel count parsed from it.
     */
    private void recreate() {
        Free();

        AacCsdParser csdParser = AacCsdParser.parse(csd);
        outputSampleRate = csdParser.effectiveSampleRate;
        outputChannelsCount = csdParser.effectiveChannelsCount;
        log.info("sampleRate: {}, channelsCount: {}", outputSampleRate, outputChannelsCount);
        MediaFormat format = MediaFormat.createAudioFormat(CODEC_TYPE, outputSampleRate, outputChannelsCount);
        // The csd-0 key passes the raw configuration bytes to the decoder.
        format.setByteBuffer("csd-0", ByteBuffer.wrap(csd));
        try {
            mediaCodec.set(MediaCodec.createDecoderByType(CODEC_TYPE));
            mediaCodec.get().configure(format, null, null, 0);
            mediaCodec.get().start();
        } catch (Exception e) {
            log.error("Exception", e);
        }
    }

    private void sendToDecode(byte[] frame, long pts) {
        // The timeout is in microseconds, so the wait for a free input buffer lasts up to 25 ms.
        final long TIMEOUT = 25000;

        MediaCodec codec = mediaCodec.get();
        if (codec == null) {
            log.warn("Codec is null");
            return;
        }

        // When no buffer frees up in time, the frame is dropped after a warning.
        int idx = codec.dequeueInputBuffer(TIMEOUT);
        if (idx < 0) {
            log.warn("Input buffer is full?");
            return;
        }
        // Codec is stopped while we are waiting
        if (!started.get()) {
            log.warn("Not started!");
            return;
        }
        ByteBuffer buf = codec.getInputBuffer(idx);
        if (buf == null) {
            // Codec stopped or error
            log.error("Input buffer not found??");
            return;
        }
        // Clearing resets the position to 0, so after put the position equals the frame length. A
        // frame larger than the buffer throws, and feedAll logs it.
        buf.clear();
        buf.put(frame);

        // Offset 0 and length buf.position() cover exactly the copied frame, and flag 0 marks an
        // ordinary data buffer.
        codec.queueInputBuffer(
                idx,
                0,
                buf.position(),
                pts,
                0
        );
    }

    /**
     * getAndSet lets only one caller obtain and release a given codec, and errors from flush, stop
     * and release are ignored. Free also resets the timestamp clamp.
     */
    public void Free() {
        MediaCodec codec = mediaCodec.getAndSet(null);
        if (codec != null) {
            try {
                codec.flush();
                codec.stop();
                codec.release();
            } catch (Exception ignored) {
            }
        }
        lastPresentationTimestamp = 0;
    }

    public void ProcessCsd(byte[] csd) {
        submitTasks.add(new SubmitTask(csd, 0, 0, true));
    }

    /**
     * Always returns true because the frame is only queued; decoding happens later on the worker.
     */
    public boolean ProcessData(byte[] data, long timestamp) {
        submitTasks.add(new SubmitTask(data, timestamp, timestamp, false));
        return true;
    }

    /**
     * Sets started before the thread runs so that workLoop does not exit at its first check.
     */
    public void Start() {
        started.set(true);
        if (workThread == null) {
            workThread = new Thread(() -> runWorkLoop(
                    STKDecoderAAC.this),
                    "AAC decoding");
        }
        workThread.start();
    }

    public void Stop() {
        // Only the call that switches started from true to false frees the codec here.
        if (started.compareAndSet(true, false)) {
            Free();
        }
        if (workThread != null) {
            // The interrupt breaks the worker out of its loop, and dropping the reference makes
            // the next Start create a fresh thread.
            workThread.interrupt();
            workThread = null;
        }
        lastPresentationTimestamp = 0;
    }

}
