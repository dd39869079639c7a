/*
 * A bundle's handle on the framework: other bundles, the host's Android context, its own bundle,
 * and a service registry where each getService should be paired with one ungetService.
 */
package org.osgi.framework;

import android.content.Context;

import java.util.Dictionary;

public interface BundleContext {
	/** Returns the loaded bundle; throws RuntimeException when it is not installed. */
	Bundle loadBundle(String name);
	Context getAPKContext();
	Bundle getBundle();
	ServiceReference registerService(String clazz, Object service, Dictionary properties);
	ServiceReference getServiceReference(String clazz);
	Object getService(ServiceReference reference);
	boolean ungetService(ServiceReference reference);
}
