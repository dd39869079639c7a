/*
 * Built from a PackageInfo that lists its activities; when activities is null the map stays empty.
 */
package org.elteria.apkplug.frameworkImpl;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

/** The theme of each activity of a plug-in apk (the application's where the activity names none). */
final class PackageInfoHolder {
	final Map<String, ThemeInfo> themes = new HashMap<String, ThemeInfo>();

	PackageInfoHolder(PackageInfo info) {
		if (info.activities != null) {
			for (ActivityInfo a : info.activities) {
				// Keyed by the activity's full class name; example: an activity with theme 0 takes
				// applicationInfo.theme, which may itself be 0.
				themes.put(a.name, new ThemeInfo(a.theme != 0 ? a.theme : info.applicationInfo.theme));
			}
		}
	}
}
