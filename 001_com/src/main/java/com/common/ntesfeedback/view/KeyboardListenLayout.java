/*
 * Passes each size change of this LinearLayout to one OnResizeListener, after the superclass has
 * handled it. The listener compares the new and old sizes itself.
 */
package com.common.ntesfeedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A vertical layout that reports its size changes, as when the soft keyboard opens or closes. */
public class KeyboardListenLayout extends LinearLayout {
    private OnResizeListener listener;

    public KeyboardListenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without a listener, size changes go unreported.
        if (listener != null) {
            listener.onResize(w, h, oldw, oldh);
        }
    }
}
