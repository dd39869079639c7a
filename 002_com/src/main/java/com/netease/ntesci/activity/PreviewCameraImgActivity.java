/*
 * Shows one or more captured photos in a swipeable pager before they are sent on. initData reads
 * the photo paths, the type and the licenseId from the intent extras and builds one pager page per
 * path. The next button then does one of two things. With exactly two paths it uploads both photos
 * together with licenseId. Otherwise it hands the single photo to the driver or registration
 * screen according to the type. The count label acts as a cancel control that closes the screen.
 */
package com.netease.ntesci.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.network.HashUtil;
import com.loopj.android.http.RequestParams;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.service.UploadHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewCameraImgActivity extends BaseActivity implements
		View.OnClickListener {

	private Context context;

	private UploadHelper uploadService;

	private ViewPager viewPager;

	private Button nextButton;

	private ImageView previewImage;

	private TextView cancelView;

	private String imagePath;

	/**
	 * Created by the first addPage call. initData always calls addPage at least once, so the
	 * adapter never receives a null list.
	 */
	private ArrayList<View> pageViews = null;

	private PreviewCameraPagerAdapter adapter;

	private List<String> paths = new ArrayList<String>();

	/**type || 0 registration, 1 drivinglicense*/
	private int type;

	/**
	 * Taken from the extras and may be null or empty; onClick turns an empty value into an
	 * explicit null before forwarding it.
	 */
	public String licenseId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_image_layout);

		context = this;
		// The titled initViews from BaseActivity runs first, then the no-arg overload looks up
		// this layout's views; both need setContentView to have run already.
		initViews(getString(R.string.preivew_image_pre_activity_title));
		initViews();
		setListeners();
		initData();
	}

	protected void initViews() {
		viewPager = (ViewPager) this.findViewById(R.id.vp_preview);
		nextButton = (Button) this.findViewById(R.id.btn_next);
		previewImage = (ImageView) this.findViewById(R.id.iv_select);
		cancelView = (TextView) this.findViewById(R.id.tv_count);
	}

	protected void setListeners() {
		nextButton.setOnClickListener(this);
		cancelView.setOnClickListener(this);	
	}

	protected void initData() {
		uploadService = new UploadHelper();
		// The launching intent must carry extras, because getExtras() is dereferenced directly
		// here and below.
		paths = getIntent().getExtras().getStringArrayList("paths");
		type = getIntent().getExtras().getInt("type");
		licenseId = getIntent().getExtras().getString("licenseId");
		cancelView.setVisibility(View.VISIBLE);
		imagePath = getIntent().getExtras().getString("path");
		// 将迷你图片列表置为无效
		previewImage.setVisibility(View.GONE);
		// For example, two entries in paths give two image pages and make the next button upload.
		// A null or empty list gives a single page built from the separate "path" extra.
		if (paths != null&&paths.size()!=0) {
			for (int i = 0; i < paths.size(); i++) {
					addPage(paths.get(i));
			}
		}else{
			addPage(imagePath);
		}
		adapter = new PreviewCameraPagerAdapter(this, pageViews);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
	}

	private void addPage(String path) {
		if (pageViews == null) {
			pageViews = new ArrayList<View>();
		}

		// A null path still gets a page, a blank black TextView, so the pager keeps one page per
		// entry.
		if (path == null) {
			TextView text = new TextView(context);
			text.setBackgroundColor(Color.BLACK);
			text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			text.setText("");
			text.setTextColor(context.getResources().getColorStateList(
					R.color.color_white));
			text.setGravity(Gravity.CENTER);
			pageViews.add(text);
		} else {
			ImageView image = new ImageView(context);
			image.setBackgroundColor(Color.BLACK);
			image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			ImageLoader.getInstance().displayImage("file://" + path, image);
			pageViews.add(image);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			
			// Only a list of exactly two paths is uploaded; the outcome is handled by
			// PreviewCameraUploadCallback, which receives this activity.
			if (paths != null && paths.size() == 2) {
				showProgress(getString(R.string.compensation_enquiry_uploading));
				String path = paths.get(0);
				String path2 = paths.get(1);
				RequestParams params = new RequestParams();
				params.put("licenseId", licenseId);
				Map<String, Object> files = new HashMap<String, Object>();
				// The keys "path" and "path2" name the two file parts handed to
				// uploadCompensation.
				files.put("path", path);
				files.put("path2", path2);
				uploadService.uploadCompensation(new PreviewCameraUploadCallback(this),
						params, files);
				
			}else{

				// This branch forwards imagePath, the single "path" extra, not an entry of paths.
				// Type 1 goes to DriverActivity and type 0 to RegistrationActivity; any other type
				// does nothing.
				if (type == 1) {
					Intent intent = new Intent(this, DriverActivity.class);
					Bundle data = new Bundle();
					data.putString("imageUrl", imagePath);
					if (!HashUtil.isEmpty(licenseId)) {
						data.putString("licenseId", licenseId);
					} else {
						data.putString("licenseId", null);
					}
					intent.putExtras(data);
					startActivity(intent);
					// The preview is finished so that pressing back from the next screen does not
					// return to it.
					finish();
				} else if (type == 0) {// registration
					Log.v("takephoto", "registration");
					Intent intent = new Intent(this, RegistrationActivity.class);
					Bundle data = new Bundle();
					data.putString("imageUrl", imagePath);
					data.putString("from", "camera");
					if (!HashUtil.isEmpty(licenseId)) {
						data.putString("licenseId", licenseId);
					} else {
						data.putString("licenseId", null);
					}
					intent.putExtras(data);
					startActivity(intent);
					finish();
				}  				
			}
			break;
		// The tv_count view is reused here as a cancel control that just closes the preview.
		case R.id.tv_count:
				finish();
			break;
		default:
			break;
		}
	}



}
