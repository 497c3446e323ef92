/*
 * Parses the top-level streaming settings from JSON: the target address, the capture size,
 * framerate and sample rate, the mic gain mode, and lists of per-channel video and audio
 * encodings. Keys read with getString, getInt and getJSONArray are required, and a missing one
 * makes the constructor throw through Utils.propagate. The nested entries are handed to the
 * package-private VideoConfig and AudioConfig constructors in array order.
 */
package zennonia.services.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zennonia.utils.Utils;

public class StreamingConfig {

    public enum MicGainMode {
        NO_GAIN(0), SYSTEM(1), AGC_FILTER(2);

        public final int value;

        MicGainMode(int value) {
            this.value = value;
        }

        /**
         * Only 0 and 1 have their own cases, so any other number, for example 7 or -1, gives
         * AGC_FILTER.
         */
        public static MicGainMode from(int value) {
            switch (value) {
                case 0:
                    return MicGainMode.NO_GAIN;
                case 1:
                    return MicGainMode.SYSTEM;
                default:
                    return MicGainMode.AGC_FILTER;
            }
        }
    }

    public final String targetHost;
    public final int targetPort;
    public final MicGainMode micGainMode;
    public final int videoCaptureFramerate;
    public final int videoCaptureWidth;
    public final int videoCaptureHeight;
    public final int audioCaptureSampleRate;

    /**
     * These lists are filled once in the constructor, and the getters return them directly rather
     * than copies.
     */
    public final List<VideoConfig> videoConfigs = new ArrayList<>();
    public final List<AudioConfig> audioConfigs = new ArrayList<>();

    public StreamingConfig(JSONObject json) {
        try {
            targetHost = json.getString("targetHost");
            targetPort = json.getInt("targetPort");
            // JSON keys put "capture" first while the fields put it later, so
            // captureVideoFramerate fills videoCaptureFramerate.
            videoCaptureFramerate = json.getInt("captureVideoFramerate");
            videoCaptureWidth = json.getInt("captureVideoWidth");
            videoCaptureHeight = json.getInt("captureVideoHeight");
            audioCaptureSampleRate = json.getInt("captureAudioSampleRate");

            JSONArray videoConfigsJson = json.getJSONArray("videoConfigs");
            for (int i=0;i<videoConfigsJson.length();i++) {
                videoConfigs.add(new VideoConfig(videoConfigsJson.getJSONObject(i)));
            }

            JSONArray audioConfigsJson = json.getJSONArray("audioConfigs");
            for (int i=0;i<audioConfigsJson.length();i++) {
                audioConfigs.add(new AudioConfig(audioConfigsJson.getJSONObject(i)));
            }

            // This key is optional; when it is absent the default is AGC_FILTER's value 2, which
            // from maps back to AGC_FILTER.
            micGainMode = MicGainMode.from(json.optInt("micGainMode", MicGainMode.AGC_FILTER.value));
            
        } catch (Exception e) {
            throw Utils.propagate(e);
        }
    }

    public int getCaptureVideoFramerate() {
        return videoCaptureFramerate;
    }

    public int getCaptureVideoWidth() {
        return videoCaptureWidth;
    }

    public int getCaptureVideoHeight() {
        return videoCaptureHeight;
    }

    public int getCaptureAudioSampleRate() {
        return audioCaptureSampleRate;
    }

    public List<VideoConfig> getVideoConfigs() {
        return videoConfigs;
    }

    public List<AudioConfig> getAudioConfigs() {
        return audioConfigs;
    }

}
