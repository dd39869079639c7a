/*
 * What the framework exposes of one bundle: lifecycle, state, main activity, class loader, package
 * info and context.
 */
package org.osgi.framework;

import android.content.pm.PackageInfo;

/** A bundle (one plug-in apk). State 32 = installed/stopped, 16 = started. */
public interface Bundle {
	BundleContext getBundleContext();
	int getState();
	void start();
	void stop();
	String getMainActivity();
	ClassLoader getClassLoader();
	PackageInfo getPackageInfo();
}
