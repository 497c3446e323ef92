/*
 * A TextureView that shows a DeviceCamera preview scaled to fill the view without distortion. The
 * surface callbacks record the surface size and attach the camera's preview texture;
 * updateTransform then enlarges one axis past the view edge so the image keeps the camera's aspect
 * ratio, and centres it so the overflow is cropped evenly. Until a camera has been set and the
 * surface size is known, updateTransform does nothing.
 */
package zennonia.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.annotation.NonNull;

import zennonia.utils.Logger;

import zennonia.utils.Utils;

import zennonia.hardware.DeviceCamera;

/**
 * Renders preview from device camera
 */
public class DeviceCameraPreview extends TextureView implements TextureView.SurfaceTextureListener, PreviewUpdater {
	public static final Logger LOG = new Logger(DeviceCameraPreview.class, 1);
	public DeviceCamera camera;
	public int surfaceWidth;
	public int surfaceHeight;

	public DeviceCameraPreview(Context context) {
		this(context, null);
	}

	public DeviceCameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		setSurfaceTextureListener(this);
	}

	@Override
	public final void updateTransform() {
		if (camera != null && surfaceWidth != 0 && surfaceHeight != 0) {
			DeviceCamera.VideoSize size;
			// Example: view 1080×1920 (aspect 0.5625) and camera 1280×720 (1.78); the view is
			// narrower, so renderWidth = floor(1920 × 1.78) = 3413, sx ≈ 3.16, sy = 1, and the x
			// shift is (1080 − 3413) / 2 = −1166.5.
			if ((size = camera.calcSize()) != null) {
				final int cameraViewWidth = surfaceWidth;
				final int cameraViewHeight = surfaceHeight;

				final double curAspect = ((double) cameraViewWidth) / cameraViewHeight;
				final double reqAspect = ((double) size.width) / size.height;

				int renderWidth = cameraViewWidth;
				int renderHeight = cameraViewHeight;

				// A view wider than the frame keeps its width and grows the height; otherwise it
				// keeps its height and grows the width.
				if (curAspect > reqAspect) {
					renderHeight = (int) Math.floor(cameraViewWidth / reqAspect);
				} else {
					renderWidth = (int) Math.floor(cameraViewHeight * reqAspect);
				}

				final Matrix m = new Matrix();
				getTransform(m);

				final float sx = (float) renderWidth / cameraViewWidth;
				final float sy = (float) renderHeight / cameraViewHeight;
				// setScale replaces the fetched matrix, so the result does not build on any
				// earlier transform.
				m.setScale(sx, sy);
				m.postTranslate((cameraViewWidth - renderWidth) / 2.f, (cameraViewHeight - renderHeight) / 2.f);
				setTransform(m);
			}
		}
	}

	public void setDelegate(PreviewDelegate delegate) {
		Utils.notImplemented();
	}

	public final void startCamera(boolean cameraBack) {
		if (camera == null) {
			LOG.info("Camera is null");
			return;
		}

		camera.switchToBackCamera(cameraBack);

		LOG.info("Starting camera");
		camera.start();
	}

	/**
	 * The controller's form of startCamera: the flag goes to the camera as the views give it.
	 */
	public final void switchCamera(boolean isFrontCamera) {
		startCamera(isFrontCamera);
	}

	/**
	 * The controller's name for updateTransform.
	 */
	public final void fixAspect() {
		updateTransform();
	}

	public final void stopCamera() {
		if (camera != null) camera.stop();
	}

	@Override
	public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		LOG.log(1, "onSurfaceTextureAvailable");
		surfaceWidth = width;
		surfaceHeight = height;

		if (camera != null) {
			// Starts the camera before attaching the texture and fixing the transform for the new
			// size.
			startCamera(!camera.backCameraActive());
			camera.setPreviewTexture(getSurfaceTexture());
			updateTransform();
		}
	}

	@Override
	public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		LOG.log(1, "onSurfaceTextureSizeChanged");
		surfaceWidth = width;
		surfaceHeight = height;

		if (camera != null) {
			camera.setPreviewTexture(getSurfaceTexture());
			updateTransform();
		}

	}

	@Override
	public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		LOG.debug("onSurfaceTextureDestroyed");
		if (camera != null) camera.stop();

		// Returning true lets TextureView release the SurfaceTexture itself.
		return true;
	}

	@Override
	public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}

	public void setCamera(@NonNull DeviceCamera camera) {
		this.camera = camera;
		// If the surface does not exist yet, onSurfaceTextureAvailable attaches the texture again
		// once it does.
		this.camera.setPreviewTexture(getSurfaceTexture());
		updateTransform();
	}

	public final void setOrientation(int orientation) {
		if (camera != null) {
			camera.setRotationDegrees(orientation);
		}
		// Called even with no camera, in which case updateTransform does nothing.
		updateTransform();
	}
}
