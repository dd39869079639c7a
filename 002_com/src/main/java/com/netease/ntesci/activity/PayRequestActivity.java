/*
 * Collects a front photo and a back photo for a license and uploads both with the license id.
 * pickTarget records which side the next image belongs to. It is set by tapping a side's area,
 * which opens the photo picker directly, or its add button, which first shows an instruction
 * dialog whose confirm opens the picker. Results come back through onActivityResult, are shown in
 * the matching side, and submit is enabled once both paths exist.
 */
package com.netease.ntesci.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.network.HashUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.loopj.android.http.RequestParams;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.service.UploadHelper;
import com.netease.ntesci.util.ImageUtil;
import com.netease.ntesci.view.ConfirmDialog;
import com.netease.ntesci.view.PhotoPickerPopup;

import java.util.HashMap;
import java.util.Map;

public class PayRequestActivity extends BaseActivity implements View.OnClickListener {

    Context context;
    private LinearLayout frontLayout, backLayout;
    private TextView titleText;
    private TextView frontHint, backHint;
    private ImageView frontImage, frontAddButton;
    private ImageView backImage, backAddButton;
    private Button submitButton;

    private PhotoPickerPopup photoPopup;
    private ConfirmDialog pickDialog;
    /**
     * 0 means front and 1 means back. The initial -1 makes showPickedImage ignore a result, while
     * showPhotoPopup treats it like back.
     */
    private int pickTarget = -1;
    /**
     * When set, the camera result path is taken from this URI instead of from the returned intent.
     */
    Uri cameraUri;
    private UploadHelper uploadService;

