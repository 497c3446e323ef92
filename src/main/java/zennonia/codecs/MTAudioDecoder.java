/*
 * Holds the stream id, codec format and delegate that each audio decoder is built with, and
 * reports the first two back. Subclasses do the decoding and are begun with start.
 */
package zennonia.codecs;

import zennonia.streams.packets.ConfigurationPacket;

/**
 * Base of the audio decoders: decoded PCM goes to the delegate, which posts it to the speaker.
 */
abstract public class MTAudioDecoder extends MTDecoder {
  public interface Delegate {
    void onAudioSampleDidDecoded(MTAudioDecoder decoder, short[] samples, long timestampUs, int offset, int size);
  }

  protected final int streamId;
  protected final ConfigurationPacket.ConfigurationFormat codecType;
  protected final Delegate delegate;

  /**
   * All three values are fixed here; nothing in the base class changes them later.
   */
  protected MTAudioDecoder(int streamId, ConfigurationPacket.ConfigurationFormat codecType, Delegate delegate) {
    this.streamId = streamId;
    this.codecType = codecType;
    this.delegate = delegate;
  }

  @Override
  public int getStreamId() {
    return streamId;
  }

  @Override
  public ConfigurationPacket.ConfigurationFormat getCodecType() {
    return codecType;
  }

  abstract public void start();
}
