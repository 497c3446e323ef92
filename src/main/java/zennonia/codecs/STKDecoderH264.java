/*
 * Wraps an Android MediaCodec H.264 decoder that runs in asynchronous callback mode. Callers queue
 * codec config data and frames through ProcessCsd and ProcessData. A background thread started by
 * Start keeps calling feedAll, which creates the codec on demand through recreate and copies
 * queued packets into the input buffer indices that the codec callback has reported free. Decoded
 * frames leave in one of two ways: through a Surface (one built by Start, or one given to
 * SetDirectSurface) with OnDirectFrameDisplayed, or as pooled direct ByteBuffers passed to
 * OnFrameDisplayed, which callers hand back with ReleaseBuffer. The surface and color format are
 * read only when recreate configures the codec.
 */
package zennonia.codecs;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.view.Surface;

import core.Platform;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import zennonia.utils.ByteBufferPool;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

@SuppressWarnings("unused")
public class STKDecoderH264 {

    /**
     * MIME type used both to create the decoder and to look up capable system codecs.
     */
    private static final String CODEC_TYPE = "video/avc";
    /**
     * Annex B packets are passed through as they are, while MPEG-4 packets carry 4-byte big-endian
     * length prefixes that feedAll rewrites into start codes.
     */
    private static final int PACKET_FORMAT_ANNEX_B = 0;
    private static final int PACKET_FORMAT_MPEG4 = 1;

    private final Logger log = Logger.getLogger(getClass());
    /**
     * Input buffer indices reported by onInputBufferAvailable and consumed by feedAll; the codec
     * callback thread and the work thread both touch this queue.
     */
    private final ConcurrentLinkedQueue<Integer> freeBuffers = new ConcurrentLinkedQueue<>();
    /**
     * Packets queued by ProcessCsd and ProcessData and drained in FIFO order by feedAll.
     */
    private final ConcurrentLinkedQueue<SubmitTask> submitTasks = new ConcurrentLinkedQueue<>();
    /**
     * Supplies the direct buffers handed to OnFrameDisplayed; ReleaseBuffer returns them here.
     */
    private final ByteBufferPool buffersPool = new ByteBufferPool();
    private final Delegate delegate;
    /**
     * Checked on every pass of the work loop; Stop clears it so the loop ends.
     */
    private final AtomicBoolean started = new AtomicBoolean();
    /**
     * Size given to the configured format, never below 256.
     */
    private final int maxWidth;
    private final int maxHeight;
    private int packetsFormat = PACKET_FORMAT_ANNEX_B;
    /**
     * Target layout for byte-buffer output; planar codec output is interleaved into this when it
     * is semi-planar.
     */
    private int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    /**
     * When set, Start builds its own SurfaceTexture-backed Surface unless a Surface is already
     * present.
     */
    private boolean directOutputRequested;
    /**
     * Set when the Surface came from SetDirectSurface; such a surface is only forgotten on free,
     * and its output buffers are left for the caller to render through RenderBuffer.
     */
    private boolean externalSurface;
    @Utils.Nullable
    private SurfaceTexture outSurfaceTexture;
    /**
     * GL texture name that backs outSurfaceTexture; 0 means none.
     */
    private int outTexId;
    @Utils.Nullable
    private byte[] tmpBuf;
    /**
     * Scratch space for interleaved chroma, half a luma plane in size.
     */
    private byte[] tmpBuf2;
    /**
     * Local clock minus sender clock in microseconds; added to input timestamps and subtracted
     * from output ones.
     */
    private long deltaTimeUs;
    @Utils.Nullable
    private MediaCodec mediaCodec;
    @Utils.Nullable
    private Surface outSurface;
    @Utils.Nullable
    private byte[] lastCsd;
    @Utils.Nullable
    private Thread workThread;

    /**
     * Each dimension is raised to at least 256, so a request of 128x720 configures 256x720.
     */
    public STKDecoderH264(Delegate delegate, int maxDimWidth, int maxDimHeight) {
        this.delegate = delegate;
        maxWidth = Math.max(maxDimWidth, 256);
        maxHeight = Math.max(maxDimHeight, 256);
    }

    /**
     * True when at least one decoder (not encoder) lists the H.264 MIME type.
     */
    public static boolean IsSupported() {
        List<MediaCodecInfo> codecs = STKEncoder.findSupportedSystemCodecs(CODEC_TYPE, false);
        return codecs.size() > 0;
    }

