/*
 * Start and stop callbacks of a bundle; both may throw any Exception.
 */
package org.osgi.framework;

public interface BundleActivator {
	void onStart(BundleContext context) throws Exception;
	void onStop(BundleContext context) throws Exception;
}
