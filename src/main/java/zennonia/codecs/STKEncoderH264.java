/*
 * Wraps an Android MediaCodec H.264 encoder running in asynchronous callback mode. EncodeSample
 * copies each raw frame into a pooled buffer and queues it as a Sample, while the codec's input
 * callbacks add free buffer indices; feedToCodec pairs the oldest frame with a free index, copying
 * row by row when the codec's stride or slice height differ from the frame size. Encoded output is
 * copied into another pool and handed to the Delegate with config and keyframe flags, and a
 * keyframe is requested when none has appeared for 1.1 times the interval. The codec is built
 * lazily on the first frame and rebuilt on a size change, a quality change or a queue overflow,
 * choosing among candidate encoders with a per-name try limit. Codec creation, teardown and
 * feeding synchronize on the instance.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Bundle;

import core.activity.CorePlayerActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import zennonia.utils.ByteBufferPool;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

public class STKEncoderH264 {
    private final static Logger log = Logger.getLogger(STKEncoderH264.class);
    private final static String CODEC_TYPE = "video/avc";

    /**
     * calcCodecName skips a codec name after five tries; its count goes back to zero once ten
     * seconds pass after its last try.
     */
    private final static int ENCODER_MAX_TRIES = 5;
    private final static int SUITABLE_AS_GOOD_DURATION_MILLIS = 10000;

    protected final boolean maximizeCompatibility;

    private final Delegate delegate;
    private @Utils.Nullable MediaCodec mediaCodec;
    private @Utils.Nullable MediaFormat mediaFormat;
    private final int bitrate;
    private final int framerate;
    private final int keyframeInterval;
    private int currentWidth, currentHeight;
    /**
     * Divisor for both bitrate and framerate in recreateSession; it starts at 1 so the configured
     * values apply unchanged, and level 2 turns 4,000,000 bps at 30 fps into 2,000,000 bps at 15
     * fps.
     */
    private final AtomicInteger reduceQualityLevel = new AtomicInteger(1);
    /**
     * Added to sample timestamps before queueing and subtracted from output presentation times, so
     * the delegate gets timestamps on the caller's timeline.
     */
    private long deltaTimeUs;
    /**
     * Wall-clock milliseconds of the last keyframe seen or requested; recreateSession resets it to
     * 0, so the first non-key output of a new session already triggers a keyframe request.
     */
    private long lastKeyframeOrRequestTs;

    /**
     * One entry per supported system encoder, in the order they were found; calcCodecName walks
     * them in that order.
     */
    private final List<EncodeEntry> suitableCodecs;

    private Integer levelValue(MediaCodecInfo.CodecProfileLevel level) {
        return level.level;
    }
    private Integer profileValue(MediaCodecInfo.CodecProfileLevel level) {
        return level.profile;
    }

    /**
     * True for AVCLevel3 and every higher level constant.
     */
    private boolean levelAtLeast256(Integer value) {
        return value >= MediaCodecInfo.CodecProfileLevel.AVCLevel3;
    }

    /**
     * Returns the first name still under the try limit and counts this try against it. An entry
     * untried for over ten seconds is reset before the check, so an entry tried five times in the
     * last ten seconds is passed over for the next one. Null when all are exhausted, which
     * recreateSession turns into CodecNotSupportedException.
     */
    private @Utils.Nullable String calcCodecName() {
        synchronized (this) {
            for (EncodeEntry entry: suitableCodecs) {
                if (System.currentTimeMillis() > entry.lastTryTs + SUITABLE_AS_GOOD_DURATION_MILLIS) {
                    entry.triesCount = 0;
                }

                if (entry.triesCount < ENCODER_MAX_TRIES) {
                    entry.triesCount++;
                    entry.lastTryTs = System.currentTimeMillis();
                    return entry.name;
                }

                log.info("Too much tries for {}, skipping it!", entry.name);
            }

            return null;
        }
    }

    /**
     * Retry bookkeeping for one codec name, changed only inside calcCodecName while holding the
     * encoder's lock.
     */
    public static class EncodeEntry {
        String name;
        int triesCount;
        long lastTryTs;

        private EncodeEntry(String name) {
            this.name = name;
            triesCount = 0;
            lastTryTs = 0;
        }
    }

    public static class CodecNotSupportedException extends Exception {
        public CodecNotSupportedException(String s) {
            super(s);
        }
    }

    private EncodeEntry encodeEntryFor(MediaCodecInfo codecInfo) {
        return new EncodeEntry(codecInfo.getName());
    }

    private boolean isBaselineProfile(MediaCodecInfo.CodecProfileLevel level) {
        return level.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
    }

    /**
     * Encoders are only listed here; no codec exists until the first frame reaches
     * recreateSession.
     */
    public STKEncoderH264(Delegate delegate, int bitrate, int framerate, int keyframeInterval, boolean maximizeCompatibility) {
        this.delegate = delegate;
        this.framerate = framerate;
        this.bitrate = bitrate;
        this.keyframeInterval = keyframeInterval;
        this.maximizeCompatibility = maximizeCompatibility;

        List<MediaCodecInfo> encoders = STKEncoder.findSupportedSystemCodecs(CODEC_TYPE, true);
        suitableCodecs = Utils.map(encoders, this::encodeEntryFor);
    }

    /**
     * Forwards the error text to the delegate and does nothing when there is no delegate.
     */
    public void reportCodecError(Throwable error) {
        if (delegate != null) {
            delegate.OnEncodingError(error.toString());
        }
    }

    /**
     * Keeps feeding while free indices remain and stops at the first call that makes no progress:
     * no frame, no codec, or a session just rebuilt. Errors are reported rather than thrown,
     * because this runs both on codec callback threads and in EncodeSample.
     */
    private void feedAll() {
        try {
            while (!freeBuffers.isEmpty()) {
                if (!feedToCodec()) {
                    break;
                }
            }
        } catch (Exception e) {
            reportCodecError(e);
        }
    }

    /**
     * True when a frame was consumed, even if copying it failed, so feedAll moves on; false when
     * nothing could be fed.
     */
    private boolean feedToCodec() {
        synchronized (this) {
            if (freeBuffers.isEmpty() || framesQueue.isEmpty()) return false;

            Sample sample = framesQueue.peek();
            if (sample == null) return false;

            // A missing codec or a new frame size rebuilds the session and returns without using
            // the frame, since the new codec supplies its own input indices. If the rebuild
            // failed, the head frame is dropped and released so the queue cannot stall on it.
            if (mediaCodec == null || currentWidth != sample.width || currentHeight != sample.height) {
                recreateSession(sample.width, sample.height);
                if (mediaCodec == null) {
                    log.warn("mediaCodec is null!");
                    framesQueue.poll();
                    sample.release();
                }
                return false;
            }
            framesQueue.poll();

            try {
                Integer idx = freeBuffers.poll();
                if (idx == null) {
                    log.warn("No free input buffers");
                    return false;
                }
                Utils.checkNonNull(idx);

                ByteBuffer buffer = mediaCodec.getInputBuffer(idx);
                Utils.checkNonNull(buffer);

                ((Buffer) buffer).clear();

                // The codec may report a stride (bytes per row) and a slice height (rows before
                // the chroma plane) larger than the frame; missing keys fall back to the frame
                // size, meaning tightly packed rows.
                MediaFormat fmt = mediaCodec.getInputFormat();
                int linesize = fmt.containsKey(MediaFormat.KEY_STRIDE) ?
                        fmt.getInteger(MediaFormat.KEY_STRIDE) : currentWidth;
                int uvOffset = fmt.containsKey(MediaFormat.KEY_SLICE_HEIGHT) ?
                        fmt.getInteger(MediaFormat.KEY_SLICE_HEIGHT) : currentHeight;
                // The source is read as height rows of width bytes followed by height/2 chroma
                // rows of width bytes. At 640x360 with stride 768 and slice height 368, luma row r
                // lands at r*768 and chroma row r lands at (368+r)*768.
                if (linesize != currentWidth || uvOffset != currentHeight) {
                    // patch line-by-line
                    for (int row = 0; row < currentHeight; ++row) {
                        // The slice shares content with the source from its current position;
                        // limiting it to one row and then advancing the source position walks the
                        // frame one row at a time.
                        ByteBuffer slice = sample.data.slice();
                        ((Buffer) slice).limit(currentWidth);
                        ((Buffer) sample.data).position(sample.data.position() + slice.limit());
                        ((Buffer) buffer).position(row * linesize);
                        buffer.put(slice);
                    }
                    for (int row = 0; row < currentHeight/2; ++row) {
                        ByteBuffer slice = sample.data.slice();
                        ((Buffer) slice).limit(currentWidth);
                        ((Buffer) sample.data).position(sample.data.position() + slice.limit());
                        ((Buffer) buffer).position((uvOffset + row) * linesize);
                        buffer.put(slice);
                    }
                } else {
                    // Same layout on both sides, so the whole frame is copied in one put.
                    buffer.put(sample.data);
                }
                // The pooled source buffer can go back now because its bytes are already in the
                // codec buffer.
                sample.release();

                long ts = sample.timestamp + deltaTimeUs;
                // The queued length is the source frame length, or the padded position written
                // into the buffer when the row-by-row copy was used.
                mediaCodec.queueInputBuffer(idx, 0, (linesize != currentWidth || uvOffset != currentHeight) ?
                        buffer.position() : sample.dataLength, ts, 0);
                return true;
            } catch (Exception e) {
                reportCodecError(e);
                sample.release();
                return true;
            }
        }
    }

    /**
     * Stop and release errors are ignored so teardown always ends with mediaCodec null; callers
     * clear freeBuffers because those indices belonged to the old codec.
     */
    private void freeCodec() {
        if (mediaCodec != null) {
            try {
                mediaCodec.stop();
                mediaCodec.release();
            } catch (Exception ignored) {}
            mediaCodec = null;
        }
    }

    /**
     * Input indices handed out by the current codec's callbacks and not yet filled.
     */
    private final ConcurrentLinkedQueue<Integer> freeBuffers = new ConcurrentLinkedQueue<>();
    /**
     * Copied frames waiting for an input buffer, oldest first; EncodeSample purges it once it
     * exceeds 15.
     */
    private final ConcurrentLinkedQueue<Sample> framesQueue = new ConcurrentLinkedQueue<>();
    /**
     * Holds output copies passed to the delegate and the buffers from GetTempBuffer and
     * ReleaseBuffer; inputBuffersPool holds the frame copies owned by Samples.
     */
    private final ByteBufferPool buffersPool = new ByteBufferPool();
    private final ByteBufferPool inputBuffersPool = new ByteBufferPool();

    /**
     * A queued frame that owns its pooled buffer until released; compareAndSet makes release run
     * once even if both feeding and freeFramesQueue reach it.
     */
    public class Sample {
        private final long timestamp;
        private final ByteBuffer data;
        private final int dataLength;
        private final int width, height;
        private final AtomicBoolean released = new AtomicBoolean();
        public Sample(long timestamp, ByteBuffer data, int dataLength, int width, int height) {
            this.timestamp = timestamp;
            this.data = data;
            this.dataLength = dataLength;
            this.width = width;
            this.height = height;
        }
        public void release() {
            if (released.compareAndSet(false, true)) {
                inputBuffersPool.freeDirect(data);
            }
        }
    }

    private synchronized void freeFramesQueue() {
        for (Sample sample: framesQueue) {
            sample.release();
        }
        framesQueue.clear();
    }

    /**
     * Callbacks from a codec that has already been replaced are ignored so its indices never mix
     * with the current codec's. The index is added under the lock, and feedAll then takes the lock
     * again per frame through feedToCodec.
     */
    private void onInputBufferAvailable(@Utils.NonNull MediaCodec codec, int index) {
        if (codec != mediaCodec) {
            log.warn("Wrong codec: {} != {}", mediaCodec, codec);
            return;
        }

        synchronized (this) {
            Utils.assertTrue(!freeBuffers.contains(index));
            freeBuffers.add(index);
        }

        feedAll();
    }

    /**
     * Output from a replaced codec is released without being delivered.
     */
    private void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        if (mediaCodec != codec) {
            log.warn("Codecs mismatch!");
            codec.releaseOutputBuffer(index, false);
            return;
        }

        try {
            ByteBuffer buffer = codec.getOutputBuffer(index);
            Utils.checkNonNull(buffer);

            boolean isKeyframe = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
            boolean isConfig = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;

            if (isKeyframe) {
                lastKeyframeOrRequestTs = System.currentTimeMillis();
            }

            // Keyframe watchdog with 10% slack: with keyframeInterval 2, a request goes out once
            // 2200 ms pass without a keyframe or an earlier request.
            if (System.currentTimeMillis() > lastKeyframeOrRequestTs + keyframeInterval * 1100L) {
                requestKeyframe();
            }

            // The bytes are copied into a pooled buffer so the codec buffer can be released at
            // once; the delegate receives the copy and its length.
            int dataLength = buffer.limit() - buffer.position();
            ByteBuffer tmpBuffer = buffersPool.allocDirect(dataLength);
            buffer.get(tmpBuffer.array(), tmpBuffer.arrayOffset(), dataLength);
            long localTimestamp = info.presentationTimeUs - deltaTimeUs;
            delegate.OnDataEncoded(tmpBuffer, dataLength, isConfig, isKeyframe, localTimestamp);
            codec.releaseOutputBuffer(index, false);
        } catch (Throwable ex) {
            reportCodecError(ex);
            Utils.sleep(50);
        }
    }

    /**
     * Tears down any old codec, builds a format from the size, plane format and quality divisor,
     * then picks a codec name, configures it, registers callbacks and starts it. currentWidth and
     * currentHeight change only after a successful start, so a failed rebuild leaves mediaCodec
     * null and the next feed retries.
     */
    private synchronized void recreateSession(int w, int h) {
        if (mediaCodec != null) {
            freeCodec();
            freeBuffers.clear();
            lastKeyframeOrRequestTs = 0;
        }

        // A result of 0 means no usable plane format, so the error is reported and no codec is
        // created.
        int planeFormat = STKEncoder.getSupportedPlaneFormat(CODEC_TYPE);
        if (planeFormat == 0) {
            reportCodecError(new Exception("No supported planes format found!"));
            return;
        }

        mediaFormat = MediaFormat.createVideoFormat(CODEC_TYPE, w, h);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, planeFormat);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyframeInterval);

        Utils.checkNonNull(mediaFormat);
        mediaFormat.setInteger(MediaFormat.KEY_WIDTH, w);
        mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, h);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate / reduceQualityLevel.get());
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, framerate / reduceQualityLevel.get());
        // Variable bitrate, realtime priority, minimal latency and no output reordering ask the
        // codec to emit each frame as soon as it is encoded.
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        mediaFormat.setInteger(MediaFormat.KEY_PRIORITY, 0);
        mediaFormat.setInteger("latency", 0);
        mediaFormat.setInteger(MediaFormat.KEY_OUTPUT_REORDER_DEPTH, 0);

        try {
            // Each attempt spends one try for the chosen name, so a codec that keeps failing gives
            // way to the next candidate.
            String codecName = calcCodecName();
            if (codecName == null) {
                throw new CodecNotSupportedException(CODEC_TYPE);
            }

            // Indices are only valid for the codec instance that issued them.
            freeBuffers.clear();

            mediaCodec = MediaCodec.createByCodecName(codecName);

            // Profile and level have to be in the format before configure reads it.
            setupMediaFormat(mediaFormat, mediaCodec);

            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            // The callback is registered before start, which MediaCodec requires for asynchronous
            // mode.
            mediaCodec.setCallback(new MediaCodec.Callback() {
                @Override
                public void onInputBufferAvailable(@Utils.NonNull MediaCodec codec, int index) {
                    STKEncoderH264.this.onInputBufferAvailable(codec, index);
                }

                @Override
                public void onOutputBufferAvailable(@Utils.NonNull MediaCodec codec, int index, @Utils.NonNull MediaCodec.BufferInfo info) {
                    STKEncoderH264.this.onOutputBufferAvailable(codec, index, info);
                }

                @Override
                public void onError(@Utils.NonNull MediaCodec codec, @Utils.NonNull MediaCodec.CodecException ex) {
                    reportCodecError(ex);
                }

                @Override
                public void onOutputFormatChanged(@Utils.NonNull MediaCodec codec, @Utils.NonNull MediaFormat format) {
                    // Format changes from the current codec are only logged.
                    if (codec == mediaCodec) {
                        int newWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                        int newHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                        log.info("Output ({}) changed: {}x{}", codec, newWidth, newHeight);
                    }
                }
            });

            mediaCodec.start();

            currentWidth = w;
            currentHeight = h;
        } catch (Exception ex) {
            log.error("Creating encoder error", ex);
            // Any failure leaves mediaCodec null, and the created instance, if any, is
            // released here.
            if (mediaCodec != null) {
                try {
                    mediaCodec.release();
                } catch (Exception ignored) {}
            }
            mediaCodec = null;
        }
    }

    /**
     * The timestamp is updated before the request so the watchdog waits a full period again; an
     * IllegalStateException is rethrown unchecked and caught by onOutputBufferAvailable's handler.
     */
    private synchronized void requestKeyframe() {
        if (mediaCodec == null) {
            return;
        }

        lastKeyframeOrRequestTs = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        try {
            mediaCodec.setParameters(bundle);
        } catch (IllegalStateException e) {
            throw Utils.propagate(e);
        }
    }

    /**
     * Baseline is requested even when the codec does not list it, which only logs a warning. The
     * level is AVCLevel3 if any baseline level at or above it is listed; otherwise it is the
     * highest listed baseline level, so listing only AVCLevel1 and AVCLevel2 gives AVCLevel2. No
     * baseline levels at all throws, and recreateSession catches that.
     */
    private void setupMediaFormat(MediaFormat mediaFormat, @Utils.Nullable MediaCodec mediaCodecInst) throws CodecNotSupportedException {
        if (mediaCodecInst != null) {
            MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInst.getCodecInfo().getCapabilitiesForType(CODEC_TYPE);
            log.info("Encoder caps: {}", codecCapabilities);

            log.info("Max supported instances: {}", codecCapabilities.getMaxSupportedInstances());

            List<Integer> allProfiles = Utils.map(codecCapabilities.profileLevels, this::profileValue);

            if (!allProfiles.contains(MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline)) {
                log.warn("Required profile level is not supported: {}", MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
            }

            mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);

            // check supported levels
            List<MediaCodecInfo.CodecProfileLevel> baselineProfileLevels = Utils.filter(codecCapabilities.profileLevels, this::isBaselineProfile);
            List<Integer> baselineProfileLevelsValues = Utils.map(baselineProfileLevels, this::levelValue);

            int value = MediaCodecInfo.CodecProfileLevel.AVCLevel3;
            List<Integer> filteredValues = Utils.filter(baselineProfileLevelsValues, this::levelAtLeast256);
            if (filteredValues.size() <= 0) {
                log.info("Profile level not supported: {}", MediaCodecInfo.CodecProfileLevel.AVCLevel3);
                value = -1;

                for (Integer profileLevel: baselineProfileLevelsValues) {
                    value = Math.max(value, profileLevel);
                }

                if (value == -1) {
                    throw new CodecNotSupportedException(CODEC_TYPE);
                }
            }

            mediaFormat.setInteger(MediaFormat.KEY_LEVEL, value);
        }
    }

    /**
     * Frames are dropped while the activity is in the background. The caller's bytes from position
     * 0 to limit are copied into a pooled buffer, so the caller may reuse its buffer after return.
     * The 16th pending frame purges the queue, reports an error and rebuilds the session.
     */
    public void EncodeSample(ByteBuffer data, int width, int height, long microSeconds) {
        if (CorePlayerActivity.Instance.inBackground) {
            return;
        }

        if (mediaCodec == null) {
            recreateSession(width, height);
        }

        // The limit, not the remaining count, is the frame length, and rewinding makes the copy
        // start at byte 0.
        int dataLength = data.limit();
        ((Buffer) data).rewind();

        ByteBuffer tmpBuf = inputBuffersPool.allocDirect(dataLength);
        tmpBuf.put(data);
        ((Buffer) tmpBuf).rewind();

        framesQueue.add(new Sample(microSeconds, tmpBuf, dataLength, width, height));

        if (framesQueue.size() > 15) {
            Exception ex = new Exception("Buffer is full?");
            reportCodecError(ex);
            log.warn("Purging overflowed frames queue");
            freeFramesQueue();
            recreateSession(width, height);
        }

        feedAll();
    }

    /**
     * Same as Stop; the next EncodeSample builds a new codec.
     */
    public synchronized void Free() {
        Stop();
    }

    public ByteBuffer GetTempBuffer(int length) {
        return buffersPool.allocDirect(length);
    }

    public void ReleaseBuffer(ByteBuffer buffer) {
        buffersPool.freeDirect(buffer);
    }

    /**
     * The new divisor always applies at the next session build, and a running codec is rebuilt
     * immediately at the current size.
     */
    public void SetReduceQualityLevel(int level) {
        reduceQualityLevel.set(level);
        try {
            if (mediaCodec != null) {
                recreateSession(currentWidth, currentHeight);
            }
        } catch (Exception ex) {
            throw Utils.propagate(ex);
        }
    }

    /**
     * Only takes the lock and reports success, since the codec is created lazily on the first
     * frame.
     */
    public boolean Start() {
        synchronized (this) {
            return true;
        }
    }

    /**
     * Drops pending frames, forgets input indices and releases the codec, in that order, all under
     * the lock.
     */
    public boolean Stop() {
        synchronized (this) {
            freeFramesQueue();
            freeBuffers.clear();
            freeCodec();
            return true;
        }
    }

    /**
     * The argument is ignored and the offset is reset to zero.
     */
    public void SyncLocalTime(long correctTimestamp) {
        deltaTimeUs = 0;
    }

    /**
     * OnDataEncoded receives a buffer from buffersPool, which ReleaseBuffer frees back into the
     * same pool.
     */
    public interface Delegate {
        void OnDataEncoded(ByteBuffer data, int dataLength, boolean codecConfig, boolean keyFrame, long localTimestamp);
        void OnEncodingError(String s);
    }
}
