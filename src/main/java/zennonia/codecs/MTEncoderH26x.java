/*
 * Turns raw YUV frames into H.26x bitstream blocks using an asynchronous Android MediaCodec
 * encoder, with subclasses supplying format details and the codec-config parameter type.
 * encodeSample queues each frame as a retained Sample, and feedAll copies queued frames into input
 * buffers whose indices the codec callback placed in freeBuffers. Encoded output arrives on the
 * callback thread and is forwarded to the Delegate, which also triggers a keyframe request when
 * none has appeared for too long. A frame-size change, a quality-level change or a failed session
 * causes recreateSession to tear down the codec and build a new one, picking a codec name through
 * a per-name retry budget.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import evtatro.helpers.MTCommon;

import zennonia.exceptions.CodecNotSupportedException;
import zennonia.services.config.ChannelType;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.BytesPool;
import zennonia.utils.Utils;

abstract public class MTEncoderH26x extends MTVideoEncoder {
  /**
   * Divisor applied to the configured bitrate and framerate on each session rebuild; 1 leaves them
   * unchanged.
   */
  private final AtomicInteger reduceQualityLevel = new AtomicInteger(1);

  private MediaCodec mediaCodec;
  private MediaFormat mediaFormat;
  private int currentWidth;
  private int currentHeight;
  /**
   * Indices of input buffers the current codec has reported free; they are only valid for that
   * codec, so every rebuild clears them.
   */
  private final ConcurrentLinkedQueue<Integer> freeBuffers = new ConcurrentLinkedQueue<>();
  private final ConcurrentLinkedQueue<Sample> framesQueue = new ConcurrentLinkedQueue<>();
  private HandlerThread mediaCodecHandlerThread = new HandlerThread("MTEncoderCallbackThread");
  private Handler mediaCodecHandler;

  protected final boolean maximizeCompatibility;
  /**
   * Wall-clock millis of the last keyframe seen or requested; 0 after a rebuild, so the first
   * output after a rebuild is treated as overdue.
   */
  private long lastKeyframeOrRequestTs;

  /**
   * Candidate encoder names for the codec type, kept in system order; calcCodecName walks them
   * front to back.
   */
  private final List<EncodeEntry> suitableCodecs;

  private static final int ENCODER_MAX_TRIES = 5;
  private static final int SUITABLE_AS_GOOD_DURATION_MILLIS = 10000;
  private int framerate;
  private int bitrate;
  private int keyframeInterval;

  /**
   * Retry bookkeeping for one encoder name, read and updated only by calcCodecName.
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

  /**
   * Holds a pool entry alive from queueing until it is copied into the codec or purged.
   */
  protected static class Sample {
    private AtomicBoolean released = new AtomicBoolean();
    private final long ts;
    private final BytesPool.BytesPoolEntry data;
    private final int w, h;

    public Sample(long ts, BytesPool.BytesPoolEntry data, int w, int h) {
      this.ts = ts;
      // Takes its own reference on the pool entry, so the caller may release its reference right
      // after enqueuing.
      this.data = data.retain();
      this.w = w;
      this.h = h;
    }

    public void release() {
      // The compare-and-set makes release idempotent, so a sample purged and also released on the
      // feed path drops its reference once.
      if (released.compareAndSet(false, true))
        data.release();
    }
  }

  MTEncoderH26x(Delegate delegate, String type, int bitrate, int framerate, int keyframeInterval,
                boolean maximizeCompatibility) {
    super(delegate, type);

    this.framerate = framerate;
    this.bitrate = bitrate;
    this.keyframeInterval = keyframeInterval;
    this.maximizeCompatibility = maximizeCompatibility;
    // Candidate list is fixed at construction; codecs installed later are not considered.
    this.suitableCodecs =
        Utils.map(findSupportedSystemCodecs(type, true), x -> new EncodeEntry(x.getName()));

    mediaCodecHandlerThread.start();
    mediaCodecHandler = new Handler(mediaCodecHandlerThread.getLooper());
  }

  /**
   * Asks the running codec for a sync frame and stamps the request time, so the overdue check in
   * onOutputBufferAvailable does not fire again on every following output.
   */
  private synchronized void requestKeyframe() {
    if (mediaCodec == null) return;
    lastKeyframeOrRequestTs = System.currentTimeMillis();
    final Bundle params = new Bundle();
    params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
    try {
      mediaCodec.setParameters(params);
    } catch (IllegalStateException x) {
      throw Utils.propagate(x);
    }
  }

    @Override
  public void encodeSample(long ts, BytesPool.BytesPoolEntry data, int width, int height) throws CodecNotSupportedException {
    // Lazily builds the first session from the first frame's size; later size changes are detected
    // in feedToCodec instead.
    if (mediaCodec == null) recreateSession(width, height);

    framesQueue.add(new Sample(ts, data, width, height));
    // More than 10 pending frames means the codec is not consuming input; this is reported but the
    // frame is still kept.
    if (framesQueue.size() > 10)
      reportCodecError(new Exception("Buffer is full?"));

    // Past 15 frames the whole queue, including the frame just added, is released and dropped.
    if (framesQueue.size() > 15) {
      log.warn("Purging overflowed frames queue");
      freeFramesQueue();
    }

    feedAll();
  }

  abstract protected ConfigurationPacket.ParameterType getCSDParameterType();

  abstract protected void setupMediaFormat(MediaFormat mediaFormat, MediaCodec mediaCodec) throws CodecNotSupportedException;

  /**
   * Rebuilds the encoder session at the given size; on any failure it logs, leaves mediaCodec null
   * and returns normally, so callers must check mediaCodec afterwards.
   */
  private synchronized void recreateSession(int newWidth, int newHeight) throws CodecNotSupportedException {
    if (mediaCodec != null) {
      mediaCodec.stop();
      mediaCodec.release();
      mediaCodec = null;
      // Old buffer indices belong to the stopped codec and must not be fed to the new one.
      freeBuffers.clear();
      lastKeyframeOrRequestTs = 0;
    }

    // The format is built once with colour format and keyframe interval; later rebuilds reuse it
    // and only overwrite the size, rate and latency keys below.
    if (mediaFormat == null) {
      int planeFormat = getSupportedPlaneFormat(codecType);
      if (planeFormat == 0) {
        reportCodecError(new Exception("No supported planes format found!"));
        return;
      }

      mediaFormat = MediaFormat.createVideoFormat(codecType, newWidth, newHeight);
      mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, planeFormat);
      mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyframeInterval);
      setupMediaFormat(mediaFormat, null);
    }

    Utils.checkNonNull(mediaFormat);

    mediaFormat.setInteger(MediaFormat.KEY_WIDTH, newWidth);
    mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, newHeight);
    // For example bitrate 4000000 and framerate 30 at level 2 give 2000000 bps and 15 fps.
    mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate / reduceQualityLevel.get());
    mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, framerate / reduceQualityLevel.get());
    mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      mediaFormat.setInteger(MediaFormat.KEY_PRIORITY, 0);
    }

    if (Build.VERSION.SDK_INT >= 26)
      mediaFormat.setInteger(MediaFormat.KEY_LATENCY, 0);

    if (Build.VERSION.SDK_INT >= 28)
      mediaFormat.setInteger(MediaFormat.KEY_OUTPUT_REORDER_DEPTH, 0);

    try {
      // Each call consumes one try from the chosen name's budget, so repeated failed rebuilds
      // eventually move on to the next candidate.
      final Utils.Optional calcName = calcCodecName();
      if (calcName.isPresent()) {
        freeBuffers.clear();
        mediaCodec = MediaCodec.createByCodecName((String) calcName.get());
        setupMediaFormat(mediaFormat, mediaCodec);
        mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // free() nulls the handler and quits its thread, so a session created after free() needs a
        // fresh callback thread.
        if (mediaCodecHandler == null) {
          mediaCodecHandlerThread = new HandlerThread("MTEncoderCallbackThread");
          mediaCodecHandlerThread.start();
          mediaCodecHandler = new Handler(mediaCodecHandlerThread.getLooper());
        }
        // From API 23 callbacks run on the dedicated handler thread; the flag passed tells
        // onInputBufferAvailable which locking path to use for that case.
        if (Build.VERSION.SDK_INT >= 23)
          mediaCodec.setCallback(getCallback(true), mediaCodecHandler);
        else
          mediaCodec.setCallback(getCallback(false));
        mediaCodec.start();
        currentWidth = newWidth;
        currentHeight = newHeight;
      } else throw new CodecNotSupportedException(ChannelType.COMMON, codecType);
    } catch (Exception e) {
      log.error("Creating encoder error", e);
      if (mediaCodec != null) mediaCodec.release();
      mediaCodec = null;
    }
  }

  private MediaCodec.Callback getCallback(boolean validatePush) {
    return new MediaCodec.Callback() {
      @Override
      public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
        MTEncoderH26x.this.onInputBufferAvailable(mediaCodec, index, validatePush);
      }

      @Override
      public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo bufferInfo) {
        MTEncoderH26x.this.onOutputBufferAvailable(mediaCodec, index, bufferInfo);
      }

      @Override
      public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
        reportCodecError(e);
      }

      @Override
      public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
        // Format events from a codec that was already replaced are ignored.
        if (mediaCodec != MTEncoderH26x.this.mediaCodec) return;
        final int resultW = mediaFormat.getInteger(MediaFormat.KEY_WIDTH),
            resultH = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
        log.info("Output ({}) changed: {}x{}", mediaCodec, resultW, resultH);
      }
    };
  }

  // return true - шо ещё импутнуть, false - не получилось.
  private synchronized boolean feedToCodec() throws CodecNotSupportedException {
    // Returns false whenever nothing can be fed, which ends the loop in feedAll.
    if (freeBuffers.isEmpty() || mediaCodec == null || framesQueue.isEmpty()) return false;
    final Sample sample = framesQueue.peek();
    // A size mismatch rebuilds the session and leaves the sample at the head; it is fed later once
    // the new codec reports free input buffers.
    if (mediaCodec == null || currentWidth != sample.w || currentHeight != sample.h) {
      recreateSession(sample.w, sample.h);
      // If the rebuild failed, the head sample is discarded so the queue cannot stall on a frame
      // that can never be encoded.
      if (mediaCodec == null) {
        log.warn("mediaCodec is null!");
        framesQueue.poll();
        sample.release();
        return false;
      }
      return false;
    }
    framesQueue.poll();

    try {
      final Integer tryFreeBuffer = freeBuffers.poll();
      Utils.checkNonNull(tryFreeBuffer);
      final ByteBuffer inputBuffer = mediaCodec.getInputBuffer(tryFreeBuffer);
      Utils.checkNonNull(inputBuffer);
      inputBuffer.clear();
      inputBuffer.put(sample.data.getData(), 0, sample.data.getData().length);
      sample.release();
      // Timestamp passed to the codec is the sample's ts, which reappears as presentationTimeUs on
      // the output.
      mediaCodec.queueInputBuffer(tryFreeBuffer, 0, sample.data.getData().length, sample.ts, 0);
    } catch (Exception x) {
      // A failed copy or queue still returns true, so feedAll carries on with the next frame.
      reportCodecError(x);
      sample.release();
    }

    return true;
  }

  /**
   * Called from both the producer thread and the codec callback thread; feedToCodec's lock
   * serialises the actual feeding.
   */
  private void feedAll() {
    try {
      while (!freeBuffers.isEmpty() && feedToCodec()) ;
    } catch (Exception x) {
      reportCodecError(x);
    }
  }

  private void onInputBufferAvailable(MediaCodec mediaCodec, int index, boolean validatePush) {
    if (mediaCodec != this.mediaCodec) {
      log.warn("Wrong codec: {} != {}", this.mediaCodec, mediaCodec);
      return;
    }
    if (validatePush) {
      // A codec reporting the same index twice while it is still queued would fail this assertion.
      Utils.assertTrue(!freeBuffers.contains(index));
      freeBuffers.add(index);
    } else {
      synchronized (this) {
        Utils.assertTrue(!freeBuffers.contains(index));
        freeBuffers.add(index);
      }
    }
    feedAll();
  }

  /**
   * Copies the remaining bytes out, so the codec buffer can be released right after; codec-config
   * data goes to the Delegate as a parameter change, everything else as an encoded block.
   */
  private void processOutputBuffer(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo, boolean isKeyframe) {
    final byte[] output = new byte[outputBuffer.limit() - outputBuffer.position()];
    outputBuffer.get(output);

    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
      delegate.videoEncoderParameterChanged(getCSDParameterType(), output, 0, 0);
    } else {
      delegate.videoBlockEncoded(ByteBuffer.wrap(output), isKeyframe, bufferInfo.presentationTimeUs, 0);
    }
  }

  private void onOutputBufferAvailable(final MediaCodec mediaCodec, int index,
                                       MediaCodec.BufferInfo bufferInfo) {
    // Output from a replaced codec is returned to it without being forwarded.
    if (this.mediaCodec != mediaCodec) {
      log.warn("Codecs mismatch!");
      mediaCodec.releaseOutputBuffer(index, false);
      return;
    }

    try {
      final ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(index);
      Utils.checkNonNull(outputBuffer);

      final boolean isKeyFrame = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
      if (isKeyFrame) lastKeyframeOrRequestTs = System.currentTimeMillis();
      // Requests a keyframe when none was seen or requested within 1.1 times the interval in
      // milliseconds, e.g. an interval of 2 gives 2200 ms.
      if (System.currentTimeMillis() > lastKeyframeOrRequestTs + keyframeInterval * 1100) {
        requestKeyframe();
      }

      processOutputBuffer(outputBuffer, bufferInfo, isKeyFrame);

      mediaCodec.releaseOutputBuffer(index, false);
    } catch (Throwable x) {
      reportCodecError(x);
      MTCommon.sleep(50);
    }
  }

  @Override
  public void setReduceQualityLevel(int level) {
    // The new level takes effect only when a session is rebuilt, which happens here if one is
    // running.
    reduceQualityLevel.set(level);

    try {
      if (mediaCodec != null)
        recreateSession(currentWidth, currentHeight);
    } catch (Exception x) {
      throw Utils.propagate(x);
    }
  }

  synchronized private void freeFramesQueue() {
    for (Sample x : framesQueue)
      x.release();
    framesQueue.clear();
  }

  @Override
  synchronized public void free() {
    freeFramesQueue();
    freeBuffers.clear();
    if (mediaCodec != null) {
      try {
        mediaCodec.stop();
        mediaCodec.release();
      } catch (Exception x) {

      }
      mediaCodec = null;
    }
    mediaCodecHandlerThread.quitSafely();
    mediaCodecHandler = null;
  }

  private synchronized Utils.Optional<String> calcCodecName() {
    for (EncodeEntry x : suitableCodecs) {
      // A name whose last try is more than 10000 ms old gets its try count reset, so a failing
      // codec gets five fresh tries after a quiet spell.
      if (System.currentTimeMillis() > x.lastTryTs + SUITABLE_AS_GOOD_DURATION_MILLIS) {
        x.triesCount = 0;
      }
      // Returns the first name with tries left; e.g. after five tries on the first name within 10
      // s, the second name is chosen.
      if (x.triesCount < ENCODER_MAX_TRIES) {
        ++x.triesCount;
        x.lastTryTs = System.currentTimeMillis();
        return Utils.Optional.of(x.name);
      } else {
        log.info("Too much tries for {}, skipping it!", x.name);
      }
    }

    return Utils.Optional.empty();
  }
}
