/*
 * Base dialog that applies a title-less style, picks its enter and exit animation from a
 * DialogOrientation, and sizes its window to full width and content height at the given gravity
 * and vertical margin.
 */
package com.netease.ntesci.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.netease.ntesci.R;

public class BaseDialog extends Dialog {
    /**
     * DialogBuilder starts from this direction when none is set.
     */
    protected static final DialogOrientation defaultDirection = DialogOrientation.VERTICLE;

    public BaseDialog(Context context, int gravity, float vMargin, DialogOrientation direction,
            boolean cancelable) {
        super(context, R.style.Dialog_NoTitle);
        initWindow(gravity, vMargin, direction, cancelable);
    }

    /**
     * Runs from the constructor, after the title-less style is applied and before any subclass
     * sets content.
     */
    private void initWindow(int gravity, float vMargin, DialogOrientation direction,
            boolean cancelable) {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // VERTICLE uses the bottom animation and SCALEOUT the scale one. Anything else, including
        // HORIZONAL and null, gets the center one.
        if (direction == DialogOrientation.VERTICLE) {
            window.setWindowAnimations(R.style.BottomDialog);
        } else if (direction == DialogOrientation.SCALEOUT) {
            window.setWindowAnimations(R.style.ScaleDialog);
        } else {
            window.setWindowAnimations(R.style.CenterDialog);
        }
        // With the decor padding removed, the MATCH_PARENT width can reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        wl.gravity = gravity;
        wl.verticalMargin = vMargin;
        window.setAttributes(wl);
        // This call replaces the true set at the start, so the cancelable argument decides what a
        // touch outside does.
        setCanceledOnTouchOutside(cancelable);
    }

}
