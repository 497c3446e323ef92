/*
 * Turns camera frames into video packets for one stream. Incoming YUV420sp frames are thinned by a
 * skip counter, reduced by an integer downscale factor and passed to the encoder. The encoder then
 * calls back with encoded blocks or parameter changes, which become packets numbered from the
 * inherited sequence counter and are handed to onPacketProduced. An encoder must be set before
 * frames arrive or free and quality calls are made.
 */
package zennonia.services;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import evtatro.helpers.MTPayloadEncoder;

import zennonia.codecs.MTVideoEncoder;
import zennonia.services.config.ChannelType;
import zennonia.streams.packets.ConfigurationPacket;
import zennonia.streams.packets.EventPacket;
import zennonia.streams.packets.UserEventType;
import zennonia.streams.packets.VideoPacket;
import zennonia.utils.BytesPool;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

public class VideoChannel extends Channel implements MTVideoEncoder.Delegate
{
    private final static Logger log = Logger.getLogger(VideoChannel.class, Logger.LogLevel.INFO);
    /**
     * Countdown of frames still to drop before the next frame is encoded.
     */
    private final AtomicInteger skippedFrames = new AtomicInteger();
    private final int streamId;
    private final int downscaleFactor;
    private final int frameSkipFactor;
    private final BytesPool downscaleBytes = new BytesPool(5);
    /**
     * Extra frames to skip on top of frameSkipFactor, derived from the reduce-quality level.
     */
    private int reduceQualityFrameSkip = 0;
    private long lastTimestampEncodedTs;
    private MTVideoEncoder encoder;

    public VideoChannel(Channel.Delegate delegate, ChannelType channelType, int streamId, int streamType, int downscaleFactor, int frameSkipFactor)
    {
        super(delegate, channelType, streamType);
        this.streamId = streamId;
        this.downscaleFactor = downscaleFactor;
        this.frameSkipFactor = frameSkipFactor;
    }

    public void setEncoder(MTVideoEncoder encoder)
    {
        this.encoder = encoder;
    }

    public MTVideoEncoder getEncoder()
    {
        return encoder;
    }

    public void onCameraSampleReceived(BytesPool.BytesPoolEntry bytes, int width, int height, long ts)
    {
        // Integer division, so a 641-pixel width at factor 2 encodes as 320.
        int encWidth = width / downscaleFactor;
        int encHeight = height / downscaleFactor;

        // With a total skip of 2, the counter goes -1 (encode, reset to 2), then 1 and 0 (skip),
        // so one frame in three is encoded. A total of 1 or less encodes every frame.
        if (frameSkipFactor + reduceQualityFrameSkip > 1)
        {
            if (skippedFrames.decrementAndGet() >= 0)
                return;
            skippedFrames.set(frameSkipFactor + reduceQualityFrameSkip);
        }

        BytesPool.BytesPoolEntry downscaled;
        switch (downscaleFactor)
        {
            case 1:
                // At factor 1 the camera buffer is retained instead of copied, and the release
                // below balances that retain.
                downscaled = bytes.retain();
                break;

            case 2:
                // A YUV420sp frame takes w*h*3/2 bytes. Halving both sides divides this by 4, so
                // 640x480 needs 115200 bytes, which is 320*240*3/2. Factors 3 and 4 divide by 9
                // and 16 in the same way.
                downscaled = downscaleBytes.alloc((width * height) * 3 / 8);
                MTPayloadEncoder.downscaleYUV420sp(bytes.getData(), width, height, downscaled.getData());
                break;

            case 3:
                downscaled = downscaleBytes.alloc((width * height) * 3 / 18);
                MTPayloadEncoder.downscale3YUV420sp(bytes.getData(), width, height, downscaled.getData());
                break;

            case 4:
                downscaled = downscaleBytes.alloc((width * height) * 3 / 32);
                MTPayloadEncoder.downscale4YUV420sp(bytes.getData(), width, height, downscaled.getData());
                break;

            default:
                // Only factors 1 to 4 are handled. Any other factor throws on the first frame that
                // is not skipped.
                throw Utils.notImplemented();
        }

        try
        {
            encoder.encodeSample(ts, downscaled, encWidth, encHeight);
        } catch (Exception e)
        {
            // An encoding failure drops only this frame. The buffer is still released below.
            log.warn("Encoding exception", e);
        }
        downscaled.release();
    }

    @Override
    public void free()
    {
        encoder.free();
    }

    @Override
    public ConfigurationPacket.ConfigurationFormat getEncoderType()
    {
        return encoder.getConfigurationFormat();
    }

    @Override
    public void videoBlockEncoded(ByteBuffer payload, boolean keyFrameFlag, long timestamp, long recordingTimestamp)
    {
        log.debug("Data did encoded for {}/{}!", channelType, streamId);
        // Logs encoding time for roughly 5% of blocks, treating timestamp / 1000 as milliseconds.
        if (Math.random() > 0.95)
            log.info("Encoding time: {}ms on stream: {}", System.currentTimeMillis() - timestamp / 1000, streamId);

        VideoPacket packet = new VideoPacket(timestamp, recordingTimestamp, streamId,
                seqNo.incrementAndGet(), keyFrameFlag, payload, payload.limit() - payload.position(), false);
        onPacketProduced(packet);
        // Kept so custom events carry the time of the latest encoded block. Until a block is
        // encoded, this value is 0.
        lastTimestampEncodedTs = timestamp;
    }

    public void appendCustomEvent(byte[] data)
    {
        EventPacket packet = new EventPacket(lastTimestampEncodedTs, lastTimestampEncodedTs, streamId, seqNo.incrementAndGet(), data, 0, UserEventType.CUSTOM);
        onPacketProduced(packet);
    }

    @Override
    public void videoEncoderParameterChanged(ConfigurationPacket.ParameterType type, byte[] data, long timestamp, long recordingTimestamp)
    {
        ConfigurationPacket packet = new ConfigurationPacket(timestamp, recordingTimestamp, streamId, seqNo.incrementAndGet(), encoder.getConfigurationFormat());
        packet.setParameter(type, data);
        onPacketProduced(packet);
    }

    @Override
    public void setReduceQualityLevel(int level)
    {
        Utils.assertTrue(level >= 1);
        // Level 1 adds no extra skip. Level 3 adds 2 skipped frames per encoded frame, and the
        // encoder receives the same level.
        reduceQualityFrameSkip = level - 1;
        encoder.setReduceQualityLevel(level);
    }
}
