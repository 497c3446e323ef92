/*
 * Specializes the shared H.26x encoder base for AVC. It passes the AVC MIME type and the bitrate,
 * frame rate, keyframe and compatibility settings to the superclass. It names H264_CSD as the kind
 * of codec-specific data and VIDEO_H264 as the stream's format.
 */
package zennonia.codecs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import zennonia.streams.packets.ConfigurationPacket;

/**
 * H.264 (video/avc) system encoder. With maximizeCompatibility the baseline profile is asked for.
 */
public class MTEncoderH264 extends MTEncoderH26x {
  public static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;

  MTEncoderH264(Delegate delegate, int bitrate, int framerate, int keyframeInterval, boolean maximizeCompatibility) {
    super(delegate, MIME, bitrate, framerate, keyframeInterval, maximizeCompatibility);
  }

  @Override
  protected ConfigurationPacket.ParameterType getCSDParameterType() {
    return ConfigurationPacket.ParameterType.H264_CSD;
  }

  @Override
  protected void setupMediaFormat(MediaFormat mediaFormat, MediaCodec mediaCodec) {
    // Only the profile key is touched, and only when compatibility is asked for; otherwise this
    // method leaves the format as it receives it.
    if (maximizeCompatibility)
      mediaFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
  }

  @Override
  public ConfigurationPacket.ConfigurationFormat getConfigurationFormat() {
    return ConfigurationPacket.ConfigurationFormat.VIDEO_H264;
  }
}
