/*
 * The image loader's callback for reply pictures. It knows only the adapter, not the row that
 * asked for the image.
 */
package plugin.feedback;

import android.graphics.Bitmap;

import com.common.ntesfeedback.image_loader.ImageCallback;

/** Redraws the list when a reply's image has been downloaded into the cache; a failed download redraws nothing. */
class ImageLoadCallback implements ImageCallback {
    final FeedbackAdapter adapter;

    ImageLoadCallback(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            // notifyDataSetChanged rebinds every visible row, since no single row is known here.
            adapter.notifyDataSetChanged();
        }
    }
}
