/*
 * Second half of the fade in FadeInBitmapDisplayer. When the fade-out to half alpha ends, it puts
 * the new bitmap into the view and starts the fade back to full alpha with the displayer's
 * duration.
 */
package com.netease.ntesci.util;

import android.graphics.Bitmap;
import android.view.animation.Animation;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

class FadeInAnimationListener implements Animation.AnimationListener {
    final FadeInBitmapDisplayer parent;
    final ImageAware imageAware;
    final Bitmap bitmap;

    FadeInAnimationListener(FadeInBitmapDisplayer parent, ImageAware imageAware, Bitmap bitmap) {
        this.parent = parent;
        this.imageAware = imageAware;
        this.bitmap = bitmap;
    }

    @Override
    public void onAnimationStart(Animation paramAnimation) {
    }

    @Override
    public void onAnimationEnd(Animation paramAnimation) {
        this.imageAware.setImageBitmap(this.bitmap);
        FadeInBitmapDisplayer.fadeIn(this.imageAware.getWrappedView(), this.parent.duration);
    }

    @Override
    public void onAnimationRepeat(Animation paramAnimation) {
    }
}
