/*
 * Shows a camera preview sized to the full screen, with a retake button, a close hint and an icon
 * chosen by the camera_type extra, using the shared CameraManager instance rather than a camera of
 * its own. A CameraOpenThread is started in onCreate and again in onRestart, and onStop releases
 * the shared camera, so each visible period opens it anew. When onDone is called, the preview
 * starts at once if the CameraSurfaceView reports state 1; otherwise a surface callback is left on
 * the view. computePreviewSize converts screen coordinates into preview-size coordinates.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.util.ScreenUtil;
import com.netease.ntesci.view.CameraManager;
import com.netease.ntesci.view.CameraSurfaceView;
import com.netease.ntesci.view.CaptureDoneListener;

public class CameraPreviewActivity extends Activity implements CaptureDoneListener {

	CameraSurfaceView cameraView;
	ImageView retakeButton;

	TextView hintText;
	String cameraPath;
	private int cameraType;
	ImageView typeIcon;

	/**
	 * Stays -1 until layoutViews stores the screen ratio; onDone passes it to startPreview.
	 */
	float ratio = -1;
	int surfaceWidth = 300;
	int surfaceHeight = 300;
	Point screenSize = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The open thread is started before the layout is inflated, so it runs alongside the view
      // setup below.
      new CameraOpenThread(this).start();
      setContentView(R.layout.activity_camerapreview);
      // A missing extra gives -1, which hides the type icon in layoutViews.
      cameraType = getIntent().getIntExtra("camera_type", -1);
      cameraPath = getIntent().getStringExtra("camera_path");
      LogHelper.logError("CameraActivity", "path from parent=" + cameraPath);
      findViews();
      layoutViews();
  }

  private void findViews() {
	  cameraView = (CameraSurfaceView) findViewById(R.id.camera_view);
	  retakeButton = (ImageView) findViewById(R.id.retake_photo);
	  typeIcon = (ImageView)findViewById(R.id.photo_type_icon);
	  hintText = (TextView)findViewById(R.id.close_photo);
  }

  private void layoutViews() {
	  ViewGroup.LayoutParams params = cameraView.getLayoutParams();
	  Point p = ScreenUtil.getScreenSize(this);
	  // Layout params are in pixels, so the camera view is sized to the full screen as ScreenUtil
	  // reports it.
	  params.width = p.x;
	  params.height = p.y;
	  LogHelper.logInfo("CameraActivity", "screen: w = "+p.x + " y = "+p.y);
	  ratio = ScreenUtil.getScreenRatio(this);
	  cameraView.setLayoutParams(params);
	  
	  ViewGroup.LayoutParams retakeParams = retakeButton.getLayoutParams();
	  retakeParams.width = ScreenUtil.dpToPx(this, 80.0F);
	  retakeParams.height = ScreenUtil.dpToPx(this, 80.0F);
	  retakeButton.setLayoutParams(retakeParams);
	  // Values 1, 0 and 2 select the left headlight, right headlight and license card icons; any
	  // other value, including the -1 default, hides the icon.
	  if(cameraType == 1) {
		  typeIcon.setVisibility(View.VISIBLE);
		  typeIcon.setBackgroundResource(R.drawable.left_headlight);
	  } else if(cameraType == 0) {
		  typeIcon.setVisibility(View.VISIBLE);
		  typeIcon.setBackgroundResource(R.drawable.right_headlight);
	  } else if(cameraType == 2) {
		  typeIcon.setVisibility(View.VISIBLE);
		  typeIcon.setBackgroundResource(R.drawable.license_card);
	  } else {
		  typeIcon.setVisibility(View.GONE);
	  }
	  
	  // 监听和绑定方法
	  retakeButton.setOnClickListener(new CameraCaptureClickListener(this));
	  hintText.setOnClickListener(new CameraPreviewCloseClickListener(this));
  }

  final Handler handler = new CameraPreviewErrorHandler(this);

  @Override
   public void onDone() {
	  LogHelper.logInfo("CameraActivity", "cameraHasOpened");
	  // 相机已经被打开，显示界面和拍照功能
	  if(cameraView != null && cameraView.getState() == 1) {
		  SurfaceHolder holder = cameraView.getSurfaceHolder();
		  CameraManager.getInstance().startPreview(holder, ratio);
	  } else {
		  cameraView.setCreateListener(new CameraPreviewSurfaceCallback(this));
	  }
  }

  /**
   * Maps a point from screen pixels to preview coordinates with the axes crossed: x is scaled by
   * preview height over screen width, y by preview width over screen height. Screens taller than
   * 1000 are first scaled to height 1000, keeping their ratio. Example: screen 1080x1920 becomes
   * 562x1000; with preview 1920x1080, point (100, 200) maps to (192, 384).
   */
  final Point computePreviewSize(int w, int h) {
	  int wp;
	  wp = ScreenUtil.getScreenSize(this).x;
	  int hr = ScreenUtil.getScreenSize(this).y;
	  if(hr > 1000) {
		  // 屏幕分辨率有可能非常大
		  wp = wp * 1000 / hr;
		  hr = 1000;
	  }
	  int hf = CameraManager.getInstance().getPreviewSize().y;
	  int wf = CameraManager.getInstance().getPreviewSize().x;
	  return new Point((int)((float)hf/wp*w), (int)((float)wf/hr*h));
  }

final CameraCaptureCallback cameraCallback = new CameraTakeListener(this);
  @Override
    protected void onStop() {
  	super.onStop();
		// The shared camera is released on every stop, so it must be opened again by onRestart
		// or the next onCreate.
		CameraManager.getInstance().release();
  }

  @Override
  protected void onRestart() {
	  super.onRestart();
	  // Reopens the camera that onStop released.
	  new CameraOpenThread(this).start();
  }
}
