/*
 * Keeps one row's ViewHolder and puts the loaded bitmap into that row's head image view.
 */
package plugin.feedback;

import android.graphics.Bitmap;

import com.common.ntesfeedback.image_loader.ImageCallback;

/** Shows the user's head image in a sent-message row once it is loaded. */
class HeadImageCallback implements ImageCallback {
    final FeedbackAdapter adapter;
    final ViewHolder holder;

    HeadImageCallback(FeedbackAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // A failed load delivers null, which leaves the row's current image in place.
        if (bitmap != null) {
            holder.headImage.setImageBitmap(bitmap);
        }
    }
}
