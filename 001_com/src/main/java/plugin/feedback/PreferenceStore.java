/*
 * Reads and writes int and string values in the private "ntesfeedback" preference file of
 * ContextHolder's context, which is looked up again on every call. Missing ints read as 0 and
 * missing strings as null.
 */
package plugin.feedback;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.ntesfeedback.context.ContextHolder;

/** The plug-in's preferences, in the context given to ContextHolder. */
public class PreferenceStore {
    private static final PreferenceStore instance = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return ContextHolder.getInstance().getContext().getSharedPreferences("ntesfeedback", Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes the file in the background.
        prefs().edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }
}
