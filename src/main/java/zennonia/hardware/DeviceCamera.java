/*
 * Opens an Android camera, configures its preview size, frame rate and NV21 format, and feeds each
 * preview frame to the video input delegate. switchToBackCamera must run first to open and
 * configure the camera. start then applies rotation, the preview texture and the frame callback
 * before starting the preview. Frames arrive in a fixed set of reused callback buffers and go to a
 * single-thread executor. There they are re-oriented into a pooled buffer when the rotation needs
 * it, converted and passed to the delegate, and the camera buffer is queued back. free releases
 * the camera and shuts down the executor.
 */
package zennonia.hardware;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import evtatro.helpers.MTPayloadEncoder;
import evtatro.video.MTVideoInput;

import zennonia.utils.BytesPool;
import zennonia.utils.Logger;
import zennonia.utils.StreamingHacks;

/**
 * Захват кадров с камеры устройства: кадры поворачиваются при необходимости,
 * переводятся из NV21 и передаются делегату видеовхода.
 */
public class DeviceCamera extends MTVideoInput {
    private static final Logger log = Logger.getLogger(DeviceCamera.class);
    private static final int BUFFERS_COUNT = 4;
    private Camera nativeCamera = null;
    private Camera.CameraInfo cameraInfo = null;
    private int rotationDegrees = 0;
    private int cameraRotationDegrees = 0;
    private int currentCameraId = -1;
    private Camera.Size previewSize;
    /**
     * A single worker keeps frames in arrival order and off the camera callback thread.
     */
    private final ExecutorService ex = Executors.newSingleThreadExecutor();
    private final int desiredWidth;
    private final int desiredHeight;
    private final int desiredFramerate;
    private final Set<StreamingHacks> streamingHacks;
    private boolean cameraActivated = false;
    /**
     * This pool is sized like the camera's buffer count and holds re-oriented copies of frames.
     */
    private final BytesPool buffer = new BytesPool(BUFFERS_COUNT);
    private SurfaceTexture surfaceTexture;

    public DeviceCamera(int w, int h, int fps, Set<StreamingHacks> streamingHacks) {
        this.desiredWidth = w;
        this.desiredHeight = h;
        this.desiredFramerate = fps;
        this.streamingHacks = streamingHacks;
    }

    /**
     * Picks the largest supported size by area that fits within both bounds, and returns null when
     * none fits. For example, bounds 720x1280 with sizes 640x480, 1280x720 and 720x720 yield
     * 720x720, because 1280 exceeds the 720 width bound.
     */
    private Camera.Size getBestCameraSize(int width, int height, Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size maxSize = null;
        for (Camera.Size s : sizes) {
            if (s.width <= width && s.height <= height && (maxSize == null || s.width * s.height > maxSize.width * maxSize.height)) {
                maxSize = s;
            }
        }
        return maxSize;
    }

    /**
     * Ranges are in thousandths of a frame per second. The loop tracks the last range starting at
     * or below the target (minimum) and the last one lying wholly at or below it (desired). It
     * stops at the first variable range, which then becomes minimum, and a fixed or unset desired
     * range is replaced by minimum. At 30 fps with ranges [15000,15000], [30000,30000],
     * [15000,30000], the result is [15000,30000]. At 5 fps with a first range of [7500,30000],
     * nothing fits and [7500,30000] is returned.
     */
    private int[] getBestPreviewFpsRange(Camera.Parameters parameters) {
        List<int[]> ranges = parameters.getSupportedPreviewFpsRange();

        int[] minimum = new int[2];
        int[] desired = new int[2];

        for (int[] range : ranges) {
            if (range[0] <= 1000 * desiredFramerate) {
                minimum[0] = range[0];
                minimum[1] = range[1];
                if (range[1] <= 1000 * desiredFramerate) {
                    desired[0] = range[0];
                    desired[1] = range[1];
                }
            }
            if (range[0] != range[1]) {
                minimum[0] = range[0];
                minimum[1] = range[1];
                break;
            }
        }

        if ((desired[0] == 0 && desired[1] == 0) || desired[0] == desired[1]) {
            desired[0] = minimum[0];
            desired[1] = minimum[1];
        }

        log.info("Preview FPS 0: " + desired[0]);
        log.info("Preview FPS 1: " + desired[1]);

        return desired;
    }

