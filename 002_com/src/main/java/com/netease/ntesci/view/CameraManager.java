/*
 * Shared camera controller: open or openCamera takes the device, startPreview sizes and shows it,
 * takePicture shoots, and release frees it. Every call works on the one camera field, so calls
 * must follow that order, and each open replaces the camera held before.
 */
package com.netease.ntesci.view;

import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.netease.ntesci.activity.ActivityDoneCallback;

import java.io.IOException;
import java.util.List;

/**
 * The one camera the capture screens share: opened (then the screen is told), previewed in a
 * portrait surface at the size whose shape is nearest the screen's, and shot to a JPEG file.
 */
public class CameraManager {
	private static final CameraManager instance = new CameraManager();
	Camera camera;
	/**
	 * captureDoneListener, captured and savePath hold the state of the shot in progress;
	 * takePicture resets them before each shot.
	 */
	ActivityDoneCallback captureDoneListener;
	boolean captured;
	String savePath;

	public static CameraManager getInstance() {
		return instance;
	}

	/** Opens camera cameraId, then tells the screen. */
	public void open(CaptureDoneListener screen, int cameraId) {
		// Any camera already held is released first, since opening a camera that is still held
		// fails.
		release();
		camera = Camera.open(cameraId);
		screen.onDone();
	}

	/** Opens the first back-facing camera, then tells the screen. */
	public void openCamera(CaptureDoneListener screen) {
		release();
		camera = Camera.open();
		screen.onDone();
	}

	/** ratio is the screen's long side over its short side. */
	public void startPreview(SurfaceHolder holder, float ratio) {
		if (camera == null) {
			return;
		}
		Camera.Parameters params = camera.getParameters();
		Camera.Size preview = nearest(params.getSupportedPreviewSizes(), ratio);
		Camera.Size picture = nearest(params.getSupportedPictureSizes(), ratio);
		params.setPreviewSize(preview.width, preview.height);
		params.setPictureSize(picture.width, picture.height);
		camera.setParameters(params);
		// Rotated 90 degrees so that the landscape sensor image shows upright in the portrait
		// surface.
		camera.setDisplayOrientation(90);
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			// If the surface cannot be attached, the preview is not started and no error is
			// reported.
			return;
		}
		camera.startPreview();
	}

	public void openCamera(SurfaceHolder holder, float ratio) {
		startPreview(holder, ratio);
	}

	private static Camera.Size nearest(List<Camera.Size> sizes, float ratio) {
		Camera.Size best = sizes.get(0);
		for (Camera.Size size : sizes) {
			float diff = Math.abs((float) size.width / size.height - ratio);
			float bestDiff = Math.abs((float) best.width / best.height - ratio);
			// Ties in shape go to the wider size: against ratio 1.78, 1920x1080 beats 1280x720,
			// and both beat 640x480 at 1.33.
			if (diff < bestDiff || diff == bestDiff && size.width > best.width) {
				best = size;
			}
		}
		return best;
	}

	public Point getPreviewSize() {
		Camera.Size size = camera.getParameters().getPreviewSize();
		return new Point(size.width, size.height);
	}

	public Point getPictureSize() {
		Camera.Size size = camera.getParameters().getPictureSize();
		return new Point(size.width, size.height);
	}

	/**
	 * Shoots at the supported picture size nearest width x height and saves the JPEG to path;
	 * done is told once the file is written.
	 */
	public void takePicture(int width, int height, String path, ActivityDoneCallback done) {
		if (camera == null) {
			return;
		}
		Camera.Parameters params = camera.getParameters();
		Camera.Size best = null;
		for (Camera.Size size : params.getSupportedPictureSizes()) {
			// Picks by the summed distance in width and height. For 1600x1200, 1280x960 scores 560
			// and 2048x1536 scores 784, so 1280x960 wins; ties keep the size listed first.
			if (best == null || Math.abs(size.width - width) + Math.abs(size.height - height)
					< Math.abs(best.width - width) + Math.abs(best.height - height)) {
				best = size;
			}
		}
		params.setPictureSize(best.width, best.height);
		camera.setParameters(params);
		savePath = path;
		captureDoneListener = done;
		captured = false;
		// Each callback is handed this manager and the shot completes later, so the shot's state
		// is set before this call.
		camera.takePicture(new CameraShutterCallback(this), new CameraRawCallback(this), new CameraJpegCallback(this));
	}

	public void release() {
		if (camera != null) {
			// The preview is stopped before release, and camera is set to null so that later calls
			// see no camera.
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	public void stopCamera() {
		release();
	}

	public void releaseCamera() {
		release();
	}

	public void closeCamera() {
		release();
	}
}
