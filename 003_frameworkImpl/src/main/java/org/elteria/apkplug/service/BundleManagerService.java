/*
 * Reports when built-in apks are installed and finds loaded bundles by package name.
 */
package org.elteria.apkplug.service;

import org.osgi.framework.Bundle;

public interface BundleManagerService {
	boolean isBootCompleted();
	Bundle getBundleInfo(String packageName);
}
