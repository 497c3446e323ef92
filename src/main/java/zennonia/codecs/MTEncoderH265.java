/*
 * Specializes the shared H.26x encoder base for HEVC. It passes the HEVC MIME type and settings to
 * the superclass, and names H265_CSD as the kind of codec-specific data and VIDEO_H265 as the
 * stream's format.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaFormat;

import zennonia.streams.packets.ConfigurationPacket;

/**
 * H.265 (video/hevc) system encoder.
 */
public class MTEncoderH265 extends MTEncoderH26x {
  public static final String MIME = MediaFormat.MIMETYPE_VIDEO_HEVC;

  MTEncoderH265(Delegate delegate, int bitrate, int framerate, int keyframeInterval, boolean maximizeCompatibility) {
    super(delegate, MIME, bitrate, framerate, keyframeInterval, maximizeCompatibility);
  }

  @Override
  protected ConfigurationPacket.ParameterType getCSDParameterType() {
    return ConfigurationPacket.ParameterType.H265_CSD;
  }

  /**
   * No HEVC keys are added, so maximizeCompatibility has no effect here, unlike the H.264
   * encoder's baseline profile.
   */
  @Override
  protected void setupMediaFormat(MediaFormat mediaFormat, MediaCodec mediaCodec) {
  }

  @Override
  public ConfigurationPacket.ConfigurationFormat getConfigurationFormat() {
    return ConfigurationPacket.ConfigurationFormat.VIDEO_H265;
  }
}
