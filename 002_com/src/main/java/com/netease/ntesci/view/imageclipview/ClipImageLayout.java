/*
 * Hosts one full-size ImageView drawn through a shared Matrix. fit sets the matrix so the image
 * covers a centred square frame, drags add translations, and pinches add scales about the fingers'
 * focus. dispatchDraw shades the area outside the frame over the image, and clip renders the
 * ImageView into a bitmap the size of the frame. setImageBitmap and onSizeChanged both call fit,
 * because either may come first.
 */
package com.netease.ntesci.view.imageclipview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Avatar cropper: the image, moved with one finger and zoomed with two, under a centred square
 * frame; clip() returns what the frame holds.
 */
public class ClipImageLayout extends RelativeLayout {
	private final ImageView image;
	private final Matrix matrix = new Matrix();
	private final Rect frame = new Rect();
	private final Paint shade = new Paint();
	private final Paint border = new Paint();
	private final ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public ClipImageLayout(Context context) {
		this(context, null);
	}

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.MATRIX);
		addView(image, new LayoutParams(-1, -1));
		setWillNotDraw(false);
		shade.setColor(0xAA000000);
		border.setColor(Color.WHITE);
		border.setStyle(Paint.Style.STROKE);
		border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				image.setImageMatrix(matrix);
				return true;
			}
		});
	}

	public void setImageBitmap(Bitmap bitmap) {
		image.setImageBitmap(bitmap);
		fit();
	}

	/** The frame is a square 20dp in from the nearer sides; the image starts covering it, centred. */
	private void fit() {
		int w = getWidth(), h = getHeight();
		Drawable drawable = image.getDrawable();
		// Before the first layout the width is 0, and with no image there is nothing to size. The
		// later of the two calls does the work.
		if (w == 0 || drawable == null) {
			return;
		}
		// On a 1080x1920 view at density 3 the side is 1080 - 120 = 960, and the frame runs from
		// 60,480 to 1020,1440.
		int side = Math.min(w, h) - (int) (40 * getResources().getDisplayMetrics().density);
		frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
		int bw = drawable.getIntrinsicWidth(), bh = drawable.getIntrinsicHeight();
		// Taking the larger ratio makes the image cover the frame both ways. A 960px frame and a
		// 2000x1000 image give max(0.48, 0.96) = 0.96, so the image becomes 1920x960 and is then
		// centred by the translate.
		float scale = Math.max((float) side / bw, (float) side / bh);
		matrix.setScale(scale, scale);
		matrix.postTranslate((w - bw * scale) / 2, (h - bh * scale) / 2);
		image.setImageMatrix(matrix);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		scaleDetector.onTouchEvent(ev);
		int action = ev.getActionMasked();
		// Pans only with one finger and no pinch running, so a pinch does not also move the image.
		if (action == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
			matrix.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
			image.setImageMatrix(matrix);
		}
		// When the first finger lifts and a second stays, the position of the second is tracked,
		// so the next move does not jump by the gap between the fingers.
		int index = action == MotionEvent.ACTION_POINTER_UP && ev.getActionIndex() == 0 ? 1 : 0;
		lastX = ev.getX(index);
		lastY = ev.getY(index);
		return true;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		canvas.drawRect(0, 0, getWidth(), frame.top, shade);
		canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
		canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
		canvas.drawRect(frame, border);
	}

	public Bitmap clip() {
		Bitmap bitmap = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.translate(-frame.left, -frame.top);
		image.draw(canvas);
		return bitmap;
	}
}
