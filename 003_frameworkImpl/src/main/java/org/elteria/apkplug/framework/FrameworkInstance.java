/*
 * Gives access to the running framework's system bundle OSGi BundleContext.
 */
package org.elteria.apkplug.framework;

import org.osgi.framework.BundleContext;

public interface FrameworkInstance {
	BundleContext getSystemBundleContext();
}
