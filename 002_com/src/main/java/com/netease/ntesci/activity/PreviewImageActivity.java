/*
 * Lets the user review images picked elsewhere and toggle which of them stay selected. initData
 * copies the shared bitmaps and paths from BitmapLoader into local parallel lists and builds one
 * pager page per bitmap. The select icon adds or removes the current page's path directly in
 * BitmapLoader.selectedPaths, so the change is visible to whoever opened this screen. Confirm is
 * enabled only while that shared selection is non-empty, and it just returns RESULT_OK.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.imageloader.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public class PreviewImageActivity extends BaseActivity implements
		View.OnClickListener {

	private Context context;

	private ViewPager viewPager;

	/** {@link Button} 确定 */
	private Button confirmButton;

	/** {@link ImageView} 选中 */
	ImageView selectImageView;

	private TextView countText;

	/** 图片数量 */
	private int selectCount;

	/**
	 * Index into paths of the page on which the select toggle acts; it starts at 0, matching
	 * setCurrentItem(0).
	 */
	int position;

	private ArrayList<View> pageViews = null;

	private PreviewImagePagerAdapter adapter;

	/**
	 * Parallel to paths: entry i of each comes from the same index i in BitmapLoader.
	 */
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();

	public List<String> paths = new ArrayList<String>();

	/**
	 * Built during field initialisation with this activity and attached to the pager in
	 * setListeners.
	 */
	private ViewPager.OnPageChangeListener pageListener = new PreviewImagePageChangeListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview_image_layout);

		context = this;
		initViews();
		setListeners();
		initData();
	}

	protected void initViews() {
		viewPager = (ViewPager) this.findViewById(R.id.vp_preview);
		confirmButton = (Button) this.findViewById(R.id.btn_next);
		selectImageView = (ImageView) this.findViewById(R.id.iv_select);
		initViews(getString(R.string.preivew_image_pre_activity_title));
		countText = (TextView) this.findViewById(R.id.tv_count);
	}

	protected void setListeners() {
		viewPager.setOnPageChangeListener(pageListener);
		confirmButton.setOnClickListener(this);
		selectImageView.setOnClickListener(this);
	}

	protected void initData() {
		countText.setVisibility(View.GONE);
		selectCount = getIntent().getIntExtra("extra_select_img_count", 0);
		// The copy is a snapshot, so a path removed from the shared selection later still has its
		// page and can be selected again. The loop is bounded by the bitmap count, so
		// selectedPaths must hold at least that many entries.
		for (int i = 0; i < BitmapLoader.bitmaps.size(); i++) {
			bitmaps.add(BitmapLoader.bitmaps.get(i));
			paths.add(BitmapLoader.selectedPaths.get(i));
		}
		for (int i = 0; i < bitmaps.size(); i++) {
			addPage(bitmaps.get(i));
		}
		adapter = new PreviewImagePagerAdapter(this, pageViews);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		// Every image arrives already selected, so the checkbox starts in the selected state.
		selectImageView.setImageResource(R.drawable.preview_checkbox_selected);
		updateConfirmState();
	}

	private void updateConfirmState() {
		// With nothing selected, confirming is blocked.
		if (BitmapLoader.selectedPaths.isEmpty()) {
			confirmButton.setEnabled(false);
		} else {
			confirmButton.setEnabled(true);
		}
	}

	private void addPage(Bitmap bitmap) {
		if (pageViews == null) {
			pageViews = new ArrayList<View>();
		}
		// A null bitmap still gets a blank black page, so page indexes stay aligned with paths.
		if (bitmap == null) {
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
			image.setImageBitmap(bitmap);
			image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			pageViews.add(image);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_select:
			// 切换图片的选中状态
			if (BitmapLoader.selectedPaths.contains(paths.get(position))) {
				BitmapLoader.selectedPaths.remove(paths.get(position));
				selectImageView
						.setImageResource(R.drawable.preview_checkbox_unselected);
			} else {
				BitmapLoader.selectedPaths.add(paths.get(position));
				selectImageView
						.setImageResource(R.drawable.preview_checkbox_selected);
			}
			updateConfirmState();
			break;
		case R.id.btn_next:
			// No data is attached; the caller reads the result from BitmapLoader.selectedPaths.
			setResult(Activity.RESULT_OK);
			finish();
			break;

		default:
			break;
		}
	}

}
