package zennonia.codecs;

import java.util.concurrent.atomic.AtomicInteger;

import zennonia.streams.packets.ConfigurationPacket;
import zennonia.streams.packets.GenericPacket;

/**
 * Base of the decoders the watcher keeps, one per stream id: packets in, a queue the watcher waits
 * to drain at end of stream, and a count of decoding errors it polls.
 */
abstract public class MTDecoder {
  /**
   * Atomic, so errors can be counted and polled from different threads without a lock.
   */
  private final AtomicInteger encodingErrors = new AtomicInteger();

  abstract public int getStreamId();

  abstract public ConfigurationPacket.ConfigurationFormat getCodecType();

  protected void reportCodecError() {
    encodingErrors.incrementAndGet();
  }

  public int getEncodingErrorsCount() {
    return encodingErrors.get();
  }

  /**
   * After a reset, the count holds only errors from then on.
   */
  public void resetEncodingErrorsCounter() {
    encodingErrors.set(0);
  }

  /**
   * Packets taken and not yet decoded.
   */
  abstract public int getQueueSize();

  abstract public void decodePacket(GenericPacket packet);

  abstract public void stop();

  abstract public void free();

  @Override
  public String toString() {
    // Calls the abstract getters, so a subclass must answer them whenever the decoder is printed.
    return getClass().getSimpleName() + "(" + getCodecType() + "/" + getStreamId() + ")";
  }
}