    private void applyConfig() {
        if (nativeCamera == null) return;

        applyRotation();
        // The texture may have been set before the camera was open, so it is applied again here.
        if (surfaceTexture != null) {
            try {
                nativeCamera.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                log.warn("Exception: {}", e);
            }
        }
        nativeCamera.setPreviewCallbackWithBuffer((data, camera) -> {
			// A null frame has no buffer to give back, while an empty one is queued back so the
			// camera keeps its buffer count.
			if(data == null) { log.warn("Null frame from camera!"); return; }
			if(data.length == 0) { log.warn("Empty frame from camera!"); nativeCamera.addCallbackBuffer(data); return; }
			
            // The time is converted from milliseconds to microseconds before the frame is queued,
            // so executor delay does not shift it.
            long timestampUs = System.currentTimeMillis() * 1000L; // wall-clock time, not the frame's own timestamp

            try {
				ex.execute(() -> {
					// When encode bails out early it has not returned the buffer, so it is
					// returned here. On success, encode has already handed the buffer on.
					if(!encode(data, timestampUs)) {								
						returnBufferToCamera(data);
					}
				});
            }
            catch(RejectedExecutionException e) {
            	log.warn("Camera drop frame!");
    			nativeCamera.addCallbackBuffer(data);
            }
        });
    }

    private void returnBufferToCamera(byte[] buffer) {
    	// After releaseCamera the buffer is simply dropped, because the camera that owned it is
    	// gone.
    	if(nativeCamera==null || buffer == null) return;
    	
    	nativeCamera.addCallbackBuffer(buffer);
    }

    public boolean isCameraActivated() {
        return cameraActivated;
    }

