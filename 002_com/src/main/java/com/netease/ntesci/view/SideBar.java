/*
 * Draws each entry centred in an equal horizontal band and maps a touch's y to the band under it.
 * A band's index goes to the listener only when it differs from the last one reported in the
 * current gesture. Lifting or cancelling clears that memory.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Column of index entries (A to Z and the like) spread evenly over its height. Touching or
 * sliding over an entry reports its index once per entry reached.
 */
public class SideBar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String[] items = new String[0];
	private IntSelectListener listener;
	/**
	 * -1 means nothing has been reported yet in this gesture.
	 */
	private int chosen = -1;

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setSideBaritem(String[] items) {
		this.items = items;
		invalidate();
	}

	public void setTextColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public void setOnTouchingLetterChangedListener(IntSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The max with 1 keeps an empty list from dividing by zero. The baseline sits half of band
		// plus text size down: with 40px bands and 24px text, entry 1 lands at 72.
		float height = (float) getHeight() / Math.max(items.length, 1);
		for (int i = 0; i < items.length; i++) {
			canvas.drawText(items[i], getWidth() / 2f, height * i + (height + paint.getTextSize()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
			return true;
		}
		// For example, y 130 on a 520px bar with 26 entries gives 6.5, truncated to 6.
		int index = (int) (event.getY() / getHeight() * items.length);
		if (index >= 0 && index < items.length && index != chosen) {
			chosen = index;
			if (listener != null) {
				listener.onSelected(index);
			}
		}
		return true;
	}
}
