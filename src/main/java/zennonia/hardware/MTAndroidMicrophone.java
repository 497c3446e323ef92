/*
 * Captures microphone audio for streaming. start builds and starts an AudioRecord, may attach
 * automatic gain control, and runs a thread that reads sample blocks and passes each one to the
 * delegate with a microsecond timestamp. stop releases these in reverse order. Both methods are
 * synchronized, and repeated calls of either do nothing further.
 */
package zennonia.hardware;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AutomaticGainControl;

import zennonia.audio.MTAudioInput;
import zennonia.services.config.StreamingConfig;
import zennonia.utils.Logger;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;

/**
 * Records mono 16-bit PCM at the stream's sample rate and hands each read block to the delegate.
 * MicGainMode.SYSTEM turns on the platform's automatic gain control where there is one.
 */
public class MTAndroidMicrophone extends MTAudioInput {
    private static final Logger log = Logger.getLogger(MTAndroidMicrophone.class);

    private final int sampleRate;
    private final StreamingConfig.MicGainMode micGainMode;
    private AudioRecord audioRecord;
    private AutomaticGainControl gainControl;
    private StoppableThread thread;

    public MTAndroidMicrophone(int sampleRate, StreamingConfig.MicGainMode micGainMode) {
        this.sampleRate = sampleRate;
        this.micGainMode = micGainMode;
    }

    @Override
    public synchronized boolean start() {
        // A second start while running returns true and keeps the existing recorder and thread.
        if (audioRecord != null) return true;
        try {
            final int minSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // The buffer holds at least a tenth of a second of 16-bit mono audio: at 44100 Hz that
            // is 4410 samples or 8820 bytes, unless the platform minimum is larger.
            final int bufferSize = Math.max(minSize, sampleRate / 10 * 2);
            final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // A recorder that failed to initialize is released here, since it is never stored in
            // audioRecord and stop would not reach it.
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                log.warn("Microphone not initialized");
                return false;
            }
            if (micGainMode == StreamingConfig.MicGainMode.SYSTEM && AutomaticGainControl.isAvailable()) {
                gainControl = AutomaticGainControl.create(record.getAudioSessionId());
                if (gainControl != null) gainControl.setEnabled(true);
            }
            record.startRecording();
            audioRecord = record;
            // bufferSize is in bytes, so half of it is the count of shorts; the one array is
            // reused by every read.
            final short[] samples = new short[bufferSize / 2];
            thread = new StoppableThread("MicrophoneThread", new StoppableRunnable() {
                @Override
                protected void loop() {
                    final int read = record.read(samples, 0, samples.length);
                    // Reads of zero, or a negative error code, are skipped; the timestamp is taken
                    // from the monotonic clock in microseconds when the block is handed on.
                    if (read > 0 && delegate != null) {
                        delegate.audioInputDataDidReceived(MTAndroidMicrophone.this, samples, read, System.nanoTime() / 1000L);
                    }
                }
            });
            thread.start();
            return true;
        } catch (Exception e) {
            log.warn("Unable to start microphone", e);
            return false;
        }
    }

    @Override
    public synchronized void stop() {
        if (thread != null) {
            thread.requestToStop();
            thread = null;
        }
        if (gainControl != null) {
            gainControl.release();
            gainControl = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (Exception e) {
                log.warn("Microphone stop error", e);
            }
            audioRecord.release();
            audioRecord = null;
        }
    }
}
