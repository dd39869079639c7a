/*
 * Touch handler on the share popup's content view. It dismisses the popup when a touch ends above
 * the top edge of mainRela, and it consumes every touch.
 */
package com.netease.ntesci.view;

import android.view.MotionEvent;
import android.view.View;

import com.netease.ntesci.R;

class SharePopupTouchListener implements View.OnTouchListener {
    final SharePopupWindow popup;

    SharePopupTouchListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = popup.contentView.findViewById(R.id.mainRela).getTop();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, with mainRela's top at 300 px, a release at y 120 dismisses the popup
            // while a release at y 400 keeps it open.
            if (y < height) {
                popup.dismiss();
            }
        }
        return true;
    }
}
