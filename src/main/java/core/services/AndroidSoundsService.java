/*
 * Plays short sound files through a SoundPool and streams PCM float audio on a dedicated thread.
 * PlaySound builds the pool on first use and loads each URL once, playing it when loading
 * completes and from the cache afterwards. A memory warning releases the pool and clears both
 * maps, so the next call starts over. Start launches the output thread, which keeps asking the
 * delegate for samples and writing them to an AudioTrack until Stop clears the started flag and
 * the thread field.
 */
package core.services;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.os.Process;
import android.util.Log;

import androidx.annotation.Nullable;

import core.Platform;
import core.activity.CorePlayerActivity;
import core.activity.IMemoryWarningObserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class AndroidSoundsService implements IMemoryWarningObserver {
    
    // Fills the buffer with samples and returns how many were written.
    public interface Delegate {
        /**
         * samplesCount counts values across all channels. The returned count is multiplied by 4
         * bytes to set how much of the buffer is written.
         */
        int OnRequestSamples(int samplesCount, int sampleRate, int channels, ByteBuffer buffer);
    }

    public static final String TAG = "SoundsService";

    /**
     * Maps each URL to its SoundPool sample ID; soundStatus maps that ID to whether loading has
     * finished.
     */
    private final Map<String, Integer> soundMap = new HashMap<>();
    private final Map<Integer, Boolean> soundStatus = new HashMap<>();
    private @Nullable SoundPool soundPool;
    /**
     * Volatile because the output thread reads started and thread while Start and Stop change them
     * from other threads.
     */
    private volatile boolean started;
    private final AudioManager audioManager;
    @Nullable
    private volatile Thread thread;
    private final Delegate delegate;

    public AndroidSoundsService(Delegate delegate) {
        this.delegate = delegate;
        // Reads the activity instance directly, so the activity must exist when this service is
        // built; registration as a memory observer is posted to the UI thread.
        audioManager = (AudioManager) CorePlayerActivity.Instance.getSystemService(Context.AUDIO_SERVICE);
        Platform.runOnUI(() -> registerMemoryObserver(this));
    }

    public static void registerMemoryObserver(AndroidSoundsService instance) {
        Platform.activity().addMemoryWarningObserver(instance);
    }
    
    /**
     * Refills the buffer only after the previous block has been fully written. The delegate fills
     * it from position 0, and the limit becomes the returned count times bytesPerSample; for
     * stereo, 1920 samples give a limit of 7680 bytes. Returns false when the delegate gives no
     * samples, which makes the loop sleep, and true otherwise, even after a failed write.
     */
    private boolean audioOutputLoopAsync(
            AudioTrack audioTrack,
            int sampleRate,
            int channels,
            ByteBuffer buffer,
            int requestedBufferSize,
            int bytesPerSample) {
        if (!buffer.hasRemaining()) {
            buffer.position(0);
            buffer.limit(delegate.OnRequestSamples(requestedBufferSize, sampleRate, channels, buffer) * bytesPerSample);
        }

        if (!buffer.hasRemaining()) {
            return false;
        }

        // A blocking write advances the buffer position by the bytes written, so any unwritten
        // rest is sent on the next pass without asking the delegate.
        int writeResult = audioTrack.write(buffer, buffer.remaining(), AudioTrack.WRITE_BLOCKING);
        if (writeResult < 0) {
            Log.w(TAG, "Bad audio write result: " + writeResult);
        }
        return true;
    }
    
    private void loadSound(String url) {
        if (soundPool == null) {
            return;
        }
        Log.d(TAG, "Loading sound: " + url);
        int sampleId;
        if (url.startsWith("jar:")) {
            Context context = Platform.activity().getApplicationContext();
            // The asset path is the part after the "!/assets/" marker:
            // jar:file:/app.apk!/assets/sounds/tap.ogg opens sounds/tap.ogg from the app assets.
            String fileName = url.split("!/assets/")[1];
            try {
                AssetFileDescriptor assetFileDescriptor = context.getAssets().openFd(fileName);
                sampleId = soundPool.load(assetFileDescriptor, 1);
                assetFileDescriptor.close();
            } catch (IOException e) {
                Log.e(TAG, "Exception while trying to load sound: " + e);
                return;
            }
        } else {
            sampleId = soundPool.load(url, 1);
        }
        // The sample stays marked as not loaded until the load-complete listener sets it, so
        // PlaySound neither starts a second load nor plays it early.
        soundMap.put(url, sampleId);
        soundStatus.put(sampleId, false);
    }
    
    private void playLoadedSound(int sampleId) {
        if (soundPool != null) {
            soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }
    
    public void PlaySound(final String url) {
        // The pool is built lazily, and built again after a memory warning has released it; with
        // one stream, at most one sound plays at a time.
        if (soundPool == null) {
            AudioAttributes attributes = (new AudioAttributes.Builder())
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            soundPool = (new SoundPool.Builder())
                    .setMaxStreams(1)
                    .setAudioAttributes(attributes)
                    .build();

            // The listener captures the url of the first call, so logs use that url even for
            // later sounds; the removal on error goes by sample id.
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                if (status == 0) {
                    Log.d(TAG, "Playing loaded sound: " + url);
                    soundStatus.put(sampleId, true);
                    playLoadedSound(sampleId);
                } else {
                    Log.e(TAG, "Error loading sound. Will try to reload next time: " + url);
                    soundMap.values().remove(sampleId);
                }
            });
        }
        // A known URL plays at once if loaded, or is skipped while still loading because the
        // listener plays it when done. An unknown URL, including one removed after a failed load,
        // is loaded anew.
        var soundId = soundMap.getOrDefault(url, null);
        if (soundId != null) {
            var isSoundLoaded = soundStatus.getOrDefault(soundId, false);
            if (Boolean.TRUE.equals(isSoundLoaded)) {
                Log.d(TAG, "Playing cached sound: " + url);
                playLoadedSound(soundId);
            } else {
                Log.d(TAG, "Sound still loading. Will play when load is complete: " + url);
            }
        } else {
            loadSound(url);
        }
    }

    public void Start(final int sampleRate, final int channelsCount) {
        Log.i(TAG, "Start");
        if (!started) {
            started = true;
            // Any channel count other than 2 is set up as mono, while the buffer size still scales
            // with channelsCount.
            final int channelConfig = channelsCount == 2 ? AudioFormat.CHANNEL_OUT_STEREO
                    : AudioFormat.CHANNEL_OUT_MONO;
            // Four bytes per sample matches ENCODING_PCM_FLOAT. 960 frames per channel gives 1920
            // samples and 7680 bytes for stereo, which is 20 ms at 48000 Hz.
            final int bytesPerSample = 4;
            final int requestedBufferSize = channelsCount * 960;
            int requestedBufferBytes = requestedBufferSize * bytesPerSample;
            Log.i(TAG, "Buffer size: " + requestedBufferSize);
            thread = new Thread(
                    () -> {
                        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

                        ByteBuffer buffer = ByteBuffer.allocateDirect(requestedBufferBytes);
                        AudioTrack audioTrack = new AudioTrack(
                                AudioManager.STREAM_MUSIC,
                                sampleRate,
                                channelConfig,
                                AudioFormat.ENCODING_PCM_FLOAT,
                                requestedBufferBytes,
                                AudioTrack.MODE_STREAM);
                        audioTrack.play();

                        boolean result = true;
                        // Checking the thread field ends the loop once Stop has cleared it, even
                        // when the interrupt was consumed by the sleep below, whose caught
                        // exception clears the interrupt flag.
                        while (started && !Thread.interrupted() && Thread.currentThread() == thread) {
                            try {
                                result = audioOutputLoopAsync(
                                        audioTrack,
                                        sampleRate,
                                        channelsCount,
                                        buffer,
                                        requestedBufferSize,
                                        bytesPerSample);
                            } catch (Exception ex) {
                                // Any exception from the delegate or the write ends the loop, and
                                // the track is still stopped and released below.
                                ex.printStackTrace();
                                break;
                            }
                            if (!result) {
                                try {
                                    Thread.sleep(5);
                                } catch (Exception ignored) {
                                }
                            }
                        }

                        audioTrack.stop();
                        audioTrack.release();
                    });
            thread.setName("CoreAudioOutput");
            thread.start();
        }
    }

    /**
     * Waits at most 50 ms for the thread to finish, so the track may still be releasing after Stop
     * returns. A following Start can launch a new thread while the old one exits on its own.
     */
    public void Stop() {
        Log.i(TAG, "Stop");
        if (started) {
            started = false;

            try {
                final Thread thisThread = thread;
                if (thisThread != null) {
                    thisThread.interrupt();
                    thisThread.join(50);
                }
            } catch (Exception ignored) {
            }
            thread = null;
        }
    }

    public void SwitchOutputToSpeaker(boolean value) {
        if (value) {
            audioManager.setSpeakerphoneOn(true);
        } else {
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Releasing the pool drops every loaded sample, so both maps are cleared as well; otherwise
     * PlaySound would look up sample IDs that no longer exist.
     */
    @Override
    public void onMemoryWarning() {
        if (soundPool != null) {
            Log.d(TAG, "Memory warning received. Clearing sound pool");
            soundPool.release();
            soundPool = null;
        }
        soundMap.clear();
        soundStatus.clear();
    }
}
