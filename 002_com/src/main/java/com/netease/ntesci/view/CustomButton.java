/*
 * A Button that paints its whole area in one of two resource colors, chosen by pressed state,
 * before drawing the usual button content on top.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

import com.netease.ntesci.R;

public class CustomButton extends Button {
    private final Paint paint = new Paint();

    public CustomButton(final Context context) {
        this(context, null);
    }

    public CustomButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Forces a redraw, because onDraw picks the fill color from isPressed and would otherwise
        // keep showing the old color.
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (isPressed()) {
            paint.setColor(getResources().getColor(R.color.act_menu));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        } else {
            paint.setColor(getResources().getColor(R.color.act));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        // Runs after the fill so the button's text is drawn over the colored rectangle.
        super.onDraw(canvas);
    }
}
