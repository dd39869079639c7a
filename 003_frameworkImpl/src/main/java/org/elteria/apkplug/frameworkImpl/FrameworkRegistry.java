/*
 * Holds the shared state of one framework; BundleContextImpl and the bundle manager read and
 * change these collections directly. Only loadBundle is synchronized.
 */
package org.elteria.apkplug.frameworkImpl;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;

/** The loaded bundles, the service registry and the registered intents of one framework. */
public class FrameworkRegistry {
	final Context context;
	final Map<String, Bundle> bundleMap = new HashMap<String, Bundle>();
	/**
	 * Bundles in load order; FrameworkInstanceImpl.shutdown stops them in this order.
	 */
	final List<PluginBundle> bundles = new ArrayList<PluginBundle>();
	/**
	 * A LinkedHashMap, so lookups by class name see services in registration order.
	 */
	final Map<ServiceReference, Object> services = new LinkedHashMap<ServiceReference, Object>();
	final Map<ServiceReference, Integer> servicesInUse = new HashMap<ServiceReference, Integer>();
	final Map<String, IntentRegistration> registeredIntents = new HashMap<String, IntentRegistration>();

	FrameworkRegistry(Context context) {
		this.context = context;
	}

	Bundle findBundle(String packageName) {
		return bundleMap.get(packageName);
	}

	synchronized Bundle loadBundle(String name) {
		Bundle b = bundleMap.get(name);
		if (b == null) {
			PluginBundle pb = new PluginBundle(this, context, name);
			// A name already in bundleMap returns that bundle; a new PluginBundle without a bundle
			// context is refused before it enters either collection.
			if (pb.getBundleContext() == null)
				throw new RuntimeException("plugin is not a valid apk!" + name);
			bundleMap.put(pb.getPackageName(), pb);
			bundles.add(pb);
			b = pb;
		}
		return b;
	}
}
