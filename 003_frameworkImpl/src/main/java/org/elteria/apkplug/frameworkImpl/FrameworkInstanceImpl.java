/*
 * Builds one framework around a host Context: the registry, the system bundle, which is started at
 * once, and the host's ActivityThread and Instrumentation read by reflection, so that shutdown can
 * put that Instrumentation back after stopping every loaded bundle.
 */
package org.elteria.apkplug.frameworkImpl;

import android.content.Context;
import android.content.ContextWrapper;

import core.ReflectField;

import java.util.ArrayList;

import org.elteria.apkplug.framework.FrameworkInstance;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class FrameworkInstanceImpl implements FrameworkInstance {
	final FrameworkRegistry registry;
	private final PluginBundle systemBundle;
	// the host's ActivityThread and its Instrumentation before ActivityStarter hooks it
	private final Object activityThread, instrumentation;

	public FrameworkInstanceImpl(Context host) {
		registry = new FrameworkRegistry(host);
		// The host must be a ContextWrapper whose mBase is an android.app.ContextImpl.
		activityThread = new ReflectField("android.app.ContextImpl", "mMainThread")
				.get(new ReflectField(ContextWrapper.class.getName(), "mBase").get(host));
		instrumentation = new ReflectField("android.app.ActivityThread", "mInstrumentation").get(activityThread);
		systemBundle = new PluginBundle(registry, host);
		systemBundle.start();
	}

	public BundleContext getSystemBundleContext() {
		return systemBundle.getBundleContext();
	}

	Bundle getSystemBundle() {
		return systemBundle;
	}

	boolean isAutoTestMode() {
		return false;
	}

	public void shutdown() {
		// A copy is iterated, so a stop() that changes registry.bundles does not break the loop.
		for (PluginBundle b : new ArrayList<PluginBundle>(registry.bundles)) {
			b.stop();
		}
		if (instrumentation != null) {
			ReflectField.set("android.app.ActivityThread", "mInstrumentation", activityThread, instrumentation);
		}
	}
}
