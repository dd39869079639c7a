package com.netease.ntesci.wheelview;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Turns touches and flings into onScrollBy pixel deltas. Messages with what 0 drive a scroll or
 * fling. When that ends, finishScrolling posts 1 for the justify pass, and its end calls
 * endScroll.
 */
public class WheelScroller {

	/** Scrolling duration */
	private static final int SCROLLING_DURATION = 400;

	/** Minimum delta for scrolling */
	public static final int MIN_DELTA_FOR_SCROLLING = 1;

	private Context context;
	private GestureDetector gestureDetector;
	Scroller scroller;
	private boolean scrolling;
	private float lastTouchY;
	ScrollListener listener;
	int scrollOffset;

	public WheelScroller(Context context, ScrollListener listener) {

		gestureListener = new FlingListener(this);
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);

		scroller = new Scroller(context);

		this.listener = listener;
		this.context = context;
	}

	/**
	 * Posts a message on behalf of the gesture listener
	 */
	static void post(WheelScroller wheelScroller, int message) {
		wheelScroller.postMessage(message);
	}

	/**
	 * Set the the specified scrolling interpolator
	 * 
	 * @param interpolator
	 *            the interpolator
	 */
	public void setInterpolator(Interpolator interpolator) {
		// Stops the running animation before the scroller is replaced, because the handler always
		// reads the current field.
		scroller.forceFinished(true);
		scroller = new Scroller(context, interpolator);
	}

	/**
	 * Scroll the wheel
	 * 
	 * @param delta
	 *            the scrolling value
	 */
	public void startScroll(int delta, int duration) {
		scroller.forceFinished(true);
		scrollOffset = 0;
		// A duration of 0 selects SCROLLING_DURATION (400 ms). The handler reports previous minus
		// current Y, so the listener receives a total of -delta.
		scroller.startScroll(0, 0, 0, delta, duration != 0 ? duration
				: SCROLLING_DURATION);
		postMessage(0);
		beginScroll();
	}

	/**
	 * 停止滚动
	 */
	public void stopScrolling() {
		scroller.forceFinished(true);
	}

	private final int idleWhat = 0;
	private final int flingWhat = 1;
	private GestureDetector.SimpleOnGestureListener gestureListener;

	Handler handler = new ScrollHandler(this);

	/**
	 * Set next message to queue. Clears queue before.
	 * 
	 * @param message
	 *            the message to set
	 */
	private void postMessage(int message) {
		// Only one message loop runs at a time, and any pending phase is dropped.
		clearMessages();
		handler.sendEmptyMessage(message);
	}

	/**
	 * Clears messages from queue
	 */
	private void clearMessages() {
		handler.removeMessages(idleWhat);
		handler.removeMessages(flingWhat);
	}

	/**
	 * Justifies wheel
	 */
	final void finishScrolling() {
		listener.onScrollFinish();
		postMessage(1);
	}

	/**
	 * Begins scrolling
	 */
	private void beginScroll() {
		// The flag makes onScrollStart and onScrollStop fire once per scroll session.
		if (!scrolling) {
			scrolling = true;
			listener.onScrollStart();
		}
	}

	/**
	 * Ends scrolling
	 */
	void endScroll() {
		if (scrolling) {
			listener.onScrollStop();
			scrolling = false;
		}
	}

	/**
	 * Handles Touch event
	 * 
	 * @param event
	 *            the motion event
	 */
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch halts any fling or justify pass so the finger takes over.
			lastTouchY = event.getY();
			scroller.forceFinished(true);
			clearMessages();
			break;
		case MotionEvent.ACTION_MOVE:
			int distance = (int) (event.getY() - lastTouchY);
			// lastTouchY moves only after a whole-pixel step, so sub-pixel movements add up
			// instead of being lost to the int cast.
			if (distance != 0) {
				beginScroll();
				listener.onScrollBy(distance);
				lastTouchY = event.getY();
			}
			break;
		}

		// An ACTION_UP that the detector does not report as handled, meaning no fling, justifies
		// the wheel straight away.
		if (!gestureDetector.onTouchEvent(event)
				&& event.getAction() == MotionEvent.ACTION_UP) {
			finishScrolling();
		}
		// Always consumes the event so the rest of the gesture keeps arriving.
		return true;
	}

}
