/*
 * Shows a full-screen live camera preview on a SurfaceView and takes a photo when the capture
 * button is tapped. onCreate inflates the layout, finds the views, binds click listeners and
 * registers the activity as the surface holder's callback. The camera is then opened in
 * surfaceCreated, configured and started in surfaceChanged, and stopped and released in
 * surfaceDestroyed. Preview and picture sizes come from chooseOptimalSize, the captured image goes
 * to a CameraPictureCallback, and a finger-down anywhere on the activity starts autofocus.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.netease.ntesci.R;

import java.io.IOException;
import java.util.List;

/**
 * Suppresses the deprecation warnings of the android.hardware.Camera API and
 * SURFACE_TYPE_PUSH_BUFFERS used throughout.
 */
@SuppressWarnings("deprecation")
public class CameraActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener{
	
	private SurfaceView previewSurface;
    RelativeLayout topLayout, bottomLayout;
    private Button backButton;
    private Button captureButton;
    Button flashButton, switchButton;
	private SurfaceHolder surfaceHolder;
	/**
	 * Opened in surfaceCreated and set back to null wherever it is released, so the null check
	 * there opens it only once per surface lifetime.
	 */
	Camera camera;
	private boolean focusing = false;
	String cameraPath = "";
	/**
	 * Passed as the third (JPEG) argument of takePicture, so it receives the compressed image; it
	 * is built with this activity.
	 */
	private Camera.PictureCallback pictureCallback = new CameraPictureCallback(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Ignores the rotation sensor, so the orientation checked in surfaceChanged does not
        // follow device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        setContentView(R.layout.activity_camera);
        // Order matters: views must be found before listeners are bound and before the surface
        // holder is taken from previewSurface.
        findViews();
        bindListeners();
        initSurface();
    }

    protected void findViews() {
    	backButton = (Button)findViewById(R.id.camera_back);
    	captureButton = (Button)findViewById(R.id.camera_capturePhoto);
        previewSurface = (SurfaceView)findViewById(R.id.camera_surfaceview);
    	topLayout = (RelativeLayout)findViewById(R.id.camera_info_top);
    	bottomLayout = (RelativeLayout)findViewById(R.id.camera_info_bottom);
    	flashButton = (Button)findViewById(R.id.camera_flash_switch);
    	switchButton = (Button)findViewById(R.id.camera_front_rear_switch);
    }
    
    protected void bindListeners() {
    	backButton.setOnClickListener(this);
    	captureButton.setOnClickListener(this);
    } 
    
    protected void initSurface() {
    	surfaceHolder = previewSurface.getHolder();
    	surfaceHolder.addCallback(this);
    	// Push buffers were required for camera preview on old platform versions; newer ones set
    	// this type automatically and ignore the call.
    	surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }
    
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (camera == null) {
			camera = Camera.open();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Camera.Parameters param = camera.getParameters();
		// The picture size is picked from the supported picture sizes to match the preview size,
		// so the captured photo has the preview's aspect ratio.
		Camera.Size psize = chooseOptimalSize(param.getSupportedPreviewSizes(), width, height);
		// Example: a 1920x1080 surface gives a target ratio of 1.78; among preview sizes 640x480,
		// 1280x720 and 1920x1080 the first is skipped (ratio 1.33) and 1920x1080 wins with height
		// distance 0, then the picture size is chosen against 1920x1080.
		Camera.Size picSize = chooseOptimalSize(param.getSupportedPictureSizes(), psize.width, psize.height);
		param.setPictureSize(picSize.width, picSize.height);
		param.setPreviewSize(psize.width, psize.height);
		
		// Any orientation other than landscape, including square or undefined, is treated as
		// portrait and the preview display is rotated 90 degrees.
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			param.set("orientation", "portrait");
			camera.setDisplayOrientation(90);
		} else {
			param.set("orientation", "landscape");
			camera.setDisplayOrientation(0);
		}
		
		// Parameters are applied before the preview display is attached and before the preview is
		// started.
		camera.setParameters(param);
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			// If the holder cannot be attached the camera is released and the activity closes; the
			// return skips startPreview on the released camera.
			camera.release();
			camera = null;
			finish();
			return;
		}
		camera.startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		previewSurface = null;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.camera_back:
			finish();
			break;
		case R.id.camera_capturePhoto:
			// takePicture stops the preview; the image arrives asynchronously in pictureCallback,
			// with no shutter or raw callback.
			camera.takePicture(null, null, pictureCallback);
			break;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {	
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			// Autofocus starts on every finger-down with no callback, so nothing waits for its
			// result; focusing is only toggled here and is read nowhere else in this class.
			camera.autoFocus(null);
			focusing = true;
		}

		if(event.getAction() == MotionEvent.ACTION_UP) {
			if(focusing) {
				focusing = false;
			}
		}
		// Returning true consumes every touch event the activity receives.
		return true;
	}
	
	/**
	 * Picks, among sizes within 0.1 of the width/height ratio, the one whose height is closest to
	 * height, falling back to the closest height overall when none qualify; null choices give
	 * null, and an empty list also returns null.
	 */
	private Camera.Size chooseOptimalSize(final List<Camera.Size> choices, final int width, final int height) {
		final double RATIO_TOLERANCE = 0.1;
		final double ASPECT_RATIO = width / (double) height;
		if (choices == null) return null;

		// Try to find an size match aspect ratio and size
		Camera.Size pictureSize = null;
		double minDistance = Double.MAX_VALUE;
		for (Camera.Size size : choices) {
			double aspectRatio = size.width / (double) size.height;

			if (Math.abs(aspectRatio - ASPECT_RATIO) > RATIO_TOLERANCE) continue;

			// Strict less-than means that on equal height distance the earlier entry in the list
			// is kept.
			if (Math.abs(size.height - height) < minDistance) {
				pictureSize = size;
				minDistance = Math.abs(size.height - height);
			}
		}

		// Cannot find the one match the aspect ratio, ignore the requirement
		if (pictureSize == null) {
			// Example: a 1280x720 target with only 640x480 and 800x600 supported has no ratio
			// match, so this pass picks 800x600, whose height 600 is nearer 720 than 480.
			minDistance = Double.MAX_VALUE;
			for (Camera.Size size : choices) {
				if (Math.abs(size.height - height) < minDistance) {
					pictureSize = size;
					minDistance = Math.abs(size.height - height);
				}
			}
		}

		return pictureSize;
	}
}
