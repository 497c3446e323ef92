/*
 * Captures NV21 preview frames through the legacy android.hardware.Camera API into an off-screen
 * SurfaceTexture. Each frame is copied into a pooled direct ByteBuffer and handed to a Delegate
 * with flip and rotate hints. The constructor posts a CameraTask that registers for background and
 * foreground notifications. Start opens and configures the device (createCameraIfNeeded), installs
 * the preview callback (applyConfig) and starts preview. While started is set, OnBackground
 * releases the device and OnForeground reopens it. Four preallocated callback buffers circulate
 * between the camera and the callback, and the consumer returns each copied ByteBuffer through
 * ReleaseBuffer.
 */
package zennonia.devices;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.os.Build;

import core.Platform;
import core.activity.IBackgroundObserver;

import io.bidmachine.media3.exoplayer.audio.d_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import zennonia.utils.ByteBufferPool;
import zennonia.utils.Logger;
import zennonia.utils.Utils;

@SuppressWarnings("deprecation")
public class STKAndroidCamera implements IBackgroundObserver {
    private final static Logger log = Logger.getLogger(STKAndroidCamera.class);
    @Utils.Nullable
    private Camera nativeCamera = null;
    @Utils.Nullable
    private Camera.CameraInfo cameraInfo = null;
    private final Delegate delegate;
    private final int desiredWidth;
    private final int desiredHeight;
    private final int desiredFramerate;
    /**
     * Display rotation supplied by SetRotationDegrees. It is combined with the sensor orientation
     * to compute cameraRotationDegrees.
     */
    private int rotationDegrees = 0;
    /**
     * Derived rotation passed to setDisplayOrientation. processFrame also reads it to choose the
     * flip and rotate flags.
     */
    private int cameraRotationDegrees = 0;
    /**
     * Holds a camera id for Camera.open. Its initial value is the CAMERA_FACING_FRONT constant,
     * and SwitchToBackCamera and BackCameraActive treat 0 as the back camera.
     */
    private int currentCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private Camera.Size previewSize;
    private final static int BUFFERS_COUNT = 4;
    private SurfaceTexture surfaceTexture;

    private final ByteBufferPool buffersPool = new ByteBufferPool();
    /**
     * Offset subtracted from every frame timestamp; set by SyncLocalTime.
     */
    private long deltaTimeUs;
    /**
     * Records whether capture was requested. Background and foreground handling only act while it
     * is true.
     */
    private boolean started;

    public STKAndroidCamera(Delegate delegate, int width, int height, int framerate) {
        this.delegate = delegate;
        desiredWidth = width;
        desiredHeight = height;
        desiredFramerate = framerate;
        // Preview needs a target texture even though frames are consumed from the byte callback.
        surfaceTexture = new SurfaceTexture(0);

        // Registration runs on the UI thread through CameraTask action 1.
        Platform.runOnUI(new CameraTask(this, 1));
    }

    private void applyConfig() {
        if (nativeCamera == null) return;

        try {
            // If attaching fails, the texture is recreated once and attached again before the
            // callback is installed.
            nativeCamera.setPreviewTexture(surfaceTexture);
        } catch (IOException ex) {
            log.warn("Exception: {}", ex);
            try {
                surfaceTexture.release();
                surfaceTexture = new SurfaceTexture(0);
                nativeCamera.setPreviewTexture(surfaceTexture);
            } catch (Exception retryEx) {
                log.warn("Exception again: {}", ex);
            }
        }

        // The callback fires for each filled callback buffer. frame is one of the arrays queued in
        // createCameraIfNeeded or returned by returnBufferToCamera.
        nativeCamera.setPreviewCallbackWithBuffer((frame, camera) -> {

            try {
                EGLContext glCtx = EGL14.eglGetCurrentContext();
                // updateTexImage is only attempted when an EGL context is current on the calling
                // thread; otherwise the texture is not updated.
                if (glCtx.getNativeHandle() != 0) {
                    surfaceTexture.updateTexImage();
                }
            } catch (Exception ex) {
                log.warn("Unable to updateTexImage", ex);
            }

            if (frame == null) {
                log.warn("Null frame from camera!");
                return;
            }

            if (frame.length > 0) {
                // Microsecond timestamp derived from wall-clock milliseconds, so its resolution is
                // 1000 µs.
                long timeStamp = System.currentTimeMillis() * 1000L;
                boolean processed = processFrame(frame, timeStamp);
                if (!processed) {
                    log.warn("Unable to process frame!");
                }
            } else {
                log.warn("Empty frame from camera!");
            }

            // The buffer goes back to the camera even when the frame was empty or unprocessed.
            // Without this the four buffers would be used up and frames would stop. A null frame
            // returns early and has nothing to give back.
            returnBufferToCamera(frame);
        });

        // Rotation is reapplied whenever the camera is configured, so a value set before opening
        // takes effect.
        applyRotation();
    }

