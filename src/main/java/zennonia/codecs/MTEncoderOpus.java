/*
 * Encodes mono 16-bit PCM frames of exactly 20 ms into Opus packets through a native encoder
 * created on the first encodeFrame call. Before the first packet, and again whenever
 * signaledSampleRate differs from sampleRate, it writes the sample rate as a 4-byte config through
 * the output. A running average of encode time lowers codec complexity once it exceeds 5 ms;
 * reduceComplexity may also be called before the encoder exists, and the flag is applied when it
 * is created. releaseEncoder frees the handle, and a later encodeFrame creates a new one.
 */
package zennonia.codecs;

import android.util.Log;

import com.google.common.base.h2_2;

import media.BindingAnimatorListener;
import media.DayHintProvider;

import util.TitleConstraint;

import java.nio.ByteBuffer;
import java.util.Arrays;

import codec.CodecEncoderBase;

import output.EncoderOutput;

/**
 * Implements Opus encoder
 *
 */
public class MTEncoderOpus extends CodecEncoderBase {
    public static final h2_2 LOG = new h2_2(MTEncoderOpus.class, 1);
    /**
     * At 16000 Hz this is 16000 × 0.02 = 320 samples.
     */
    public final int frameSize; //Number of samples in one frame
    public final int sampleRate;
    /**
     * Receives each packet and is reused on every call, so its bytes are copied out before being
     * written; its capacity is frameSize bytes.
     */
    public final byte[] outputBuffer;
    public final int bitrate;
    /**
     * -1 means no native encoder, either not yet created or released.
     */
    public int encoderHandle = -1;
    public int signaledSampleRate = -1;
    /**
     * Exponential moving average of encode time in milliseconds, weighting each new sample by
     * 1/10.
     */
    public double averageEncodeTime;
    public boolean complexityReduced;

    static {
        System.loadLibrary("CodecOpus");
    }

    public MTEncoderOpus(int channels, int bitrateKbps, int sampleRate) {
        super("audio/opus");
        TitleConstraint.check(channels == 1, "unsupported channels count");
        this.sampleRate = sampleRate;
        this.bitrate = bitrateKbps;
        //1 frame is 20ms
        this.frameSize = (int) (sampleRate * 0.02F);
        this.outputBuffer = new byte[frameSize];
    }

    private native int createEncoder(int sampleRate);

    private native void setEncoderBitrate(int encoderHandle, int bitrate);

    private native void setEncoderLossPerc(int encoderHandle, int lossPercent);

    private native void setEncoderComplexity(int encoderHandle, int complexity);

    private native int encodeFrames(int encoderHandle, short[] frameData, byte[] outBuffer);

    private native void destroyEncoder(int encoderHandle);

    // **********************  CodecEncoderBase override *******************************
    @Override
    public final void releaseEncoder() {
        if (encoderHandle != -1) {
            LOG.e("Destroying encoder " + encoderHandle);
            destroyEncoder(encoderHandle);
            encoderHandle = -1;
        }
    }

    @Override
    public final DayHintProvider getCodecType() {
        return DayHintProvider.AUDIO_OPUS;
    }

    @Override
    public final void reduceComplexity() {
        // The flag is kept so that an encoder created later in encodeFrame gets complexity 2 as
        // well.
        complexityReduced = true;
        if (encoderHandle != -1) {
            setEncoderComplexity(encoderHandle, 2);
        }
    }

    @Override
    public final void reduceQuality(int newQuality) {
        LOG.h(2, "Reducing quality is not supported now");
    }

    @Override
    public final void encodeFrame(short[] pcmFrame, int length, long timeStamp, EncoderOutput output) {
        if (encoderHandle == -1) {
            // If creation fails the handle stays -1 and every call tries again, then returns
            // without output.
            encoderHandle = createEncoder(sampleRate);
            if (encoderHandle == -1) {
                Log.e("evtatro", "Failed to allocate encoder!");
            } else {
                setEncoderLossPerc(encoderHandle, 0);

                setEncoderBitrate(encoderHandle, bitrate);
                if (complexityReduced) {
                    setEncoderComplexity(encoderHandle, 2);
                }
            }
        }
        if (encoderHandle == -1) {
            LOG.h(3, "Encoder not present");
            return;
        }

        // The array must be exactly one frame long and match the given length; anything else fails
        // the check.
        TitleConstraint.check(pcmFrame.length == length);
        TitleConstraint.check(pcmFrame.length == frameSize);

        if (signaledSampleRate != sampleRate) {
            // ByteBuffer writes big-endian by default, matching the getInt the decoder uses to
            // read the sample rate back.
            ByteBuffer bb = ByteBuffer.allocate(4);
            bb.putInt(sampleRate);
            signaledSampleRate = sampleRate;
            output.writeConfig(BindingAnimatorListener.OPUS_CSD, bb.array(), timeStamp);
        }

        final long startTime = System.currentTimeMillis();
        final int encodedFrames = encodeFrames(encoderHandle, pcmFrame, outputBuffer);

        final long time = System.currentTimeMillis() - startTime;
        // Starting from 0, a 20 ms encode gives 0 + 20/10 = 2; a second 20 ms gives 2 + 18/10 =
        // 3.8, so one slow frame does not trip the 5 ms limit.
        averageEncodeTime = averageEncodeTime + ((time - averageEncodeTime) / 10);
        // Happens at most once, since reduceComplexity sets complexityReduced.
        if (averageEncodeTime > 5 && !complexityReduced) {
            LOG.h(3, "opus encoding is too slow ({}ms). Reducing codec complexity!", averageEncodeTime);
            reduceComplexity();
        }

        // Negative results are logged and produce no frame, after the timing has already been
        // counted.
        if (encodedFrames < 0) {
            LOG.h(4, "encoding err: {}", encodedFrames);
            return;
        }
        if (encodedFrames == 1) {
            return;
        }

        // The copy gives the output its own array holding only the encoded bytes.
        output.writeFrame(Arrays.copyOfRange(outputBuffer, 0, encodedFrames), timeStamp);
    }

    @Override
    public final int getFrameSize() {
        return frameSize;
    }

}
