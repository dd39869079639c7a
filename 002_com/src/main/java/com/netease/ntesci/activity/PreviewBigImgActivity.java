package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;

public class PreviewBigImgActivity extends BaseActivity implements View.OnClickListener{

	private String imagePath;
	private ImageView imageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview_img);
		initViews();
		bindListeners();
		loadImage();
	}

	protected void initViews() {
		imageView = (ImageView)findViewById(R.id.iv_bg_img);
	}

	protected void bindListeners() {
		imageView.setOnClickListener(this);
	}

	protected void loadImage() {
		imagePath = getIntent().getStringExtra("path");
		// A missing extra passes null to ImageLoader.
		ImageLoader.getInstance().displayImage(imagePath, imageView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_bg_img:
			finish();
			break;
		default:
			break;
		}
	}

}
