/*
 * Adds a hidden header above the content and takes over a downward drag once it passes 10 dp while
 * the list is at its top. From then on, onTouchEvent handles the gesture: it shows the header
 * while the finger moves and decides on release, using the start point recorded during
 * interception. The refreshing flag blocks new pulls until finishRefresh clears it.
 */
package com.common.ntesfeedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import plugin.feedback.CommonUtils;

/**
 * Pull-down-to-refresh around a list: pulling the list down from its top shows the down text, and
 * letting go further than 50 dp down calls the listener; finishRefresh hides the text again.
 */
public class RefreshableView extends LinearLayout {
    private final TextView header;
    private RefreshListener listener;
    private boolean refreshEnabled;
    private boolean refreshing;
    private float downY;

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 20, 0, 20);
        header.setVisibility(GONE);
        // The header is added before any child from XML, so it is child 0 and the list is expected
        // at index 1.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setDownText(String text) {
        header.setText(text);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && refreshEnabled && !refreshing
                && ev.getY() - downY > CommonUtils.dp2px(getContext(), 10) && listAtTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Distance is measured from the downY saved in onInterceptTouchEvent; at density 2, far
        // means more than 100 px.
        boolean far = ev.getY() - downY > CommonUtils.dp2px(getContext(), 50);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            header.setVisibility(VISIBLE);
        } else if (ev.getAction() == MotionEvent.ACTION_UP && far && listener != null) {
            // refreshing stays true until finishRefresh runs, so a caller that never calls it
            // disables every later pull.
            refreshing = true;
            listener.onRefresh(this);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            header.setVisibility(GONE);
        }
        return true;
    }

    private boolean listAtTop() {
        View child = getChildAt(1);
        if (!(child instanceof AbsListView)) {
            // When index 1 holds no AbsListView, the content always counts as at its top.
            return true;
        }
        AbsListView list = (AbsListView) child;
        // An empty list counts as at its top. Otherwise the first item must be position 0, with
        // its top not above the list's top padding.
        return list.getChildCount() == 0 || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }
}
