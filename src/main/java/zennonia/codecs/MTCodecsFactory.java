package zennonia.codecs;

import android.media.MediaCodecList;

import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.Logger;

/**
 * Makes the engine's encoders and decoders by configuration format. Video is encoded by the
 * system's H.264/H.265 encoders where the device has them. The engine holds no decoder and no
 * audio encoder of its own form, so those formats are reported unavailable (null): the streamer
 * then goes without the optional channel, and the watcher falls back to SD or stops with NO_CODEC.
 */
public final class MTCodecsFactory {
  private static final Logger log = Logger.getLogger(MTCodecsFactory.class);

  private MTCodecsFactory() {
  }

  /**
   * Reads the system codec list once, so that the first decoder lookup does not pay for it.
   */
  public static void warmUpDecoders() {
    try {
      // The result is discarded; only the first read's cost is wanted. A failure is logged, never
      // thrown, because the codec list is read again later.
      new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
    } catch (Exception e) {
      log.warn("Unable to read codecs", e);
    }
  }

  /**
   * Only H.264 and H.265 map to a MIME type. Every other format gets null and counts as
   * unavailable.
   */
  private static String mimeOf(ConfigurationPacket.ConfigurationFormat format) {
    switch (format) {
      case VIDEO_H264:
        return MTEncoderH264.MIME;
      case VIDEO_H265:
        return MTEncoderH265.MIME;
      default:
        return null;
    }
  }

  public static boolean isEncoderAvailable(ConfigurationPacket.ConfigurationFormat format) {
    final String mime = mimeOf(format);
    // Only encoders count: a device with just an H.265 decoder reports H.265 unavailable. Each
    // call reads the codec list anew.
    return mime != null && !MTEncoder.findSupportedSystemCodecs(mime, true).isEmpty();
  }

  public static MTVideoEncoder createEncoder(ConfigurationPacket.ConfigurationFormat format, MTVideoEncoder.Delegate delegate,
                                             int framerate, int bitrate, int keyframeInterval, boolean maximizeCompatibility) {
    // Checked first, so no encoder is built for a format the device cannot encode. Callers must
    // handle null.
    if (!isEncoderAvailable(format)) return null;
    switch (format) {
      case VIDEO_H264:
        // The constructors take bitrate before framerate, unlike this method's parameters. Keep
        // the order when editing.
        return new MTEncoderH264(delegate, bitrate, framerate, keyframeInterval, maximizeCompatibility);
      case VIDEO_H265:
        return new MTEncoderH265(delegate, bitrate, framerate, keyframeInterval, maximizeCompatibility);
      default:
        return null;
    }
  }

  public static MTAudioEncoder createEncoder(ConfigurationPacket.ConfigurationFormat format, int channelsCount, int bitrate, int sampleRate) {
    // Always null, whatever the arguments.
    log.info("No audio encoder for {}", format);
    return null;
  }

  public static MTVideoDecoder createDecoder(int streamId, ConfigurationPacket.ConfigurationFormat format, MTVideoDecoder.Delegate delegate,
                                             int maxWidth, int maxHeight) {
    // Always null, whatever the arguments.
    log.info("No video decoder for {}", format);
    return null;
  }

  public static MTAudioDecoder createDecoder(int streamId, ConfigurationPacket.ConfigurationFormat format, MTAudioDecoder.Delegate delegate) {
    // Always null, whatever the arguments.
    log.info("No audio decoder for {}", format);
    return null;
  }
}
