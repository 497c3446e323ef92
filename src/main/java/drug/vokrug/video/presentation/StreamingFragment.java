/*
 * Runs the streamer side of a live stream: a local camera preview before broadcasting, and a
 * StreamingController once streaming starts. setConnectionConfig must be called before startStream
 * can create a controller, and onCreateView must run first because it creates the preview. The
 * streamStarted flag, controller and isPrivate are shared across methods. onStop pauses, onStart
 * resumes a started stream, and onDestroy stops the controller. The started flag and privacy flag
 * are saved to and restored from the instance state.
 */
package drug.vokrug.video.presentation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.video.ConnectionConfig;
import drug.vokrug.video.RtcEventTypes;
import drug.vokrug.video.data.RTCEventHandler;
import drug.vokrug.video.data.StreamerRTCEventHandler;

import java.util.Collections;

import zennonia.controller.StreamingController;
import zennonia.controller.helpers.StreamViewLayouts;
import zennonia.hardware.DeviceCamera;
import zennonia.services.AuthData;
import zennonia.services.StreamingSession;
import zennonia.services.downloaders.sockets.PeerRole;
import zennonia.ui.DeviceCameraPreview;

public class StreamingFragment extends BaseStreamFragment {

    public static final String TAG = "streaming";
    /**
     * Bundle key for streamStarted; it holds the same string as TAG.
     */
    public static final String STREAMING = "streaming";
    public static final String USE_FRONT_CAMERA = "use_front_camera";
    public static final String IS_PRIVATE = "is_private";

    public static StreamingFragment create() {
        return new StreamingFragment();
    }

    /**
     * Set true only after controller.start returns, and restored after recreation so onStart can
     * rebuild or resume the stream.
     */
    private boolean streamStarted;
    private boolean useFrontCamera = true;
    private boolean isPrivate = false;
    /**
     * Null until startStream builds it; reset clears it.
     */
    private StreamingController controller;
    private ConnectionConfig connectionConfig;
    private StreamViewLayouts streamViewLayouts;
    private DeviceCameraPreview cameraPreview;

    @Override
    public RTCEventHandler createHandler() {
        return new StreamerRTCEventHandler();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, so the field defaults are kept.
        if (savedInstanceState != null) {
            streamStarted = savedInstanceState.getBoolean(STREAMING);
            isPrivate = savedInstanceState.getBoolean(IS_PRIVATE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The preview must exist before prepareCameraPreview, pauseStream or switchCamera touch
        // cameraPreview.
        streamViewLayouts = new StreamViewLayouts(getStreamView());
        cameraPreview = streamViewLayouts.createCameraPreview();
        return view;
    }

    public void switchCamera() {
        // The flag is flipped before the switch, so it stays flipped even if an OutOfMemoryError
        // is caught below.
        this.useFrontCamera = !useFrontCamera;
        try {
            if (controller != null) {
                controller.setFrontCamera(useFrontCamera);
            } else {
                this.cameraPreview.switchCamera(useFrontCamera);
            }
        } catch (OutOfMemoryError e) {
            getHandler().getEventsProcessor().onNext(RtcEventTypes.ERROR);
            CrashCollector.logException(e);
        }
    }

    /**
     * Drops the controller reference and started flag so the next startStream builds a new
     * controller, then attaches a fresh camera to the preview.
     */
    public void reset() {
        this.controller = null;
        this.streamStarted = false;
        prepareCameraPreview();
    }

    public void setConnectionConfig(ConnectionConfig connectionConfig) {
        this.connectionConfig = connectionConfig;
    }

    public void startStream(boolean isPrivate) {
        this.isPrivate = isPrivate;
        // An existing started controller is only resumed. Otherwise a new one is built, which
        // needs connectionConfig; with neither, nothing happens.
        if (controller != null && streamStarted) {
            controller.resume();
        } else if (connectionConfig != null) {
            Log.d(TAG, "startStream streamId:" + this.connectionConfig.getStreamId());
            AuthData authData = new AuthData(connectionConfig.getUserId(), connectionConfig.getAvatarId(), this.connectionConfig.getToken(), this.connectionConfig.getNick(), isPrivate);
            try {
                // the stream id is passed to the controller without dashes
                this.controller = new StreamingController(
                        this.getContext(),
                        this.getHandler(),
                        streamViewLayouts,
                        authData,
                        connectionConfig.getSocketAddress().getHost(),
                        connectionConfig.getSocketAddress().getPort(),
                        connectionConfig.getStreamId().replace("-", ""));
                // Controller flags and camera facing are applied before start, so the stream
                // begins with them.
                this.controller.setStreamingHacks(connectionConfig.getControllerFlags());
                this.controller.setFrontCamera(this.useFrontCamera);
                this.controller.start(PeerRole.STREAMER);
                // Set only after start succeeds. After an OutOfMemoryError it stays false, even
                // though the controller field may already be assigned.
                this.streamStarted = true;
            } catch (OutOfMemoryError e) {
                // Out-of-memory failures are reported as an ERROR event and logged instead of
                // crashing.
                getHandler().getEventsProcessor().onNext(RtcEventTypes.ERROR);
                CrashCollector.logException(e);
            }
        }
    }

    public void pauseStream() {
        // While streaming, the controller pauses. Before streaming only the preview uses the
        // camera, so it is stopped instead.
        if (streamStarted) {
            if (controller != null) {
                controller.pause();
            }
        } else {
            cameraPreview.stopCamera();
        }
    }

    public void stopStream() {
        if (streamStarted) {
            // Clearing the flag first means onStart will not restart the stream, and the
            // controller reference is kept.
            streamStarted = false;

            if (controller != null) {
                controller.stop(StreamingSession.EndReason.USER);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes what onStop paused: with an existing controller startStream calls resume, and
        // after recreation it builds a new one.
        if (streamStarted) {
            startStream(isPrivate);
        }
    }

    public void prepareCameraPreview() {
        // A 480×640 camera at 30 fps with an empty option set.
        DeviceCamera camera = new DeviceCamera(480, 640, 30, Collections.emptySet());
        cameraPreview.setCamera(camera);
        cameraPreview.switchCamera(useFrontCamera);
        cameraPreview.fixAspect();
    }

    @Override
    public void onStop() {

        super.onStop();
        pauseStream();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // Stops any controller regardless of streamStarted. Any Throwable is logged so teardown is
        // not interrupted.
        try {
            if (controller != null) {
                controller.stop(StreamingSession.EndReason.USER);
            }
        } catch (Throwable th) {
            CrashCollector.logException(th);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // STREAMING and IS_PRIVATE are read back in onCreate.
        outState.putBoolean(STREAMING, streamStarted);
        outState.putBoolean(USE_FRONT_CAMERA, useFrontCamera);
        outState.putBoolean(IS_PRIVATE, isPrivate);
    }
}
