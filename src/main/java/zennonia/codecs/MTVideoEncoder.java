/*
 * Base for video encoders that owns the Delegate receiving codec parameters and encoded blocks,
 * and checks whether a system codec can take semi-planar YUV 420 input.
 */
package zennonia.codecs;

import android.media.MediaCodecInfo;

import java.nio.ByteBuffer;
import java.util.List;

import zennonia.exceptions.CodecNotSupportedException;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.BytesPool;

abstract public class MTVideoEncoder extends MTEncoder {
  protected final Delegate delegate;

  /**
   * Returns true as soon as any system codec of the type and direction lists the colour format
   * among its capabilities.
   */
  static protected boolean isVideoCodecSupported(String codecType, boolean encoder, int colorFormat) {
    final List<MediaCodecInfo> codecs = findSupportedSystemCodecs(codecType, encoder);
    for (MediaCodecInfo x : codecs) {
      final MediaCodecInfo.CodecCapabilities capabilities = x.getCapabilitiesForType(codecType);
      for (int y : capabilities.colorFormats) {
        if (y == colorFormat) return true;
      }
    }
    return false;
  }

  /**
   * Only semi-planar YUV 420 is tried; 0 means no encoder supports it, and recreateSession treats
   * 0 as an error.
   */
  static protected int getSupportedPlaneFormat(String codecType) {
    final int x = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    if (isVideoCodecSupported(codecType, true, x))
      return x;
    return 0;
  }

  MTVideoEncoder(Delegate d, String type) {
    super(type);
    delegate = d;
  }

  public interface Delegate {
    public void videoEncoderParameterChanged(ConfigurationPacket.ParameterType type, byte[] data, long timestamp,
                                             long systemTimeMs);
    public void videoBlockEncoded(ByteBuffer data, boolean isKeyframe, long timestamp,
                                  long systemTimeMs);
  }

  /**
   * The data holds one frame in the colour format chosen for the session at the given width and
   * height.
   */
  abstract public void encodeSample(long ts, BytesPool.BytesPoolEntry data, int width, int height) throws CodecNotSupportedException;
}
