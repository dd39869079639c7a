/*
 * Image-loader displayer that fades, for loads from the sources enabled in the constructor. For
 * those, the view fades to half alpha, the bitmap is swapped in and the view fades back up; other
 * loads set the bitmap at once. The fade-out runs here, while FadeInAnimationListener does the
 * swap and the fade-in, so the whole effect lasts twice the duration.
 */
package com.netease.ntesci.util;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class FadeInBitmapDisplayer implements BitmapDisplayer {
    /**
     * Package-visible so the listener uses the same duration for the fade-in.
     */
    final int duration;
    private final boolean fromNetwork;
    private final boolean fromDiscCache;
    private final boolean fromMemoryCache;

    public FadeInBitmapDisplayer(int durationMillis, boolean fromNetwork, boolean fromDiscCache, boolean fromMemoryCache) {
        this.duration = durationMillis;
        this.fromNetwork = fromNetwork;
        this.fromDiscCache = fromDiscCache;
        this.fromMemoryCache = fromMemoryCache;
    }

    @Override
    public void display(Bitmap paramBitmap, ImageAware paramc, LoadedFrom paramg) {
        // Without a wrapped view nothing is shown, not even a direct set. With only fromNetwork
        // true, for example, a MEMORY_CACHE load sets the bitmap directly with no fade.
        if (paramc.getWrappedView() != null)
            if (((this.fromNetwork) && (paramg == LoadedFrom.NETWORK)) || ((this.fromDiscCache) && (paramg == LoadedFrom.DISC_CACHE)) || ((this.fromMemoryCache) && (paramg == LoadedFrom.MEMORY_CACHE))) {
                AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
                localAlphaAnimation.setDuration(this.duration);
                localAlphaAnimation.setInterpolator(new DecelerateInterpolator());
                localAlphaAnimation.setAnimationListener(new FadeInAnimationListener(this, paramc, paramBitmap));
                paramc.getWrappedView().startAnimation(localAlphaAnimation);
            } else {
                paramc.setImageBitmap(paramBitmap);
            }
    }

    public static void fadeIn(View container, int duration) {
        if (container != null) {
            AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.5F, 1.0F);
            localAlphaAnimation.setDuration(duration);
            localAlphaAnimation.setInterpolator(new DecelerateInterpolator());
            container.startAnimation(localAlphaAnimation);
        }
    }
}
