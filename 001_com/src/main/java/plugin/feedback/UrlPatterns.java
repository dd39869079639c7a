/*
 * Re-exports the platform's Patterns.WEB_URL under this package as the same Pattern object.
 */
package plugin.feedback;

import android.util.Patterns;

import java.util.regex.Pattern;

public final class UrlPatterns {
    private UrlPatterns() {
    }

    public static final Pattern WEB_URL = Patterns.WEB_URL;
}
