package com.netease.ntesci.util;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

/**
 * Fades the view from alpha 1.0 down to 0.5, swaps in the bitmap, then fades back up to 1.0, but
 * only for the load sources that are enabled.
 */
public class FadeInBitmapDisplayer implements com.d.a.b.c.a_2 {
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
    public void a(Bitmap paramBitmap, com.d.a.b.e.a_2 paramc, com.d.a.b.a.g paramg) {
        // Without a view nothing happens at all, and the bitmap is not set either.
        if (paramc.d() != null)
            if (((this.fromNetwork) && (paramg == com.d.a.b.a.g.NETWORK)) || ((this.fromDiscCache) && (paramg == com.d.a.b.a.g.DISC_CACHE)) || ((this.fromMemoryCache) && (paramg == com.d.a.b.a.g.MEMORY_CACHE))) {
                AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.5F);
                localAlphaAnimation.setDuration(this.duration);
                localAlphaAnimation.setInterpolator(new DecelerateInterpolator());
                localAlphaAnimation.setAnimationListener(new FadeInAnimationListener(this, paramc, paramBitmap));
                paramc.d().startAnimation(localAlphaAnimation);
            } else {
                // Sources that are not enabled get the bitmap immediately, with no animation.
                paramc.a(paramBitmap);
            }
    }

    /**
     * Takes the view from half to full opacity; a null view is ignored.
     */
    public static void fadeIn(View container, int duration) {
        if (container != null) {
            AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.5F, 1.0F);
            localAlphaAnimation.setDuration(duration);
            localAlphaAnimation.setInterpolator(new DecelerateInterpolator());
            container.startAnimation(localAlphaAnimation);
        }
    }
}
