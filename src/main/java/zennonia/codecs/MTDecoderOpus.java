/*
 * Queues incoming frames and decodes Opus audio on its own worker thread. enqueueFrame appends to
 * pendingFrames under the decoder's lock and starts the thread on first use; decodeNextFrame takes
 * at most one frame per call. The first Opus config frame supplies the sample rate, sizes two 20
 * ms sample buffers and creates the native decoder handle. Later audio frames are decoded into
 * decodeFrames and handed to the sink, with silenceFrames sent instead for empty payloads, decode
 * errors and resets. stop empties the queue and ends the thread, but only releaseDecoder frees the
 * native handle.
 */
package zennonia.codecs;

import com.google.common.base.h2_2;

import media.AudioFrameData;
import media.BindingFactories;
import media.ColorTransition;
import media.DayHintProvider;

import util.PagerContentLambda;
import util.TitleConstraint;

import java.nio.ByteBuffer;
import java.util.LinkedList;

import evtatro.helpers.MTFramesData;

import codec.CodecDecoderBase;

import sink.FrameSink;

/**
 * Opus decoder implementation
 *
 */

public class MTDecoderOpus extends CodecDecoderBase {
    public static final h2_2 LOG = new h2_2(MTDecoderOpus.class, 1);

    /**
     * FIFO shared between caller threads (enqueueFrame) and the decoder thread (decodeNextFrame),
     * so every access holds this object's monitor.
     */
    public final LinkedList<ColorTransition> pendingFrames = new LinkedList<>();

    public final FrameSink sink;
    public final int bufferSize;
    /**
     * -1 means no native decoder; set from createDecoder on the first Opus config frame and set
     * back to -1 by releaseDecoder.
     */
    public int decoderHandle = -1;
    public MTFramesData decodeFrames;
    /**
     * No decode call writes into this buffer, so the same array goes to the sink each time audio
     * is replaced by silence.
     */
    public MTFramesData silenceFrames;
    public int sampleRate;
    public PagerContentLambda decoderThread;

    static {
        System.loadLibrary("CodecOpus");
    }

    public MTDecoderOpus(FrameSink cb, int bufferSize) {
        this.sink = cb;
        this.bufferSize = bufferSize;
    }

    private native int createDecoder(int sampleRate);

    //Returns a negative value on error, 1 if the decoder has to be reset,
    //otherwise the number of decoded samples
    private native int decodeBytes(int decoderHandle, byte[] data, short[] decodedSamples, boolean useFec);

    private native void resetDecoder(int decoderHandle);

    private native void destroyDecoder(int decoderHandle);

