/*
 * Holds one framework instance for the process, created by start on the host context and stopped
 * through shutdown.
 */
package org.elteria.apkplug.framework;

import android.content.Context;

import org.elteria.apkplug.frameworkImpl.FrameworkInstanceImpl;

public final class FrameworkFactory {
	/**
	 * Single shared factory, made eagerly when the class loads.
	 */
	private static final FrameworkFactory instance = new FrameworkFactory();
	private FrameworkInstanceImpl framework;

	public static FrameworkFactory getInstance() {
		return instance;
	}

	public FrameworkInstance getFramework() {
		return framework;
	}

	/** Starts a fresh framework on the host application: system bundle, its services, built-in bundles installed. */
	public FrameworkInstance start(Context host) {
		// Each call makes a new framework and replaces the one held before.
		framework = new FrameworkInstanceImpl(host);
		return framework;
	}

	/** Stops the loaded bundles and puts back the host's original Instrumentation. */
	public void shutdown() {
		// Does nothing when start was never called.
		if (framework != null) framework.shutdown();
	}
}
