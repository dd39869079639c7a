/*
 * Each constructor switches over-scrolling off only on API level 9 and up, where setOverScrollMode
 * exists; the SuppressLint annotations silence lint for that guarded call.
 */
package com.netease.ntesci.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view with over-scrolling disabled.
 */
public class CustomScrollView extends ScrollView {


    @SuppressLint("NewApi")
    public CustomScrollView(Context context) {
        super(context);
        // Build.VERSION.SDK is the API level as a string; parsing it gives the same number as
        // SDK_INT in the third constructor.
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            this.setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

    @SuppressLint("NewApi")
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Integer.parseInt(Build.VERSION.SDK) >= 9) {
            this.setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

    @SuppressLint("NewApi")
    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            this.setOverScrollMode(OVER_SCROLL_NEVER);
        }
    }

}