    /**
     * Creates and releases a decoder at once and ignores any failure.
     */
    public static void WarmUp() {
        try {
            MediaCodec.createDecoderByType(CODEC_TYPE).release();
        } catch (Exception ignore) {
        }
    }

    /**
     * Walks the packet NAL by NAL and replaces each 4-byte length prefix in place with 00 00 00
     * 01. For a 10-byte buffer starting 00 00 00 06, the size 6 fits the 10-0-4 bytes left, the
     * prefix is overwritten, nextOffset becomes 10 and the walk ends.
     */
    private void convertMpeg4ToAnnexB(byte[] buf) {
        int nextOffset = 0;
        // Goes on only while a full prefix plus at least one payload byte remain.
        while (nextOffset + 4 < buf.length) {
            int size = ((buf[nextOffset] & 0xFF) << 24) | ((buf[nextOffset + 1] & 0xFF) << 16)
                    | ((buf[nextOffset + 2] & 0xFF) << 8) | (buf[nextOffset + 3] & 0xFF);
            buf[nextOffset] = 0;
            buf[nextOffset + 1] = 0;
            buf[nextOffset + 2] = 0;
            buf[nextOffset + 3] = 1;
            // The prefix is already rewritten at this point; a negative length (high bit set) or
            // one that runs past the end stops the walk.
            if (size < 0 || size > buf.length - nextOffset - 4) {
                break;
            }
            nextOffset += size + 4;
        }
    }

