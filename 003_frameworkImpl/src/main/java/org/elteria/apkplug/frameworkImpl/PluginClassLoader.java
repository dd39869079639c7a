/*
 * Only the parent is kept by the constructor, and findClass is not overridden, so a class the
 * parent cannot find ends in ClassNotFoundException.
 */
package org.elteria.apkplug.frameworkImpl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A bundle's class loader. On the JVM there is no dex: the plug-in's classes are on the class path,
 * so it delegates parent-first and host and plug-in share one Class for each shared interface.
 */
public class PluginClassLoader extends ClassLoader {
	private String bundleName;
	private final Set<String> importedServices = new HashSet<String>();

	public PluginClassLoader(String dexPath, String optimizedDirectory, String libraryPath, ClassLoader parent) {
		super(parent);
	}

	void setBundleName(String bundleName) {
		this.bundleName = bundleName;
	}

	/** The service classes (comma-separated) the bundle takes from the host; parent-first delegation gives it the host's. */
	void importServices(String services) {
		// Splits on commas with any blanks around them: "a , b" adds a and b; blanks at the
		// string's ends stay, and an empty string adds one empty name.
		importedServices.addAll(Arrays.asList(services.split("\\s*,\\s*")));
	}
}
