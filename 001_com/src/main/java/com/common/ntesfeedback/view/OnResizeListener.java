/*
 * Receives a view's new and old width and height in pixels, as KeyboardListenLayout passes them on
 * from onSizeChanged.
 */
package com.common.ntesfeedback.view;

public interface OnResizeListener {
    void onResize(int width, int height, int oldWidth, int oldHeight);
}