    @Override
    public void free() {
        releaseCamera();
        ex.shutdown();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void switchToBackCamera(boolean backCamera) {
        try {
            // The camera is reopened only when the requested id differs; otherwise the open camera
            // is reconfigured. Id 1 is opened when backCamera is true, and id 0 otherwise.
            if((backCamera ? 1 : 0) != currentCameraId) {
                releaseCamera();
                nativeCamera = Camera.open(backCamera ? 1 : 0);
                currentCameraId = backCamera ? 1 : 0;
            }
            if (nativeCamera != null) {
                cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(currentCameraId, cameraInfo);

                Camera.Parameters params = nativeCamera.getParameters();

                // The desired height is passed as the width bound and the desired width as the
                // height bound. If no size fits, previewSize is null, the next line throws, and
                // the catch below logs the failure.
                previewSize = getBestCameraSize(desiredHeight, desiredWidth, params);

                params.setPreviewSize(previewSize.width, previewSize.height);

                params.setPreviewFormat(ImageFormat.NV21);
                int[] fpsRange = getBestPreviewFpsRange(params);
                params.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
                params.setRecordingHint(true);


                // The recording hint set just above is turned off on SDK levels below 23, on the
                // MSM8916 board, or when DISABLE_RECORDING_HINT is among the given hacks.
                if (Build.VERSION.SDK_INT < 23 || "MSM8916".equals(Build.BOARD) || streamingHacks.contains(StreamingHacks.DISABLE_RECORDING_HINT)) {
                    log.info("Disabling recording hint");
                    params.setRecordingHint(false);
                }

                if (params.isVideoStabilizationSupported()) {
                    params.setVideoStabilization(true);
                }

                if (nativeCamera.getParameters().getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }

                // Each buffer holds one NV21 frame at 12 bits per pixel; for example, 640x480
                // needs 640 * 480 * 3 / 2 = 460800 bytes.
                for (int i = 0; i < BUFFERS_COUNT; i++) {
                    nativeCamera.addCallbackBuffer(new byte[previewSize.width * previewSize.height * 3 / 2]);
                }

                nativeCamera.setParameters(params);
            }
        } catch (Exception e) {
            log.error("Unable to open camera " + (backCamera ? 1 : 0), e);
        }
    }

    @Override
    public boolean backCameraActive() {
        return currentCameraId == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    private void releaseCamera() {
        try {
            if (nativeCamera != null) {
                // The callback is cleared first so no more frames are delivered while the camera
                // stops.
                nativeCamera.setPreviewCallbackWithBuffer(null);
                nativeCamera.stopPreview();
                nativeCamera.release();
            }
        } catch (Exception e) {
            log.warn("Release error: {}", e);
        }
        nativeCamera = null;
        // -1 matches no camera id, so the next switchToBackCamera call always reopens a camera.
        currentCameraId = -1;
    }

    @Override
    public boolean start() {
        try {
            if (nativeCamera == null) {
                log.error("Camera is null!");
                return false;
            }

            // The delegate is told of the start before the callback is installed, so it is ready
            // before the first frame arrives.
            if (videoInputDelegate != null)
                videoInputDelegate.videoInputDidStart(this);
            cameraActivated = true;
            applyConfig();
            nativeCamera.startPreview();
            return true;
        } catch (Exception e) {
            log.warn("Camera start failed: {}", e);
            return false;
        }
    }

    @Override
    public void stop() {
        try {
            if (nativeCamera != null) {
                nativeCamera.stopPreview();
                releaseCamera();
                // cameraActivated is left unchanged when no camera was open, but the delegate is
                // told of the stop either way.
                cameraActivated = false;
            }

            if (videoInputDelegate != null) videoInputDelegate.videoInputDidStop(this);
        } catch (Exception e) {
            log.warn("Camera stop failed: {}", e);
        }
    }

    private void applyRotation() {
        if (nativeCamera == null || cameraInfo == null) return;

        try {
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // For a front camera the sum is taken and then reversed: orientation 270 at device
                // rotation 0 gives 270, then 90. A back camera subtracts the device rotation, so
                // orientation 90 at rotation 0 stays 90.
                cameraRotationDegrees = (cameraInfo.orientation + rotationDegrees) % 360;
                cameraRotationDegrees = (360 - cameraRotationDegrees) % 360;
            } else {
                cameraRotationDegrees = (cameraInfo.orientation - rotationDegrees + 360) % 360;
            }

            nativeCamera.setDisplayOrientation(cameraRotationDegrees);
        } catch (Exception e) {
            log.warn("Rotate error: {}", e);
        }
    }

    @Override
    public void setRotationDegrees(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
        // The rotation is applied right away when a camera is open; otherwise applyConfig applies
        // the stored value at start.
        applyRotation();
    }

    public VideoSize calcSize() {
        if (previewSize == null || cameraInfo == null) return null;
        else {
            int w1 = previewSize.width;
            int w2 = previewSize.height;
            boolean rotate = false;

            // At 90 or 270 degrees width and height swap, so a 640x480 preview is reported as
            // 480x640.
            if (cameraRotationDegrees == 90 || cameraRotationDegrees == 270) {
                rotate = true;
            }

            return new VideoSize(rotate ? w2 : w1, rotate ? w1 : w2);
        }
    }

    private boolean encode(byte[] data, long timestampUs) {
        if (nativeCamera == null || cameraInfo == null || videoInputDelegate == null) return false;
        VideoSize size = calcSize();
        if (size == null) return false;

        // The three flags given to rotateNV21 depend on facing and the computed rotation. A back
        // camera at 90 degrees flips horizontally and swaps without a vertical flip, while a front
        // camera at 180 flips only vertically.
        boolean flipHorizontal = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK || cameraRotationDegrees == 90 || cameraRotationDegrees == 270;
        boolean flipVertical;
        boolean swap;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            flipVertical = (cameraRotationDegrees == 0 || cameraRotationDegrees == 270);
            swap = (cameraRotationDegrees == 90 || cameraRotationDegrees == 270);
        }else {
            flipVertical = (cameraRotationDegrees == 90 || cameraRotationDegrees == 180);
            swap = (cameraRotationDegrees == 0 || cameraRotationDegrees == 270);
        }

        BytesPool.BytesPoolEntry poolEntry;
        // A re-oriented frame is copied into a pool buffer, and the camera buffer is returned at
        // once. Otherwise the camera buffer itself is wrapped, with a callback that returns it to
        // the camera.
        if (flipHorizontal || swap || flipVertical) {
            poolEntry = buffer.alloc(data.length);
            MTPayloadEncoder.rotateNV21(data, poolEntry.getData(), previewSize.width, previewSize.height, flipHorizontal, flipVertical, swap);
            returnBufferToCamera(data);
        } else {
            poolEntry = BytesPool.unpooled(data, () -> {
                returnBufferToCamera(data);
            });
        }


        MTPayloadEncoder.NV21toYUV420sp(poolEntry.getData(), size.width, size.height);

        videoInputDelegate.videoInputDataDidReceived(this, poolEntry, timestampUs, size.width, size.height);

        poolEntry.release();
        return true;
    }

    /**
     * Returns false when no camera is open, but the texture is still stored for applyConfig to use
     * at start.
     */
    public boolean setPreviewTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
        if (nativeCamera == null) return false;
        try {
            nativeCamera.setPreviewTexture(surfaceTexture);
            return true;
        } catch (Exception e) {
            log.warn("Set preview texture failed: {}", e);
            return false;
        }
    }

    public static class VideoSize {
        public final int width;
        public final int height;

        public VideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
