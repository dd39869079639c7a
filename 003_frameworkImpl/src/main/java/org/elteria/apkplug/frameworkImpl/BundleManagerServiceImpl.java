/*
 * Backs the BundleManagerService that SystemActivator registers: lookups go to the shared
 * registry, and installBuiltInBundles, run while the system bundle starts, copies the host's asset
 * apks and then raises bootCompleted.
 */
package org.elteria.apkplug.frameworkImpl;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.elteria.apkplug.service.BundleManagerService;
import org.osgi.framework.Bundle;

final class BundleManagerServiceImpl implements BundleManagerService {
	private final FrameworkRegistry registry;
	/**
	 * volatile so other threads see the flag once it is set; it is set even when an IOException
	 * ended the loop early and left later assets uncopied.
	 */
	private volatile boolean bootCompleted;

	BundleManagerServiceImpl(FrameworkRegistry registry) {
		this.registry = registry;
	}

	public boolean isBootCompleted() {
		return bootCompleted;
	}

	public Bundle getBundleInfo(String packageName) {
		return registry.findBundle(packageName);
	}

	/** Copies each apk of the host's assets/bundles/ to getDir("bundles")/NAME.apk (when missing or of another
	 *  versionCode) and makes its NAME/ code folder. */
	void installBuiltInBundles() {
		Context host = registry.context;
		File dir = host.getDir("bundles", Context.MODE_PRIVATE);
		try {
			String[] names = host.getAssets().list("bundles");
			for (String name : names == null ? new String[0] : names) {
				if (!name.endsWith(".apk")) continue;
				File apk = new File(dir, name), tmp = new File(dir, name + ".tmp");
				// Copying to NAME.apk.tmp first lets the new versionCode be read and compared
				// before the installed apk is touched.
				try (InputStream in = host.getAssets().open("bundles/" + name)) {
					Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
				// An unreadable archive gives -1, so two unreadable files count as the same
				// version and the old apk stays.
				if (!apk.exists() || versionCode(apk) != versionCode(tmp)) {
					Files.move(tmp.toPath(), apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} else {
					tmp.delete();
				}
				// Strips the four characters of ".apk": foo.apk gets the folder foo beside it.
				new File(dir, name.substring(0, name.length() - 4)).mkdirs();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		bootCompleted = true;
	}

	private int versionCode(File apk) {
		PackageInfo info = registry.context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
		return info == null ? -1 : info.versionCode;
	}
}