    synchronized private void applyRotation() {
        if (nativeCamera == null || cameraInfo == null) return;

        try {
            boolean isFrontCamera = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            if (isFrontCamera) {
                // Front camera mirrors the result. Example: orientation 270 with rotation 0 gives
                // 360 - 270 = 90. Orientation 270 with rotation 90 gives 360 - 0 = 360, which the
                // next line reduces to 0.
                int rotationMirror = 360 - (cameraInfo.orientation + rotationDegrees) % 360;
                cameraRotationDegrees = rotationMirror % 360;
            } else {
                // Back camera example: orientation 90 with rotation 270 gives (90 - 270 + 360) %
                // 360 = 180.
                cameraRotationDegrees = (cameraInfo.orientation - rotationDegrees + 360) % 360;
            }
            nativeCamera.setDisplayOrientation(cameraRotationDegrees);
        } catch (Exception ex) {
            log.warn("Rotate error: {}", ex);
        }
    }

    /**
     * Restarts preview only if capture is still requested and the device is open. error is the
     * earlier failure, and it is logged if the restart fails too.
     */
    public static void forwardForegroundError(STKAndroidCamera camera, Exception error) {
        try {
            if (camera.started) {
                if (camera.nativeCamera != null) {
                    camera.nativeCamera.startPreview();
                }
            }
        } catch (Exception retryError) {
            log.warn("Start preview error: {}", error);
        }
    }

    /**
     * Runs through CameraTask action 0. After this the surface texture is released, so the object
     * cannot capture again.
     */
    public static void freeCamera(STKAndroidCamera camera) {
        Platform.removeBackgroundObserver(camera);
        camera.releaseCamera();
        camera.surfaceTexture.release();
    }

    /**
     * Idempotent opener: an open camera returns true at once. Otherwise it opens currentCameraId,
     * records its CameraInfo and builds all parameters, applying them in one setParameters call.
     * Any exception releases the device and returns false.
     */
    private synchronized boolean createCameraIfNeeded() {
        if (nativeCamera != null) {
            return true;
        }
        try {
            nativeCamera = Camera.open(currentCameraId);
            if (nativeCamera != null) {
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(currentCameraId, cameraInfo);
                Camera.Parameters parameters = nativeCamera.getParameters();
                // Height and width are passed in swapped order, so desiredHeight bounds the
                // preview width. If no supported size fits, previewSize is null, the next line
                // throws, and the catch below releases the camera.
                previewSize = this.getBestCameraSize(desiredHeight, desiredWidth, parameters);
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                int[] fpsRange = this.getBestPreviewFpsRange(parameters);
                parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
                parameters.setRecordingHint(true);

                // On the MSM8916 board the recording hint is turned back off.
                if ("MSM8916".equals(Build.BOARD)) {
                    log.info("Disabling recording hint");
                    parameters.setRecordingHint(false);
                }

                if (parameters.isVideoStabilizationSupported()) {
                    parameters.setVideoStabilization(true);
                }

                // Focus modes come from a fresh parameters query, not from the object being
                // edited.
                List<String> supportedFocusModes = nativeCamera.getParameters().getSupportedFocusModes();
                if (supportedFocusModes.contains("continuous-video")) {
                    parameters.setFocusMode("continuous-video");
                }

                for(int i = 0; i < BUFFERS_COUNT; ++i) {
                    //noinspection deprecation
                    nativeCamera.addCallbackBuffer(new byte[previewSize.width * previewSize.height * 3 / 2]);
                }

                nativeCamera.setParameters(parameters);
                return true;
            }
        } catch (Exception ex) {
            log.error("Unable to open camera " + currentCameraId, ex);
            releaseCamera();
        }

        return false;
    }

