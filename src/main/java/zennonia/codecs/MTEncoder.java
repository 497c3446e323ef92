package zennonia.codecs;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.Logger;

/**
 * Base of the encoders: the MIME type encoded, the count of codec errors the controller polls,
 * and the lookup of the system codecs that handle a type.
 */
abstract public class MTEncoder {
  protected static final Logger log = Logger.getLogger(MTEncoder.class);

  protected final String codecType;
  /**
   * Atomic, so errors can be counted and polled from different threads without a lock.
   */
  private final AtomicInteger encodingErrors = new AtomicInteger();
  /**
   * Nothing here clears it once it is set.
   */
  protected boolean reducedComplexity;

  MTEncoder(String codecType) {
    this.codecType = codecType;
  }

  /**
   * The system codecs that encode (or decode) this MIME type.
   */
  static protected List<MediaCodecInfo> findSupportedSystemCodecs(String codecType, boolean encoder) {
    final List<MediaCodecInfo> result = new ArrayList<>();
    // Each call reads the system list anew, regular codecs only.
    for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
      // Keeps only codecs of the asked direction: true means encoders.
      if (info.isEncoder() != encoder) continue;
      for (String type : info.getSupportedTypes()) {
        // Case-insensitive, so "video/AVC" matches "video/avc". The break adds a codec only once,
        // even when it lists the type twice.
        if (type.equalsIgnoreCase(codecType)) {
          result.add(info);
          break;
        }
      }
    }
    return result;
  }

  protected void reportCodecError(Throwable error) {
    encodingErrors.incrementAndGet();
    // The error is counted and logged, not rethrown. The encoder carries on and the controller
    // decides from the count.
    log.warn("Codec error", error);
  }

  public int getEncodingErrorsCount() {
    return encodingErrors.get();
  }

  public void resetEncodingErrorsCounter() {
    encodingErrors.set(0);
  }

  /**
   * Asked on slow devices; encoders that have a cheaper mode take it.
   */
  public void reduceComplexity() {
    reducedComplexity = true;
  }

  abstract public ConfigurationPacket.ConfigurationFormat getConfigurationFormat();

  abstract public void setReduceQualityLevel(int level);

  abstract public void free();
}
