/*
 * Links a native object to the platform's camera, microphone and media permission handling. Each
 * Request method passes a private handler as the platform callback, and that handler calls the
 * native side with a completion name and the granted flag. The static forward methods take the
 * instance explicitly and route to those same handlers. The Status methods return the platform's
 * status codes. GetExpectedAudioDelay reads output latency by reflection and falls back to a fixed
 * value.
 */
package zennonia;

import android.content.Context;
import android.media.AudioManager;

import core.AndroidNativeObject;
import core.Platform;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Objects;

import zennonia.utils.Logger;

public class STKAndroidPermissions extends AndroidNativeObject {
    private final static Logger log = Logger.getLogger(STKAndroidPermissions.class);

    public STKAndroidPermissions(int ptr) {
        super(ptr);
    }

    /**
     * Static entry points that reach the same private handlers a request callback would reach.
     */
    public static void forwardMediaRequest(STKAndroidPermissions self, Map params, boolean result) {
        self.handleMediaRequest(params, result);
    }

    public static void forwardCameraRequest(STKAndroidPermissions self, boolean result) {
        self.handleCameraRequest(result);
    }

    public static void forwardMicrophoneRequest(STKAndroidPermissions self, boolean result) {
        self.handleMicrophoneRequest(result);

    }

    private void handleCameraRequest(boolean accessGranted) {
        call("OnCameraRequestCompleted", accessGranted);
    }

    private void handleMediaRequest(Map params, boolean accessGranted) {
        // Only the granted flag reaches the native side, because params is not passed on.
        call("OnMediaRequestCompleted", accessGranted);
    }

    private void handleMicrophoneRequest(boolean accessGranted) {
        call("OnMicrophoneRequestCompleted", accessGranted);
    }

    public int CameraStatus() {
        return Platform.permissions().getCameraStatus().getCode();
    }

    public float GetExpectedAudioDelay() {
        int delay;

        try {
            AudioManager mgr = (AudioManager) Platform.getSystemService(Context.AUDIO_SERVICE);
            Objects.requireNonNull(mgr);
            // Looks up getOutputLatency(int) by reflection. A null service, a missing method, a
            // failed call or a null result each ends in the catch below.
            Method getOutputLatency = mgr.getClass().getMethod("getOutputLatency", int.class);
            getOutputLatency.setAccessible(true);
            Integer latency = (Integer) getOutputLatency.invoke(mgr, AudioManager.STREAM_MUSIC);
            Objects.requireNonNull(latency);
            delay = latency;
        } catch (Exception e) {
            log.warn("Unable to get audio latency", e);
            return 0.06f; // 60 ms is expected when latency is unknown
        }

        // Converts the latency from milliseconds to seconds, e.g. 45 becomes 0.045, in the same
        // unit as the 0.06 fallback.
        return delay / 1000.f;
    }

    public int MediaStatus() {
        return Platform.permissions().getMediaStatus().getCode();
    }

    public int MicrophoneStatus() {
        return Platform.permissions().getMicrophoneStatus().getCode();
    }

    public void OpenApplicationSettings() {
        Platform.openAppSettings();
    }

    public void RequestCameraAccess() {
        Platform.permissions().requestCamera(this::handleCameraRequest);
    }

    public void RequestMediaAccess() {
        Platform.permissions().requestMedia(this::handleMediaRequest);
    }

    public void RequestMicrophoneAccess() {
        Platform.permissions().requestMicrophone(this::handleMicrophoneRequest);
    }
}