    public static void registerObserver(STKAndroidCamera camera) {
        Platform.addBackgroundObserver(camera);
    }

    /**
     * Largest supported preview size that fits within the given bounds
     */
    private Camera.Size getBestCameraSize(int desiredWidth, int desiredHeight, Camera.Parameters params) {
        Camera.Size bestSize = null;
        for (Camera.Size size : params.getSupportedPreviewSizes()) {
            if (size.width <= desiredWidth && size.height <= desiredHeight) {
                if (bestSize == null || (size.width * size.height) > (bestSize.width * bestSize.height)) {
                    bestSize = size;
                }
            }
        }

        return bestSize;
    }

    /**
     * Picks the last supported fps range lying within the desired framerate,
     * falling back to the last range whose minimum fits
     */
    private int[] getBestPreviewFpsRange(Camera.Parameters params) {
        int[] fpsRange = new int[2];
        int[] bestRangeSupport = new int[2];
        for (int[] range : params.getSupportedPreviewFpsRange()) {
            int minFpR = range[0];
            int maxFpR = range[1];
            if (minFpR <= (desiredFramerate * 1000)) {
                bestRangeSupport[0] = range[0];
                bestRangeSupport[1] = range[1];
                if (maxFpR <= (desiredFramerate * 1000)) {
                    fpsRange[0] = range[0];
                    fpsRange[1] = range[1];
                }
            }
        }

        if (fpsRange[0] == 0 && fpsRange[1] == 0) {
            fpsRange[0] = bestRangeSupport[0];
            fpsRange[1] = bestRangeSupport[1];
        }

        return fpsRange;
    }

    private boolean processFrame(byte[] frame, long localTimeUs) {
        if (nativeCamera == null || cameraInfo == null || delegate == null) {
            return false;
        }

        boolean isFrontCamera = this.cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        boolean isBackCamera = this.cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
        // Flags depend only on facing and cameraRotationDegrees. Example: back camera at 90 gives
        // flipHorizontal true, flipVertical true, rotate90 false; front camera at 0 gives false,
        // true, false.
        boolean flipHorizontal = isBackCamera || this.cameraRotationDegrees == 90 || this.cameraRotationDegrees == 270;
        boolean flipVertical = isBackCamera ? (this.cameraRotationDegrees == 90 || this.cameraRotationDegrees == 270) : (this.cameraRotationDegrees == 0 || this.cameraRotationDegrees == 270);
        boolean rotate90 = isBackCamera ? (this.cameraRotationDegrees == 0 || this.cameraRotationDegrees == 270) : (this.cameraRotationDegrees == 90 || this.cameraRotationDegrees == 180);

        // The frame array goes back to the camera right after this call, so its bytes are copied.
        // The delegate must hand the ByteBuffer back through ReleaseBuffer.
        ByteBuffer data = this.buffersPool.copyDirect(frame);
        localTimeUs -= this.deltaTimeUs;
        // Source index 0 identifies this camera path to the delegate.
        delegate.OnDataDidReceived(0, isFrontCamera, data, localTimeUs, previewSize.width, previewSize.height, flipHorizontal, flipVertical, rotate90);
        return true;
    }

