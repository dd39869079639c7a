/*
 * Full-screen camera capture. Each onResume opens the camera on a background thread through
 * OpenCameraRunnable. onDone then starts the preview on the surface at once when the view reports
 * state 1, and otherwise defers it to CameraSurfaceCallback. Capture saves to the camera_path
 * given by the caller. showPreview switches to review mode and releases the camera, and back
 * leaves review mode by reopening it. Confirm returns the same path with RESULT_OK. The camera is
 * also stopped in onPause and onDestroy.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.util.ScreenUtil;
import com.netease.ntesci.view.CameraManager;
import com.netease.ntesci.view.CameraSurfaceView;
import com.netease.ntesci.view.CaptureDoneListener;

public class ScreenCameraPreviewActivity extends BaseActivity implements
		View.OnClickListener, CaptureDoneListener {
	/**
	 * Static and replaced on each onCreate, so it refers to the latest instance.
	 */
	static CameraErrorHandler handler = null;

	private static final String TAG = "CameraActivity";

	CameraSurfaceView cameraView;

	private ImageView captureButton;

	private TextView backView;
	
	private TextView confirmView;

	private TextView titleView4;
	
	private ImageView previewView;

	private ActivityDoneCallback pictureCallback;

	/**
	 * Stays -1 until initData stores the screen ratio; it is passed to startPreview.
	 */
	float ratio = -1; // 预览图片比例

	/**
	 * Computed on the first capture and reused for later ones.
	 */
	private Point focusPoint = null;

	private String cameraPath;

	private boolean isPreviewing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new CameraErrorHandler(this);
		setContentView(R.layout.activity_camera);
		cameraPath = getIntent().getStringExtra("camera_path");
		LogHelper.logError(TAG,"path from parent="+cameraPath);
		initViews();
		setListeners();
		initData();
	}

	/**
	 * The same Runnable is started by both onResume and resumePreview.
	 */
	private final Runnable openCameraTask = new OpenCameraRunnable(this);

	@Override
	protected void onResume() {
		super.onResume();
		// The camera is opened off the UI thread, and each resume starts a new thread.
		new Thread(openCameraTask).start();
	}

	@Override
	public void onDone() {
		LogHelper.logInfo(TAG,"cameraHasOpened");
		// When the view does not report state 1, the start of the preview is left to a create
		// listener on the surface.
		if (cameraView != null && cameraView.getState() == 1) {
			final SurfaceHolder surfaceHolder = cameraView.getSurfaceHolder();
			CameraManager.getInstance().startPreview(surfaceHolder, ratio); // 开始预览
		} else {
			cameraView.setCreateListener(new CameraSurfaceCallback(this));
		}
	}

	private Point getPreviewSize() {
		// The two swaps cancel out: a picture size of (1920, 1080) yields Point(1920, 1080).
		int w = CameraManager.getInstance().getPictureSize().y;
		int h = CameraManager.getInstance().getPictureSize().x;
		return new Point(h, w);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onResume opens the camera again.
		CameraManager.getInstance().stopCamera();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CameraManager.getInstance().stopCamera();
	}

	protected void initViews() {
		cameraView = (CameraSurfaceView) findViewById(R.id.cameraView);
		captureButton = (ImageView) findViewById(R.id.capture_btn);
		backView = (TextView) findViewById(R.id.tv_back);
		confirmView = (TextView) findViewById(R.id.tv_confirm);
		titleView4 = (TextView) findViewById(R.id.tv_camera_explain);
		previewView = (ImageView) findViewById(R.id.iv_camera_preview);
	}

	protected void setListeners() {
		backView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
		captureButton.setOnClickListener(this);
		pictureCallback = new CameraReadyCallback(this);
	}

	protected void initData() {
		ViewGroup.LayoutParams layoutParams = cameraView.getLayoutParams();
		Point point = ScreenUtil.getScreenSize(this);
		// The surface is sized to the full screen before the ratio is read.
		layoutParams.width = point.x;
		layoutParams.height = point.y;
		LogHelper.logInfo(TAG,"screen: w = " + point.x + ""
				+ point.y);
		ratio = ScreenUtil.getScreenRatio(this);
		cameraView.setLayoutParams(layoutParams);
		titleView4.setText(StringUtils.getCameraTip());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.capture_btn:// 拍摄
			if (focusPoint == null) {
				focusPoint = getPreviewSize();
			}
			// Passes the focus coordinates, the caller's target path and the callback that runs
			// once the picture is done.
			CameraManager.getInstance().takePicture(focusPoint.x, focusPoint.y, cameraPath, pictureCallback);
			break;
		case R.id.tv_confirm:
			confirmPicture();
			break;

		case R.id.tv_back:
			//if preview 
			if (isPreviewing) {
				resumePreview();
			} else {
				this.finish();
			}
			break;

		default:
			break;
		}
	}
	
	final void showPreview() {
		isPreviewing = true;
		previewView.setVisibility(View.VISIBLE);
		confirmView.setVisibility(View.VISIBLE);
		// The camera is released while the shot is reviewed; resumePreview reopens it.
		CameraManager.getInstance().stopCamera();
	}
	
	private void resumePreview() {
		isPreviewing = false;
		previewView.setVisibility(View.GONE);
		confirmView.setVisibility(View.GONE);
		new Thread(openCameraTask).start();
	}
	private void confirmPicture() {
		// The camera is released before finishing; onPause will also call stopCamera.
		CameraManager.getInstance().stopCamera();
		
		Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("camera_path",cameraPath);
        Log.v(TAG, "TakeListener = "+cameraPath);
        intent.putExtras(bundle);
		// The result carries the same camera_path the caller passed in.
		setResult(Activity.RESULT_OK,intent);
		finish();
	}
	
}
