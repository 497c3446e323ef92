/*
 * Captures mono 16-bit PCM from the default audio source at the requested rate and delivers it to
 * a Delegate from a dedicated StoppableThread. Start creates and starts an AudioRecord, enabling
 * system AGC when available, then starts a thread whose loop calls fetchData. Stop requests the
 * thread to stop and releases the recorder and AGC. Each read fills one shared short array, which
 * is copied into a pooled direct ByteBuffer, delivered, and freed back to the pool as soon as the
 * callback returns, so a delegate must not keep the buffer.
 */
package zennonia.devices;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AutomaticGainControl;

import java.nio.ByteBuffer;

import zennonia.utils.ByteBufferPool;
import zennonia.utils.Logger;
import zennonia.utils.StoppableRunnable;
import zennonia.utils.StoppableThread;
import zennonia.utils.Utils;

public class STKAndroidMicrophone {
    private final static Logger log = Logger.getLogger(STKAndroidMicrophone.class);
    private final Delegate delegate;
    private final int sampleRate;
    private final ByteBufferPool buffersPool = new ByteBufferPool();

    @Utils.NonNull
    private final short[] buffer = new short[1920];
    @Utils.Nullable
    private StoppableThread thread;
    @Utils.Nullable
    private AudioRecord audioRecorder;
    private long deltaTimeUs;
    @Utils.Nullable
    private AutomaticGainControl gainControl;

    public STKAndroidMicrophone(Delegate delegate, int sampleRate) {
        this.delegate = delegate;
        this.sampleRate = sampleRate;
    }

    public static void fetchFromMicrophone(STKAndroidMicrophone microphone) {
        microphone.fetchData();
    }

    public static Logger getLog() {
        return log;
    }

    private void enableAGC(int audioSessionId) {
        if (isAGCAvailable()) {
            getLog().info("Enabling AutomaticGainControl...");
            this.gainControl = AutomaticGainControl.create(audioSessionId);
            if (this.gainControl != null) {
                this.gainControl.setEnabled(true);
            }
        } else {
            getLog().warn("AGC not available!");
        }
    }

    private void fetchData() {
        if (this.audioRecorder == null) {
            return;
        }

        // length counts samples, not bytes.
        int length = this.audioRecorder.read(this.buffer, 0, this.buffer.length);
        if (length > 0) {
            long localTimeUs = System.currentTimeMillis() * 1000L;
            // Two bytes per 16-bit sample.
            ByteBuffer data = this.buffersPool.allocDirect(length * 2);
            data.asShortBuffer().put(this.buffer, 0, length);
            localTimeUs -= this.deltaTimeUs;
            this.delegate.OnDataDidReceived(data, length, localTimeUs, this.audioRecorder.getSampleRate(), this.audioRecorder.getChannelCount());
            // Freed right after delivery, so the delegate must copy anything it needs to keep.
            this.ReleaseBuffer(data);
        } else {
            // Zero or a negative error code throws, and the loop below catches it and stops the
            // thread.
            throw new RuntimeException("Read failed");
        }
    }

    private boolean isAGCAvailable() {
        return AutomaticGainControl.isAvailable();
    }

    public void Free() {
        this.Stop();
    }

    public void ReleaseBuffer(ByteBuffer buffer) {
        this.buffersPool.freeDirect(buffer);
    }

    public boolean Start() {
        if (this.thread != null) {
            getLog().warn("Already started!");
            return true;
        }

        // getMinBufferSize reports bytes, and halving converts to samples. Example: 3840 bytes
        // gives 1920 samples, so size stays 1920 and the recorder gets 3840 bytes. A negative
        // error code also leaves size at 1920.
        int minBufferSize = AudioRecord.getMinBufferSize(this.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) / 2;
        getLog().info("Min buffer size: " + minBufferSize);
        int size = Math.max(this.buffer.length, minBufferSize);
        getLog().info("MIC Buffer size: " + size);
        this.audioRecorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, this.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size * 2);

        if (isAGCAvailable()) {
            getLog().info("Enabling system AGC...");
            this.enableAGC(this.audioRecorder.getAudioSessionId());
        } else {
            getLog().warn("Requested system AGC not present");
        }

        try {
            // State 1 is AudioRecord.STATE_INITIALIZED; any other state returns false without
            // starting.
            if (this.audioRecorder.getState() != 1) {
                return false;
            } else {
                this.audioRecorder.startRecording();
            }
        } catch (Exception ex) {
            getLog().error("Exception on start recording", ex);
            this.audioRecorder.release();
            this.audioRecorder = null;
            return false;
        }

        this.thread = new StoppableThread(STKAndroidMicrophone.this.getClass().getSimpleName(), new StoppableRunnable() {
            @Override
            public void loop() {
                try {
                    // Any exception from a read is logged and stops this runnable, ending capture
                    // without clearing thread or the recorder.
                    STKAndroidMicrophone.fetchFromMicrophone(STKAndroidMicrophone.this);
                } catch (Exception ex) {
                    getLog().error("Exception on fetch", ex);
                    this.requestToStop();
                }
            }
        });
        this.thread.start();
        return true;
    }

    public boolean Stop() {
        if (this.thread != null) {
            this.thread.requestToStop();
            // The field is cleared right after the stop request, so a later Start can create a new
            // thread.
            this.thread = null;
        }

        if (this.audioRecorder != null) {
            getLog().info("Stop audioRecorder");

            try {
                // stop is only called on an initialized recorder; release in the finally block
                // runs either way.
                if (this.audioRecorder.getState() == 1) {
                    this.audioRecorder.stop();
                }
            } catch (Exception ex) {
                getLog().error("Exception on stop", ex);
            } finally {
                if (this.audioRecorder != null) {
                    this.audioRecorder.release();
                }

                this.audioRecorder = null;
            }
        }

        if (this.gainControl != null) {
            this.gainControl.release();
            this.gainControl = null;
        }

        return true;
    }

    public void SyncLocalTime(long deltaTimeUs) {
        this.deltaTimeUs = deltaTimeUs;
    }

    public interface Delegate {
        void OnDataDidReceived(ByteBuffer data, int samplesCount, long timestampUs, int sampleRate, int channelsCount);
    }
}
