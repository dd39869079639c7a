/*
 * Compound view that pairs an image loaded from a URL with a text label. Both are inflated from
 * view_image_text into this LinearLayout.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;

public class ImageTextView extends LinearLayout {

	/**
	 * Each view gets its own options, which cache images in memory and on disk so a repeated URL
	 * can be served from cache.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	private TextView textView;
	private ImageView imageView;

	public ImageTextView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated children directly to this layout, so
		// findViewById works right after.
		inflater.inflate(R.layout.view_image_text, this);
		textView = (TextView) findViewById(R.id.img_text_text);
		imageView = (ImageView) findViewById(R.id.img_text_img);
	}

	public void setText(String str) {
		textView.setText(str);
	}

	public void setImg(String imgUrl) {
		// ImageLoader's singleton must be initialised beforehand. Loading runs asynchronously and
		// fills imageView when it completes.
		ImageLoader.getInstance().displayImage(imgUrl, imageView, imageOptions);
	}
}