    private String frontPath;
    private String backPath;
    private String licenseId;
    /**
     * 0 when the extra is missing. It picks the title and front-side instructions and is passed as
     * the picker type for the front side.
     */
    private int licenseType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_pay_request);
        initViews(getString(R.string.pay_request_title));
        initViews();
        bindListeners();
        initData();
    }


    protected void initViews() {
        frontLayout = (LinearLayout) findViewById(R.id.front_attr_layout);
        backLayout = (LinearLayout) findViewById(R.id.back_attr_layout);

        titleText = (TextView) findViewById(R.id.tv_photo_hint_title);

        frontHint = (TextView) findViewById(R.id.tv_photo_front_hint);
        backHint = (TextView) findViewById(R.id.tv_photo_back_hint);

        frontImage = (ImageView) findViewById(R.id.iv_front_photo);
        backImage = (ImageView) findViewById(R.id.iv_back_photo);

        frontAddButton = (ImageView) findViewById(R.id.btn_front_photo_add);
        backAddButton = (ImageView) findViewById(R.id.btn_back_photo_add);
        submitButton = (Button) findViewById(R.id.btn_pay_apply_ok);
    }


    protected void bindListeners() {
        frontLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);

        frontAddButton.setOnClickListener(this);
        backAddButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }


    protected void initData() {
        licenseId = this.getIntent().getStringExtra("extra_license_id");
        licenseType = this.getIntent().getIntExtra("extra_license_type", 0);

        // Only type 1 gets title_1; types 0 and 2 both get title_2.
        titleText.setText((licenseType == 1) ? (R.string.pay_request_title_1) : (R.string.pay_request_title_2));
        // The dialog reports its confirm view back to onClick as dialog_confirm.
        pickDialog = new ConfirmDialog(this, this);
        uploadService = new UploadHelper();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.front_attr_layout:
                pickTarget = 0;
                showPhotoPopup();
                break;
            case R.id.back_attr_layout:
                pickTarget = 1;
                showPhotoPopup();
                break;
            case R.id.btn_front_photo_add: // add front photo
                if (licenseType == 0) {
                    // Type 0 gets instructions 1 and 2 and any other type gets 3 and 4. The back
                    // side always uses its own pair.
                    pickDialog.setTexts(R.string.take_front_photo_1, R.string.take_front_photo_2);
                } else {
                    pickDialog.setTexts(R.string.take_front_photo_3, R.string.take_front_photo_4);
                }
                pickDialog.show();
                // Setting the side after show() is enough, because the picker opens only when the
                // dialog's confirm is tapped.
                pickTarget = 0;
                break;
                case R.id.btn_back_photo_add: // add back photo
                    pickDialog.setTexts(R.string.take_back_photo_1, R.string.take_back_photo_2);
                    pickDialog.show();
                    pickTarget = 1;
                    break;
            case R.id.dialog_confirm:
                pickDialog.dismiss();
                showPhotoPopup();
                break;
            case R.id.btn_pay_apply_ok:
                uploadLicense();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so a side keeps any photo it already had.
        if (resultCode == RESULT_OK) {
            // request code 1: picked from gallery, 0: taken with camera
            if (requestCode == 1) {
                // data must be non-null and hold at least one path; only the first gallery path is
                // used.
                String path = data.getStringArrayExtra("imgs_path")[0];
                showPickedImage(path);
            } else if (requestCode == 0) {
                String camera_path = "";
                // For the camera result, cameraUri is preferred. Without it, a null intent shows a
                // failure toast, an empty camera_path returns quietly, and a missing bundle leaves
                // the path "" for showPickedImage to ignore.
                if (cameraUri != null) {
                    camera_path = ImageUtil.getPathFromUri(cameraUri);
                } else {
                    if (data == null) {
                        Toast.makeText(context, getString(R.string.take_photo_failed2), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            camera_path = bundle.getString("camera_path");
                            if (!HashUtil.isEmpty(camera_path)) {
                                Log.i("pic", "pic 4 " + camera_path);
                            } else
                                return;
                        }
                    }
                }
                showPickedImage(camera_path);
            }
        }
    }

    // uri maybe come from gallery which differs from camera
    private void showPickedImage(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade);
            if (pickTarget == 0) {
                frontPath = uri;
                frontImage.setVisibility(View.VISIBLE);
                frontAddButton.setVisibility(View.VISIBLE);

                ImageLoader.getInstance().displayImage("file://" + frontPath, frontImage);

                // Hides the tap area, shows the image and add button, and fades in the enabled
                // hint for this side.
                frontLayout.setVisibility(View.GONE);
                frontHint.setEnabled(true);
                frontHint.startAnimation(animation);
            } else if (pickTarget == 1) {
                backPath = uri;
                backImage.setVisibility(View.VISIBLE);
                backAddButton.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("file://" + backPath, backImage);

                backLayout.setVisibility(View.GONE);
                backHint.setEnabled(true);
                backHint.startAnimation(animation);
            }
            // Re-evaluated after each accepted photo, so submit turns on only once both sides have
            // a path.
            updateSubmitState();
        }
    }

    private void uploadLicense() {
        showProgress(getString(R.string.upload_photos));
        RequestParams params = new RequestParams();
        params.put("licenseId", licenseId);

        Map<String, Object> photoMap = new HashMap<String, Object>();
        // The front photo goes under "path" and the back photo under "path2"; this method itself
        // does not check them and relies on the submit button's enabled state.
        photoMap.put("path", frontPath);
        photoMap.put("path2", backPath);

        uploadService.uploadCompensation(new PayRequestUploadCallback(this), params, photoMap);
    }


    private void updateSubmitState() {
        if (!TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(backPath)) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }


    private void showPhotoPopup() {
        // Front uses the license type as the picker type and back always uses 2; for example,
        // license type 1 gives 1 for front and 2 for back.
        int driver = 0;
        if (pickTarget == 0)
            driver = licenseType;
        else
            driver = 2;
        photoPopup = new PhotoPickerPopup(this, new CameraPickClickListener(this, driver), null, driver);
        photoPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole window to alpha 0.2 while the popup is showing.
        lp.alpha = 0.2f;
        getWindow().setAttributes(lp);
    }

}