    /**
     * Holds the decoder lock and pairs queued tasks with free input indices until either runs out.
     * If no codec exists it builds one first; when that fails, tasks stay queued for the next pass
     * about 5 ms later.
     */
    private synchronized void feedAll() {
        if (mediaCodec == null) {
            if (!recreate()) {
                return;
            }
        }
        while (!freeBuffers.isEmpty()) {
            if (mediaCodec == null) {
                break;
            }
            SubmitTask task = submitTasks.poll();
            if (task == null) {
                break;
            }
            // The polled task is consumed before its buffer is checked. On an early return below,
            // that task is not put back, but the removed index is.
            int index = freeBuffers.remove();
            ByteBuffer buf;
            try {
                buf = mediaCodec.getInputBuffer(index);
            } catch (Throwable e) {
                log.error("Unable to get input buffer", e);
                freeBuffers.add(index);
                return;
            }
            if (buf == null) {
                log.error("Input buffer is null");
                freeBuffers.add(index);
                return;
            }
            // Clearing resets position to 0, so position after the put equals the packet length
            // passed as the queued size.
            buf.clear();
            // An oversized packet ends this pass, and its index goes back to the free queue.
            if (task.data.length > buf.capacity()) {
                log.warn("Input buffer overflow: {} > {}", task.data.length, buf.capacity());
                freeBuffers.add(index);
                return;
            }
            // Shifts the sender timestamp onto the local clock; with ptsUs 1000000 and deltaTimeUs
            // 500 the codec sees 1000500.
            long currentTimeStamp = task.ptsUs + deltaTimeUs;
            if (packetsFormat == PACKET_FORMAT_MPEG4) {
                // Rewrites the caller's array in place, not a copy.
                convertMpeg4ToAnnexB(task.data);
            }
            buf.put(task.data);
            // Logs about one packet in twenty, with the gap between its shifted timestamp and the
            // wall clock in milliseconds.
            if (Math.random() > 0.95) {
                log.info("Feed packet to {}/dt: {}ms",
                        currentTimeStamp, (currentTimeStamp - System.currentTimeMillis() * 1000) / 1000);
            }
            try {
                // Config data goes in with time 0 and the codec-config flag; other packets carry
                // their shifted timestamp and, for key frames, the key frame flag.
                if (task.isCsd) {
                    mediaCodec.queueInputBuffer(index, 0, buf.position(), 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                } else {
                    mediaCodec.queueInputBuffer(index, 0, buf.position(), currentTimeStamp,
                            task.isKeyframe ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                }
            } catch (Throwable e) {
                log.error("Unable to queue input buffer", e);
                return;
            }
        }
    }

    /**
     * Drops free indices, pooled buffers and the remembered CSD, then stops and releases the
     * codec; if stop throws, release is still attempted. A null codec makes the next feedAll build
     * a new one.
     */
    private void freeResources() {
        freeBuffers.clear();
        buffersPool.clear();
        lastCsd = null;
        if (mediaCodec != null) {
            try {
                mediaCodec.stop();
                mediaCodec.release();
                mediaCodec = null;
            } catch (Throwable ignore) {
                mediaCodec.release();
                mediaCodec = null;
            }
        }
    }

    /**
     * An external surface is only forgotten. An owned Surface, SurfaceTexture and GL texture are
     * detached from the fields at once, but their release runs only after Platform.runAfterNFrames
     * waits three frames.
     */
    private void freeSurface() {
        if (externalSurface) {
            outSurface = null;
            externalSurface = false;
        } else {
            Surface surfaceToRelease = outSurface;
            SurfaceTexture textureToRelease = outSurfaceTexture;
            int texturesToRemove = outTexId;
            outSurface = null;
            outSurfaceTexture = null;
            outTexId = 0;
            Platform.runAfterNFrames(3,
                    () -> releaseSurfaceResources(surfaceToRelease, textureToRelease, texturesToRemove));
        }
    }

    /**
     * Start and Pause(false) both land here; releaseWorkThread nulls the field, so a later call
     * builds a new thread.
     */
    private void initWorkThread() {
        if (workThread == null) {
            workThread = new Thread(this::runWorkLoop, "H264 decoding");
        }
        workThread.start();
    }

    /**
     * Direct mode means a Surface exists, whether Start built it or the caller supplied it.
     */
    private boolean isDirectMode() {
        return outSurface != null;
    }

    /**
     * Releases whichever resources are present; if releaseTexImage throws, the failure is logged
     * and the SurfaceTexture is still released, and the GL texture is deleted only for a positive
     * name.
     */
    private void releaseSurfaceResources(Surface surfaceToRelease, SurfaceTexture textureToRelease,
                                         int texturesToRemove) {
        if (surfaceToRelease != null) {
            surfaceToRelease.release();
        }
        if (textureToRelease != null) {
            try {
                textureToRelease.releaseTexImage();
            } catch (Exception e) {
                log.warn("Exception", e);
            }
            textureToRelease.release();
        }
        if (texturesToRemove > 0) {
            GLES20.glDeleteTextures(1, new int[]{texturesToRemove}, 0);
        }
    }

    /**
     * Interrupting ends the loop at its next interrupt check; dropping the reference lets
     * initWorkThread create a fresh thread.
     */
    private void releaseWorkThread() {
        if (workThread != null) {
            workThread.interrupt();
            workThread = null;
        }
    }

    /**
     * Each pass feeds the codec and then sleeps 5 ms; the loop ends once started is cleared or the
     * thread is interrupted.
     */
    private void runWorkLoop() {
        while (!Thread.interrupted()) {
            if (started.get()) {
                feedAll();
                Utils.sleep(5);
            } else {
                break;
            }
        }
    }

    /**
     * Any existing codec is torn down through Free before a new one is created, configured with a
     * callback and started; true means a running codec.
     */
    private boolean recreate() {
        synchronized (this) {
            if (mediaCodec != null) {
                Free();
            }
            try {
                // Creation failure leaves mediaCodec null, and feedAll tries again on its next
                // pass.
                mediaCodec = MediaCodec.createDecoderByType(CODEC_TYPE);
            } catch (IOException e) {
                log.warn("Creation of decoder failed", e);
                mediaCodec = null;
                return false;
            }
            try {
                // Indices from an earlier codec mean nothing to the new one.
                freeBuffers.clear();
                MediaFormat format = MediaFormat.createVideoFormat(CODEC_TYPE, maxWidth, maxHeight);
                // Surface output needs COLOR_FormatSurface; byte-buffer output asks for the chosen
                // colorFormat.
                if (isDirectMode()) {
                    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                } else {
                    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
                }
                // A null outSurface selects byte-buffer output.
                mediaCodec.configure(format, outSurface, null, 0);
                MediaCodec.Callback callback = new MediaCodec.Callback() {
                    @Override
                    public void onInputBufferAvailable(MediaCodec codec, int index) {
                        // Callbacks from a codec other than the current one are ignored.
                        if (codec != mediaCodec) {
                            log.warn("Wrong codec: {} != {}", mediaCodec, codec);
                            return;
                        }
                        synchronized (this) {
                            Utils.assertTrue(!freeBuffers.contains(index));
                            freeBuffers.add(index);
                        }
                    }

                    @Override
                    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                        if (codec != mediaCodec) {
                            log.info("Wrong codec: {} != {}", codec, mediaCodec);
                            codec.releaseOutputBuffer(index, false);
                            return;
                        }
                        try {
                            Utils.checkNonNull(mediaCodec);
                            // Undoes the shift applied in feedAll, giving a time on the sender's
                            // clock.
                            long renderTimeUs = info.presentationTimeUs - deltaTimeUs;
                            if (isDirectMode() && (outSurfaceTexture != null || externalSurface)) {
                                if (info.size > 0) {
                                    MediaFormat format = mediaCodec.getOutputFormat();
                                    int w = format.getInteger(MediaFormat.KEY_WIDTH);
                                    int h = format.getInteger(MediaFormat.KEY_HEIGHT);
                                    // The external-surface buffer is not released here; the caller
                                    // later renders it by index through RenderBuffer.
                                    if (externalSurface) {
                                        delegate.OnDirectFrameDisplayed(w, h, index, outTexId, renderTimeUs);
                                    } else {
                                        // Renders to the owned surface, then latches the newest
                                        // image into outTexId before notifying.
                                        codec.releaseOutputBuffer(index, true);
                                        outSurfaceTexture.updateTexImage();
                                        delegate.OnDirectFrameDisplayed(w, h, index, outTexId, renderTimeUs);
                                    }
                                } else {
                                    codec.releaseOutputBuffer(index, false);
                                }
                            } else {
                                if (info.size > 0) {
                                    ByteBuffer outBuf = codec.getOutputBuffer(index);
                                    MediaFormat outBufFormat = mediaCodec.getOutputFormat();
                                    int bufWidth = outBufFormat.getInteger(MediaFormat.KEY_WIDTH);
                                    int bufHeight = outBufFormat.getInteger(MediaFormat.KEY_HEIGHT);
                                    int len = info.size;
                                    ByteBuffer byteBuffer = buffersPool.allocDirect(len);
                                    // Stride and slice height default to width and height when the
                                    // format omits them.
                                    int sliceStride = outBufFormat.containsKey(MediaFormat.KEY_STRIDE) ?
                                            outBufFormat.getInteger(MediaFormat.KEY_STRIDE) : bufWidth;
                                    int sliceHeight = outBufFormat.containsKey(MediaFormat.KEY_SLICE_HEIGHT) ?
                                            outBufFormat.getInteger(MediaFormat.KEY_SLICE_HEIGHT) : bufHeight;
                                    // Copies only the visible bytes: height luma rows and then
                                    // height/2 chroma rows, each bufWidth long. For width 640,
                                    // stride 704, height 480 and slice height 496, luma row i is
                                    // read at i*704 and chroma row i at (496+i)*704, giving
                                    // 640*480 + 640*240 = 460800 bytes.
                                    if (sliceStride != bufWidth || sliceHeight != bufHeight) {
                                        if (tmpBuf == null || tmpBuf.length != len) {
                                            tmpBuf = new byte[len];
                                        }
                                        outBuf.get(tmpBuf, 0, len);
                                        for (int i = 0; i < bufHeight; ++i) {
                                            byteBuffer.put(tmpBuf, i * sliceStride, bufWidth);
                                        }
                                        for (int i = 0; i < bufHeight / 2; ++i) {
                                            byteBuffer.put(tmpBuf, (sliceHeight + i) * sliceStride, bufWidth);
                                        }
                                    } else {
                                        // Without padding, the whole decoded buffer is copied
                                        // straight into the pool buffer's backing array.
                                        outBuf.get(byteBuffer.array(), byteBuffer.arrayOffset(), len);
                                    }
                                    // Converts only when the codec reports a color format
                                    // different from the requested one.
                                    if (outBufFormat.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
                                        int outColorFormat = outBufFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                                        if (outColorFormat != colorFormat) {
                                            // Only planar to semi-planar is handled; any other
                                            // mismatch is logged and the bytes pass through
                                            // unchanged.
                                            if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                                                    && outColorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                                                // Interleave the planar U and V planes into semi-planar UV
                                                byte[] array = byteBuffer.array();
                                                int offset = byteBuffer.arrayOffset();
                                                // For 640x480: frameSize 307200, halfFrameSize
                                                // 153600 and quarterFrameSize 76800, so U starts
                                                // 307200 bytes in and V 384000 bytes in; 76800 U/V
                                                // pairs fill tmpBuf2, which then overwrites both
                                                // chroma planes from uOffset.
                                                int frameSize = bufWidth * bufHeight;
                                                int halfFrameSize = frameSize / 2;
                                                int quarterFrameSize = halfFrameSize / 2;
                                                int uOffset = offset + frameSize;
                                                int vOffset = offset + frameSize + quarterFrameSize;

                                                if (tmpBuf2 == null || tmpBuf2.length != halfFrameSize) {
                                                    tmpBuf2 = new byte[halfFrameSize];
                                                }

                                                int uSrcIdx = uOffset;
                                                int vSrcIdx = vOffset;
                                                for (int i = 0; i < halfFrameSize; i += 2) {
                                                    tmpBuf2[i] = array[uSrcIdx];
                                                    tmpBuf2[i + 1] = array[vSrcIdx];
                                                    uSrcIdx += 1;
                                                    vSrcIdx += 1;
                                                }

                                                for (int i = 0; i < halfFrameSize; i++) {
                                                    array[uOffset++] = tmpBuf2[i];
                                                }

                                            } else {
                                                log.warn("Color format unsupported: {} != {}", colorFormat, outColorFormat);
                                            }
                                        }
                                    }
                                    // The data is already copied, so the codec buffer is returned
                                    // first; the delegate now holds the pooled buffer until
                                    // ReleaseBuffer.
                                    codec.releaseOutputBuffer(index, false);
                                    delegate.OnFrameDisplayed(byteBuffer, bufWidth, bufHeight, renderTimeUs);
                                } else {
                                    codec.releaseOutputBuffer(index, false);
                                }
                            }
                        } catch (Throwable e) {
                            // On any failure the error is reported and the buffer release is tried
                            // again, with a second failure also reported.
                            reportCodecError(e);
                            if (codec != null) {
                                try {
                                    codec.releaseOutputBuffer(index, false);
                                } catch (Throwable e2) {
                                    reportCodecError(e2);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                        reportCodecError(e);
                    }

                    @Override
                    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                        // Reads the size from the codec's current output format rather than from
                        // the format argument.
                        int w = codec.getOutputFormat().getInteger(MediaFormat.KEY_WIDTH);
                        int h = codec.getOutputFormat().getInteger(MediaFormat.KEY_HEIGHT);
                        log.info("Output changed: {}x{}", w, h);
                        delegate.OnFormatChanged(w, h);
                    }
                };
                mediaCodec.setCallback(callback);
                mediaCodec.start();
            } catch (Exception e) {
                log.warn("Configure codec exception", e);
                Free();
                return false;
            }
        }
        return true;
    }

    /**
     * Forwards only the exception message, which may be null.
     */
    public void reportCodecError(Throwable e) {
        if (delegate != null) {
            delegate.OnDecodingError(e.getMessage());
        }
    }

    /*
     * External methods
     */

    public synchronized void Free() {
        freeResources();
        freeSurface();
    }

    /**
     * Pausing stops the thread and releases the codec but keeps the surface and the started flag;
     * resuming starts a thread whose feedAll recreates the codec.
     */
    public void Pause(boolean pause) {
        if (pause) {
            releaseWorkThread();
            freeResources();
        } else {
            initWorkThread();
        }
    }

    /**
     * Bytes equal to the last accepted CSD are skipped. A copy is kept for comparison, while the
     * caller's array itself is queued. Always returns true.
     */
    public boolean ProcessCsd(byte[] csd) {
        if (Arrays.equals(lastCsd, csd)) {
            // Duplicate CSD
            return true;
        }
        lastCsd = Arrays.copyOf(csd, csd.length);
        submitTasks.add(new SubmitTask(csd, 0, 0, true, false));
        return true;
    }

    /**
     * Queues the packet without copying it; always returns true.
     */
    public boolean ProcessData(byte[] data, long ptsUs, long dtsUs, boolean isKeyframe) {
        submitTasks.add(new SubmitTask(data, ptsUs, dtsUs, false, isKeyframe));
        return true;
    }

    public void ReleaseBuffer(ByteBuffer byteBuffer) {
        buffersPool.freeDirect(byteBuffer);
    }

    /**
     * Renders a held output buffer to the surface by index, as used on the external-surface path;
     * it is skipped without a codec, and failures are logged.
     */
    public synchronized void RenderBuffer(int idx) {
        if (mediaCodec == null) {
            return;
        }
        try {
            mediaCodec.releaseOutputBuffer(idx, true);
        } catch (Throwable e) {
            log.warn("RenderBuffer failed", e);
        }
    }

    /**
     * Any nonzero value turns direct output on; Start reads the flag.
     */
    public void RequestDirectOutput(int requestDirectOutput) {
        this.directOutputRequested = requestDirectOutput != 0;
    }

    /**
     * Marks the surface external so freeing never releases it; it takes effect when recreate next
     * configures the codec.
     */
    public void SetDirectSurface(Surface surface) {
        this.externalSurface = true;
        this.directOutputRequested = true;
        this.outSurface = surface;
    }

    /**
     * 0 and 1 each select a color format; any other value leaves the current one.
     */
    public void SetImageFormat(int imgFormat) {
        if (imgFormat == 0) {
            colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        } else if (imgFormat == 1) {
            colorFormat = 2130747392;
        }
    }

    /**
     * Values other than 0 and 1 are ignored.
     */
    public void SetPacketsFormat(int packetsFormat) {
        if (packetsFormat == 0) {
            this.packetsFormat = PACKET_FORMAT_ANNEX_B;
        } else if (packetsFormat == 1) {
            this.packetsFormat = PACKET_FORMAT_MPEG4;
        }
    }

    /**
     * The started flag is set before the thread starts so the loop does not exit at once;
     * glGenTextures needs a current OpenGL context on the calling thread.
     */
    public void Start() {
        started.set(true);
        if (directOutputRequested) {
            if (outSurface == null) {
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                outTexId = textures[0];
                outSurfaceTexture = new SurfaceTexture(outTexId);
                outSurface = new Surface(outSurfaceTexture);
            }
        }
        initWorkThread();
    }

    /**
     * Ends the feed loop but keeps the codec and surface until Free.
     */
    public void Stop() {
        started.set(false);
        releaseWorkThread();
    }

    /**
     * With a local time of 1000000000 µs and remoteTimeUs 999000000, deltaTimeUs becomes 1000000.
     */
    public void SyncLocalTime(long remoteTimeUs) {
        deltaTimeUs = System.currentTimeMillis() * 1000 - remoteTimeUs;
    }

    /**
     * Called from the codec callbacks with decoded frames, format changes and errors.
     */
    public interface Delegate {

        void OnFormatChanged(int w, int h);

        void OnFrameDisplayed(ByteBuffer buf, int w, int h, long timestampUs);

        void OnDirectFrameDisplayed(int w, int h, int index, int texture, long timestampUs);

        void OnLateFrameSkipped(long presentationTimeUs);

        void OnDecodingError(String message);

    }

    /**
     * Maps H.264 profile_idc values, and from() turns any unlisted value into OTHER.
     */
    public enum AvcProfile {
        OTHER(0),
        BASELINE(66),
        MAIN(77),
        HIGH(100);

        public final int value;

        AvcProfile(int value) {
            this.value = value;
        }

        public static AvcProfile from(int v) {
            switch (v) {
                case 66:
                    return BASELINE;
                case 77:
                    return MAIN;
                case 100:
                    return HIGH;
            }
            return OTHER;
        }
    }

    /**
     * Holds the caller's array by reference, so MPEG-4 conversion rewrites it in place.
     */
    public static class SubmitTask {
        public final byte[] data;
        public final long ptsUs;
        public final long dtsUs;
        public final boolean isCsd;
        public final boolean isKeyframe;

        public SubmitTask(byte[] data, long ptsUs, long dtsUs, boolean isCsd, boolean isKeyframe) {
            this.data = data;
            this.ptsUs = ptsUs;
            this.dtsUs = dtsUs;
            this.isCsd = isCsd;
            this.isKeyframe = isKeyframe;
        }
    }
}
