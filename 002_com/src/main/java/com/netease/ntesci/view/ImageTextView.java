package com.netease.ntesci.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.netease.ntesci.R;

/**
 * Row showing a text and an image loaded from a URL.
 */
public class ImageTextView extends LinearLayout {

	/**
	 * Options object shared by every load this view makes.
	 */
	private d_2 imageOptions = new f_2().a(true).b(true).a();
	private TextView textView;
	private ImageView imageView;

	public ImageTextView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_image_text, this);
		textView = (TextView) findViewById(R.id.img_text_text);
		imageView = (ImageView) findViewById(R.id.img_text_img);
	}

	public void setText(String str) {
		textView.setText(str);
	}

	/**
	 * Loading is handed off to the image loader, which fills the ImageView.
	 */
	public void setImg(String imgUrl) {
		g_2.a().a(imgUrl, imageView, imageOptions);
	}
}