    /**
     * Detaches the texture and callback, stops preview and releases the device. nativeCamera is
     * cleared even if any step throws, while cameraInfo keeps its last value.
     */
    synchronized private void releaseCamera() {
        try {
            if (nativeCamera != null) {
                nativeCamera.setPreviewTexture(null);
                nativeCamera.setPreviewCallbackWithBuffer(null);
                nativeCamera.stopPreview();
                nativeCamera.release();
            }
        } catch (Exception ex) {
            log.warn("Release error: {}", ex);
        }

        nativeCamera = null;
    }

    private void returnBufferToCamera(byte[] buffer) {
        // Buffers arriving after release are dropped instead of being queued on a released device.
        if (nativeCamera != null && buffer != null) {
            nativeCamera.addCallbackBuffer(buffer);
        }
    }

    public boolean BackCameraActive() {
        return this.currentCameraId == 0;
    }

    /**
     * Release is posted to the UI thread through CameraTask action 0.
     */
    public synchronized void Free() {
        Platform.runOnUI(new CameraTask(this, 0));
    }

    @Override
    public void OnBackground() {
        // started stays true, so OnForeground will reopen the camera.
        if (started) {
            releaseCamera();
        }
    }

    @Override
    public void OnForeground() {
        if (started) {
            if (createCameraIfNeeded()) {
                applyConfig();
                try {
                    nativeCamera.startPreview();
                } catch (Exception ex) {
                    // Schedules a task built from this camera and the exception to run after 1000
                    // ms.
                    Platform.runAfter(new d_2(18, this, ex), 1000L);
                }
                return;
            }

            log.error("Failed to create camera on foreground");
        }
    }

    public void ReleaseBuffer(ByteBuffer buffer) {
        buffersPool.freeDirect(buffer);
    }

    /**
     * Takes effect at once if the camera is open; otherwise it is stored for the next applyConfig.
     */
    public void SetRotationDegrees(int orientation) {
        rotationDegrees = orientation;
        applyRotation();
    }

    public boolean Start() {
        try {
            // Set before opening, so a later OnForeground still retries after a failed open here.
            started = true;

            if (!createCameraIfNeeded()) {
                log.error("Unable to create camera!");
                return false;
            }

            if (nativeCamera == null) {
                log.error("Camera is null!");
                return false;
            }

            applyConfig();
            nativeCamera.startPreview();
            return true;
        } catch (Exception e) {
            log.warn("Camera start failed: {}", e);
        }

        return false;
    }

    public boolean Stop() {
        try {
            // Clearing started first keeps OnForeground from reopening. Returns false when no
            // camera was open.
            started = false;
            if (nativeCamera != null) {
                nativeCamera.stopPreview();
                releaseCamera();
                return true;
            }

        } catch (Exception e) {
            log.warn("Camera stop failed: {}", e);
        }

        return false;
    }

    /**
     * Changing the id reopens the device only if one is open; otherwise the new id is used at the
     * next open. Always returns true.
     */
    public synchronized boolean SwitchToBackCamera(boolean backCamera) {
        // Back selects id 0 and front id 1 here.
        int newCameraId = backCamera ? 0 : 1;
        if (newCameraId != this.currentCameraId) {
            currentCameraId = newCameraId;
            if (nativeCamera != null) {
                releaseCamera();
                if (createCameraIfNeeded()) {
                    applyConfig();
                    nativeCamera.startPreview();
                }
            }
        }

        return true;
    }

    public void SyncLocalTime(long deltaTimeUs) {
        this.deltaTimeUs = deltaTimeUs;
    }

    /**
     * The data buffer comes from the camera's pool and should be given back through ReleaseBuffer.
     */
    public interface Delegate {
        void OnDataDidReceived(int source, boolean frontCamera, ByteBuffer data, long timestampUs, int width, int
                height, boolean flipHorizontal, boolean flipVertical, boolean rotate90);
    }
}
