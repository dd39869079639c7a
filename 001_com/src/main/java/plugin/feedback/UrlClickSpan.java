/*
 * Holds the URL text and the adapter whose context starts the view.
 */
package plugin.feedback;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/** A link in a reply: a tap opens the URL in a browser. */
class UrlClickSpan extends ClickableSpan {
    final FeedbackAdapter adapter;
    final String url;

    UrlClickSpan(FeedbackAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // The URL goes through the adapter's ensureHttpPrefix before parsing, and the ACTION_VIEW
        // intent lets the system pick the app that opens it.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.ensureHttpPrefix(url))));
    }
}
