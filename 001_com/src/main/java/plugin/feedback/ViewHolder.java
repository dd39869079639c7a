/*
 * A plain holder with no behaviour: each field stays null or 0 until the code that builds a row
 * assigns it.
 */
package plugin.feedback;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one message row, kept in the row's tag. */
class ViewHolder {
    int position;
    TextView textContent;
    ImageView picContent;
    TextView timeText;
    ImageView image;
    ImageView headImage;
    LinearLayout layoutContent;
    TextView onlineText;

    ViewHolder(FeedbackAdapter adapter) {
    }
}
