package com.netease.ntesci.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.service.UploadHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class DriverActivity extends BaseActivity implements View.OnClickListener{
    private EditText nameInput;
    private EditText numberInput;
    private TextView submitButton;
    private ImageView photoView;
    private String imageUrl;
    private UploadHelper uploadService;
    private String licenseId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);
        initViews(getString(R.string.driver_license));
        showSubtitle(getResources().getString(R.string.driver_modify));
        initViews();
        setListeners();
        initData();
    }

    protected void initViews() {
        nameInput = (EditText) findViewById(R.id.editText_licenseName);
        numberInput = (EditText) findViewById(R.id.editText_numberInput);
        submitButton = (TextView) findViewById(R.id.subtitleView);
        photoView = (ImageView) findViewById(R.id.imageView_ImageView);
    }

    protected void setListeners() {
        submitButton.setOnClickListener(this);
    }

    protected void initData() {
        uploadService = new UploadHelper();
        // Extras are read without a null check, and imageUrl is treated as a local file path.
        imageUrl = getIntent().getExtras().getString("imageUrl");
        licenseId = getIntent().getExtras().getString("licenseId");
        ImageLoader.getInstance().displayImage("file://" + imageUrl, photoView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.subtitleView:
                // An empty name shows a toast and stops before the number is checked.
                String name = nameInput.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, getString(R.string.driver_name_null), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                String number = numberInput.getText().toString();
                // Accepts 15 or 18 characters: 14 or 17 digits followed by one digit or x/X. For
                // example, 17 digits plus "X" (18 characters) passes, while 16 digits fails
                // because neither length fits.
                String numberPattern = "^(\\d{14}|\\d{17})(\\d|[xX])$";
                boolean isMatch = Pattern.matches(numberPattern, number);
                if (!isMatch) {
                    Toast.makeText(this, getString(R.string.driver_number_invalid),
                            Toast.LENGTH_SHORT).show();

                } else {

                    // The path goes into both requestParams and uploadParams, and licenseId is
                    // added only when one was passed in.
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("licenseInfo1", name);
                    requestParams.put("licenseInfo2", number);
                    requestParams.put("path", imageUrl);
                    requestParams.put("licenseType", 1);
                    if (licenseId != null)

                        requestParams.put("licenseId", licenseId);

                    Map<String, Object> uploadParams = new HashMap<String, Object>();
                    uploadParams.put("path", imageUrl);
                    // Progress is shown before the asynchronous upload starts, and
                    // PictureUploadListener receives the result.
                    showProgress(getString(R.string.uploading));
                    uploadService.uploadLicense(new PictureUploadListener(DriverActivity.this),
                            requestParams, uploadParams);
                }
                break;

            default:
                break;
        }
    }
}
