/*
 * Both setters invalidate, so an animator calling setLeftBegin once per frame redraws each step.
 * With leftBegin at 0 the whole image shows and the cover rectangle is empty.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that shows its image only right of leftBegin (pixels from its left edge) and fills
 * the part left of it with the back colour, so animating leftBegin reveals the image.
 */
public class ShowRightImageView extends ImageView {
	/**
	 * Until setBackColor is called, the cover uses the Paint default colour, opaque black.
	 */
	private final Paint backPaint = new Paint();
	private float leftBegin;

	public ShowRightImageView(Context context) {
		this(context, null);
	}

	public ShowRightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLeftBegin(float leftBegin) {
		this.leftBegin = leftBegin;
		invalidate();
	}

	public void setBackColor(int color) {
		backPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		// A leftBegin at or past the width clips the image away entirely, for example 300 on a
		// 300px view, leaving only the cover.
		canvas.clipRect(leftBegin, 0, getWidth(), getHeight());
		super.onDraw(canvas);
		canvas.restore();
		canvas.drawRect(0, 0, leftBegin, getHeight(), backPaint);
	}
}
