package zennonia.codecs;

import java.nio.ByteBuffer;

import zennonia.exceptions.CodecNotSupportedException;
import zennonia.streams.packets.ConfigurationPacket;

/**
 * Base of the audio encoders: PCM samples in, encoded blocks and codec parameters out to the
 * delegate (the audio channel).
 */
abstract public class MTAudioEncoder extends MTEncoder {
  public interface Delegate {
    void audioEncoderParameterChanged(ConfigurationPacket.ParameterType type, byte[] data, long timestampUs);

    void audioBlockEncoded(ByteBuffer data, long timestampUs);
  }

  /**
   * Not set by the constructor, so it stays null until setDelegate is called.
   */
  protected Delegate delegate;
  protected final int channelsCount;
  protected final int bitrate;
  protected final int sampleRate;

  /**
   * Package-private, so only encoders in this package extend it.
   */
  MTAudioEncoder(String type, int channelsCount, int bitrate, int sampleRate) {
    super(type);
    this.channelsCount = channelsCount;
    this.bitrate = bitrate;
    this.sampleRate = sampleRate;
  }

  public void setDelegate(Delegate delegate) {
    this.delegate = delegate;
  }

  abstract public void encodeSamples(short[] samples, int sampleCount, long timestampUs) throws CodecNotSupportedException;
}
