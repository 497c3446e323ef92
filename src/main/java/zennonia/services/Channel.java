/*
 * Base of the streamer's outgoing channels. Subclasses call onPacketProduced for each packet,
 * which collects packets under a lock. Once batchSize packets are gathered, it hands a copy of the
 * batch to the delegate outside the lock.
 */
package zennonia.services;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import zennonia.services.config.ChannelType;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.streams.packets.GenericPacket;

/**
 * One outgoing stream of the streamer: its encoder's output is numbered by seqNo, gathered in
 * batches of batchSize packets, and each full batch is handed to the delegate to be sent.
 */
public abstract class Channel {
    public interface Delegate {
        void onChannelBatchReady(Channel channel, List<GenericPacket> packets);
    }

    protected final Delegate delegate;
    protected final ChannelType channelType;
    protected final int batchSize;
    protected final AtomicInteger seqNo = new AtomicInteger();
    private final List<GenericPacket> batch = new ArrayList<>();

    protected Channel(Delegate delegate, ChannelType channelType, int batchSize) {
        this.delegate = delegate;
        this.channelType = channelType;
        // A batch size of zero or below is raised to 1, so each packet is then sent as its own
        // batch.
        this.batchSize = Math.max(1, batchSize);
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    protected void onPacketProduced(GenericPacket packet) {
        final List<GenericPacket> ready;
        synchronized (batch) {
            batch.add(packet);
            if (batch.size() < batchSize)
                return;
            // The batch is copied and cleared under the lock, and the delegate is called after the
            // lock is released. A slow send therefore does not block other producers, and this
            // class never touches the list it gives out.
            ready = new ArrayList<>(batch);
            batch.clear();
        }
        delegate.onChannelBatchReady(this, ready);
    }

    public void clearBatchBuffer() {
        synchronized (batch) {
            batch.clear();
        }
    }

    public abstract void free();

    public abstract ConfigurationPacket.ConfigurationFormat getEncoderType();

    public abstract void setReduceQualityLevel(int level);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + channelType + ")";
    }
}