    /**
     * Static and given the decoder explicitly so the thread's lambda can call it; with an empty
     * queue it sleeps 10 ms and returns, so a caller looping on it polls instead of spinning.
     */
    public static void decodeNextFrame(MTDecoderOpus dec) {
        ColorTransition f;
        synchronized (dec) {
            f = dec.pendingFrames.isEmpty() ? null : dec.pendingFrames.removeFirst();
        }

        if (f == null) {
            TitleConstraint.sleep(10);
            return;
        }

        BindingFactories config;
        // A non-null config marks a configuration frame; configs for other codecs are logged and
        // dropped.
        if ((config = ColorTransition.configOf(f)) != null) {
            if (DayHintProvider.fromId(config.codecId) != DayHintProvider.AUDIO_OPUS) {
                LOG.h(2, "Not our config");
                return;
            }
            // Only a config arriving while no handle exists initialises, so later configs, even
            // with another sample rate, change nothing.
            if (dec.decoderHandle == -1) {
                //The CSD key is the four-character code 'OPUS'
                dec.sampleRate = ByteBuffer.wrap(config.getData(1330664787)).getInt();

                LOG.h(2, "Initializing opus with csd: {}", dec.sampleRate);

                //1 frame is 20ms
                final int frameSize = (int) (dec.sampleRate * 0.02F);

                // At 48000 Hz this is 48000 × 0.02 = 960 samples, the size given to both buffers.
                dec.decodeFrames = new MTFramesData(frameSize);
                dec.silenceFrames = new MTFramesData(frameSize);

                //Init native decoder
                if (dec.decoderHandle == -1) {
                    dec.decoderHandle = dec.createDecoder(dec.sampleRate);
                    // On failure the handle stays -1, so audio frames are dropped with a log and
                    // the next config frame retries the allocation.
                    if (dec.decoderHandle == -1) {
                        LOG.h(4, "Failed to allocate decoder!");
                    } else {
                        LOG.h(2, "Allocated decoder {}", dec.decoderHandle);
                    }
                }
            }
        } else {
            // Frames that are neither config nor kind-2 AudioFrameData fall through and are
            // ignored without a log.
            AudioFrameData decoderFrame = null;
            //Kind 2 is an audio frame
            if (f.kind == 2 && f instanceof AudioFrameData) {
                decoderFrame = (AudioFrameData) f;
            }
            if (decoderFrame != null) {
                if (dec.decoderHandle == -1) {
                    LOG.h(3, "Decoder not initialized!");
                    return;
                }

                byte[] encData = decoderFrame.getPayload();
                if (encData.length == 0) {
                    //DTX frame. Invoke callback with silence data.
                    dec.sink.onFramesDecoded(dec, dec.silenceFrames.frames(), f.timestamp, dec.sampleRate, 1);
                    return;
                }

                // Decodes into decodeFrames' own array in place, with forward error correction
                // off.
                final int dataLen = dec.decodeBytes(dec.decoderHandle, encData, dec.decodeFrames.frames(), false);
                if (dataLen < 0) {
                    LOG.h(4, "decode error: %d", dataLen);
                    //Report silence when a decode error has happened
                    dec.sink.onFramesDecoded(dec, dec.silenceFrames.frames(), f.timestamp, dec.sampleRate, 1);
                    return;
                }
                // After a reset silence is still reported, so the sink gets one callback for this
                // timestamp as in the error case.
                if (dataLen == 1) {
                    //Special case, decoder has to be reset
                    dec.resetDecoder(dec.decoderHandle);
                    dec.sink.onFramesDecoded(dec, dec.silenceFrames.frames(), f.timestamp, dec.sampleRate, 1);
                    return;
                }

                // Trims the reused buffer to the dataLen samples actually decoded, e.g. 960 of a
                // 960-sample buffer for a full 20 ms packet at 48000 Hz.
                final MTFramesData decodedFrame = dec.decodeFrames.subframesWithRange(0, dataLen);
                TitleConstraint.assertNotNull(decodedFrame);
                dec.sink.onFramesDecoded(dec, decodedFrame.frames(), f.timestamp, dec.sampleRate, 1);
            }
        }
    }

    // **********************  CodecDecoderBase override *******************************
    @Override
    public final boolean enqueueFrame(ColorTransition frameData) {
        if (decoderThread == null) {
            // Created on the first enqueue and again after stop has set it back to null.
            decoderThread = new PagerContentLambda("Opus-Decoder", () -> decodeNextFrame(this));
            decoderThread.start();
        }


        synchronized (this) {
            pendingFrames.add(frameData);
        }
        // Always accepts the frame; there is no limit on queue length.
        return true;
    }

    @Override
    public final synchronized int getPendingCount() {
        return pendingFrames.size();
    }

    @Override
    public final int getBufferSize() {
        return bufferSize;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void stop() {
        // Clearing under the lock keeps the decoder thread from taking a frame midway; the native
        // decoder stays allocated until releaseDecoder.
        synchronized (this) {
            pendingFrames.clear();
        }
        if (decoderThread != null) {
            decoderThread.quit();
            decoderThread = null;
        }
    }

    @Override
    public final void releaseDecoder() {
        if (decoderHandle != -1) {
            LOG.e("Destroying decoder " + decoderHandle);
            destroyDecoder(decoderHandle);
            decoderHandle = -1;
        }
    }

    @Override
    public final DayHintProvider getCodecType() {
        return DayHintProvider.AUDIO_OPUS;
    }
    // **********************  /CodecDecoderBase override *******************************
}
