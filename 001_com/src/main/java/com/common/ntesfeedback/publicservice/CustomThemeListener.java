/*
 * Implemented by the host and registered through FeedBackService.setCustomThemeListener;
 * FeedbackServiceImpl keeps it for the chat screen to read its drawables and text colours.
 */
package com.common.ntesfeedback.publicservice;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/** The host's look for the chat screen; a null part keeps the plug-in's own. */
public interface CustomThemeListener {
    Drawable getTitleBarBackground();

    Drawable getBtnSendBackground();

    Drawable getBottomBarBackground();

    Drawable getBtnPreviewBackground();

    ColorStateList getBtnSendTextColor();

    ColorStateList getBtnPreviewTextColor();
}
