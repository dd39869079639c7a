/*
 * Guides the user through photographing the phone screen and uploads the photo. loadResponse fills
 * the tips and example picture from the ScreenInsuranceResponse passed in the intent. The button
 * launches ScreenCameraPreviewActivity with a target file path (request code 100).
 * onActivityResult resolves the taken photo's path and uploadImage sends a resized copy, with IMEI
 * and user id, to "act/brokenscreen/uploadPic.json", handing the outcome to
 * CircleResponseCallback. The class also offers an error dialog and a way back to
 * ScreenInsuranceActivity.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.ntesci.R;
import com.netease.ntesci.util.ImageUtil;
import com.common.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.UploadHelper;
import com.netease.ntesci.service.response.ScreenInsuranceResponse;
import com.netease.ntesci.util.CameraFileUtils;
import com.netease.ntesci.util.FileUtil;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.CustomButton;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ScreenInsuranceCameraGuideActivity
  extends BaseActivity
  implements View.OnClickListener
{
  private TextView tips1Text;
  private TextView tips2Text;
  private ImageView examplePicImage;
  /**
   * Holds the path of the last photo returned from the camera screen.
   */
  String imagePath = null;
  BaseDialog noticeDialog;
  private CustomButton submitButton;
  private UploadHelper uploadService;
  private ScreenInsuranceResponse insuranceResponse;
  /**
   * Set in openCamera before the camera screen starts, so onActivityResult normally takes the path
   * from here.
   */
  private Uri photoUri;
  private final boolean forceLocked = false;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_screen_insurance_camera_guide);
    initViews(getResources().getString(R.string.screen_insurance_camera_title));
    bindViews();
    setListeners();
    loadResponse();
  }

  protected void bindViews()
  {
    this.tips1Text = ((TextView)findViewById(R.id.screen_insurance_camera_content1));
    this.tips2Text = ((TextView)findViewById(R.id.screen_insurance_camera_tips));
    this.examplePicImage = ((ImageView)findViewById(R.id.screen_insurance_camera_pic));
    this.submitButton = ((CustomButton)findViewById(R.id.btn_insurance));
  }

  protected void setListeners() {
    this.submitButton.setOnClickListener(this);
  }

  protected void loadResponse() {
    this.uploadService = new UploadHelper();
    // A missing extra leaves the tips and example picture at their layout defaults.
    this.insuranceResponse = ((ScreenInsuranceResponse)getIntent().getSerializableExtra("screenInsuranceResponse"));
    if (this.insuranceResponse != null) {
      if (!StringUtils.isEmpty(this.insuranceResponse.getTips1()))
        this.tips1Text.setText(this.insuranceResponse.getTips1());
      if (!StringUtils.isEmpty(this.insuranceResponse.getTips2()))
        this.tips2Text.setText(this.insuranceResponse.getTips2());
      if (!StringUtils.isEmpty(this.insuranceResponse.getExamplePic())) {
        // The example picture skips the memory and disk caches, so it is loaded again on each
        // visit.
        DisplayImageOptions options2 = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
        ImageLoader.getInstance().displayImage(this.insuranceResponse.getExamplePic(), this.examplePicImage, options2);
        this.examplePicImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      }
    }
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.btn_insurance:
      openCamera();
    }
  }

  @Override
  protected void onStop()
  {
    super.onStop();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // -1 is RESULT_OK. Results for any other request code, or a cancelled capture, are ignored.
    if ((resultCode == -1) && (requestCode == 100)) {
      String picPath = "";
      if (this.photoUri != null) {
        picPath = CameraFileUtils.getPathFromUri(this, this.photoUri);
      } else {
        // The fallback path comes from the "camera_path" extra; if it is empty the result is
        // dropped without a message.
        if (data == null) {
          Toast.makeText(this, getString(R.string.document_camera_tips), Toast.LENGTH_SHORT).show();
          return;
        }

        Bundle bundle = data.getExtras();
        if (bundle != null) {
          picPath = bundle.getString("camera_path");
          if (StringUtils.isEmpty(picPath))
            return;
        }
      }
      LogHelper.logError("ScreenInsuranceCameraGuideActivity", "image path when onresult:" + picPath);
      this.imagePath = picPath;
      uploadImage(picPath);
    }
  }

  private void openCamera() {
    String dir = CameraFileUtils.getPhotoDir();
    String name = CameraFileUtils.getPhotoFileName();
    // An empty photo directory aborts with a toast before any file or Uri is made.
    if (TextUtils.isEmpty(dir)) {
      Toast.makeText(this, getString(R.string.document_sdcard_tips), Toast.LENGTH_SHORT).show();
      return;
    }
    File file = new File(dir, name);
    this.photoUri = Uri.fromFile(file);
    LogHelper.logError("ScreenInsuranceCameraGuideActivity", "image path to camera:" + dir + name);
    Intent intent = new Intent(this, ScreenCameraPreviewActivity.class);
    intent.putExtra("camera_path", dir + name);
    startActivityForResult(intent, 100);
  }

  void uploadImage(String path)
  {
    LogHelper.logError("ScreenInsuranceCameraGuideActivity", "uploadImage path = " + path);
    if ((path == null) || (!FileUtil.fileExists(path))) {
      return;
    }
    RequestParams params = new RequestParams();
    Map<String, Object> execParams = new HashMap<>();
    try {
      // The file uploaded is the one resizeImage returns, not the original capture. Any exception
      // while resizing or building params shows a toast and skips the upload.
      String finPath = ImageUtil.resizeImage(path, 1.8874368E06);
      LogHelper.logError("ScreenInsuranceCameraGuideActivity", "uploadImage resized path = " + finPath);

      execParams.put("path", finPath);
      params.put("file", new File(finPath));
      params.put("imeiCode", StringUtils.getImei());
      params.put("userId", LoginInfo.getInstance().getUserid());
    }
    catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(this, getString(R.string.document_tips), Toast.LENGTH_SHORT).show();
      return;
    }

    // The progress view appears only once the params are complete, and the callback gets
    // execParams holding the resized path.
    showProgress(getString(R.string.document_pic_upload));
    this.uploadService.uploadWithUrl(new CircleResponseCallback(this), params, execParams, "act/brokenscreen/uploadPic.json");
  }

  final void showErrorDialog(String msg)
  {
    DialogBuilder builder = new DialogBuilder(this).setGravity(17).setDirection(DialogOrientation.HORIZONAL);

    this.noticeDialog = builder.build();
    this.noticeDialog.setContentView(R.layout.dialog_screen_insurance_notice);
    TextView content = (TextView)this.noticeDialog.findViewById(R.id.nickname_check_fail_tip);

    // An empty server message falls back to the generic upload-failed text, and the button is
    // relabeled to re-upload.
    if (!StringUtils.isEmpty(msg)) {
      content.setText(msg);
    } else {
      content.setText(getResources().getString(R.string.screen_insurance_camera_upload_faild));
    }
    TextView button = (TextView)this.noticeDialog.findViewById(R.id.btn_nickname_check_fail_confirm);
    button.setText(getResources().getString(R.string.screen_insurance_camera_reupload));
    button.setOnClickListener(new CameraGuideDismissListener(this));
    this.noticeDialog.show();
  }

  final void goBackToInsurance()
  {
    Intent intent = new Intent(this, ScreenInsuranceActivity.class);
    // 67108864 is FLAG_ACTIVITY_CLEAR_TOP: an existing ScreenInsuranceActivity in the task is
    // brought forward and the activities above it are finished.
    intent.addFlags(67108864);
    startActivity(intent);
  }

  final void reopenInsurance() {
    Intent intent = new Intent(this, ScreenInsuranceActivity.class);
    intent.addFlags(67108864);
    startActivity(intent);
  }
}
