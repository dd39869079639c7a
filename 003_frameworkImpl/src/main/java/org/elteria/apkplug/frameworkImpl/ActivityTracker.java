/*
 * Keeps weak references to activities so tracking never holds them alive, and sets intent extras
 * to be read with a bundle's class loader.
 */
package org.elteria.apkplug.frameworkImpl;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.osgi.framework.BundleContext;

/** The activities created through PluginInstrumentation. */
final class ActivityTracker {
	final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	void untrack(Activity activity) {
		// Also drops references whose activity was already collected.
		activities.removeIf(r -> r.get() == null || r.get() == activity);
	}

	/** Lets the intent's extras be read with the bundle's classes. */
	void prepareIntent(BundleContext context, Intent intent) {
		// Without a context or bundle the intent keeps its class loader.
		if (context != null && context.getBundle() != null) {
			intent.setExtrasClassLoader(context.getBundle().getClassLoader());
		}
	}
}
