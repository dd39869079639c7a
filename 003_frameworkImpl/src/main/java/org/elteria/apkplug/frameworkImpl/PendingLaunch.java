/*
 * Made by PluginLocalActivityManager and pushed to the system bundle's ActivityStarter, carrying
 * the target's bundle context, package and class name.
 */
package org.elteria.apkplug.frameworkImpl;

import org.osgi.framework.BundleContext;

/** A plug-in activity on its way through the host's PluginActivity. */
final class PendingLaunch {
	final BundleContext bundleContext;
	final String packageName;
	final String className;

	PendingLaunch(BundleContext bundleContext, String packageName, String className) {
		this.bundleContext = bundleContext;
		this.packageName = packageName;
		this.className = className;
	}
}
