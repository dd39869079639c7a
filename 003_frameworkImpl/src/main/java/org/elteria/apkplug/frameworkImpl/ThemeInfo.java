/*
 * Wraps one activity's theme resource id as chosen by PackageInfoHolder.
 */
package org.elteria.apkplug.frameworkImpl;

final class ThemeInfo {
	final int theme;

	ThemeInfo(int theme) {
		this.theme = theme;
	}
}
