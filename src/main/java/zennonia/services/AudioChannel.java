/*
 * Bridges microphone samples to the audio encoder and turns the encoder's callbacks into packets.
 * Each configuration change and each encoded block becomes a packet stamped with this stream's id
 * and the next number of the channel's seqNo. Each packet then goes through Channel's batching.
 */
package zennonia.services;

import java.nio.ByteBuffer;

import zennonia.codecs.MTAudioEncoder;
import zennonia.services.config.ChannelType;
import zennonia.streams.packets.AudioPacket;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.utils.Logger;

/**
 * Passes microphone samples to the audio encoder and wraps its output in sequenced packets for
 * this stream.
 */
public class AudioChannel extends Channel implements MTAudioEncoder.Delegate {
    private final static Logger log = Logger.getLogger(AudioChannel.class, Logger.LogLevel.INFO);
    private final int streamId;
    private final MTAudioEncoder encoder;

    public AudioChannel(Channel.Delegate delegate, ChannelType channelType, int streamId, int batchSize, MTAudioEncoder encoder) {
        super(delegate, channelType, batchSize);
        this.streamId = streamId;
        this.encoder = encoder;
        // The channel registers itself as the encoder's delegate, so the encoder's output arrives
        // through the two callbacks below.
        encoder.setDelegate(this);
    }

    public void onAudioSampleReceived(short[] samples, int sampleCount, long timestampUs) {
        try {
            encoder.encodeSamples(samples, sampleCount, timestampUs);
        } catch (Exception e) {
            // An encoding failure drops just these samples.
            log.warn("Encoding exception", e);
        }
    }

    @Override
    public void audioEncoderParameterChanged(ConfigurationPacket.ParameterType type, byte[] data, long timestampUs) {
        // Configuration and audio packets share one sequence, so parameter changes stay ordered
        // with the audio; the one timestamp fills both time fields.
        ConfigurationPacket packet = new ConfigurationPacket(timestampUs, timestampUs, streamId, seqNo.incrementAndGet(), encoder.getConfigurationFormat());
        packet.setParameter(type, data);
        onPacketProduced(packet);
    }

    @Override
    public void audioBlockEncoded(ByteBuffer payload, long timestampUs) {
        // The payload length is the bytes remaining between position and limit.
        onPacketProduced(new AudioPacket(timestampUs, timestampUs, streamId, seqNo.incrementAndGet(), payload, payload.limit() - payload.position(), false));
    }

    @Override
    public void free() {
        encoder.free();
    }

    @Override
    public ConfigurationPacket.ConfigurationFormat getEncoderType() {
        return encoder.getConfigurationFormat();
    }

    @Override
    public void setReduceQualityLevel(int level) {
        encoder.setReduceQualityLevel(level);
    }
}
