/*
 * Decodes each path in BitmapLoader.selectedPaths, in order, into BitmapLoader.bitmaps, using the
 * shared static counter as the loop index. It then sends a what=1 message to the activity's
 * handler, which opens the image preview.
 */
package com.netease.ntesci.activity;

import android.graphics.Bitmap;
import android.os.Message;

import com.netease.ntesci.imageloader.BitmapLoader;

class AllImageLoadRunnable implements Runnable {
    final AllImageActivity activity;

    AllImageLoadRunnable(AllImageActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        // Clearing the list and resetting counter first keeps bitmaps index-aligned with
        // selectedPaths; for example, 3 paths give bitmaps 0 to 2.
        BitmapLoader.bitmaps.clear();
        BitmapLoader.counter = 0;
        while (BitmapLoader.counter != BitmapLoader.selectedPaths.size()) {
            Bitmap bm = BitmapLoader.decodeLimitedBitmap(BitmapLoader.selectedPaths.get(BitmapLoader.counter));
            BitmapLoader.bitmaps.add(bm);
            BitmapLoader.counter++;
            new Message().what = 1;
        }
        Message m = new Message();
        m.what = 1;
        activity.handler.sendMessage(m);
    }
}
