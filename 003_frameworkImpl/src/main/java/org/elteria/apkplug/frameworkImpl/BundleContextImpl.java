/*
 * Gives one bundle its view of the FrameworkRegistry that all bundles share: services live in the
 * registry's services map under the ServiceReferenceImpl that registerService returns, and
 * getService and ungetService keep a use count per reference in servicesInUse.
 */
package org.elteria.apkplug.frameworkImpl;

import android.content.Context;

import java.util.Dictionary;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class BundleContextImpl implements BundleContext {
	final FrameworkRegistry registry;
	private final PluginBundle bundle;
	private final Context context;
	PackageInfoHolder packageInfoHolder;

	BundleContextImpl(FrameworkRegistry registry, PluginBundle bundle, Context context) {
		this.registry = registry;
		this.bundle = bundle;
		this.context = context;
	}

	public Bundle loadBundle(String name) {
		return registry.loadBundle(name);
	}

	public Context getAPKContext() {
		return context;
	}

	public Bundle getBundle() {
		return bundle;
	}

	public ServiceReference registerService(String clazz, Object service, Dictionary properties) {
		ServiceReference ref = new ServiceReferenceImpl(clazz, bundle);
		registry.services.put(ref, service);
		return ref;
	}

	public ServiceReference getServiceReference(String clazz) {
		// Keys come in registration order, so the first service registered under a class name is
		// the one returned; every key must be a ServiceReferenceImpl or the cast throws.
		for (ServiceReference ref : registry.services.keySet()) {
			if (((ServiceReferenceImpl) ref).clazz.equals(clazz)) return ref;
		}
		return null;
	}

	public Object getService(ServiceReference reference) {
		Object service = registry.services.get(reference);
		if (service != null) registry.servicesInUse.merge(reference, 1, Integer::sum);
		return service;
	}

	public boolean ungetService(ServiceReference reference) {
		Integer uses = registry.servicesInUse.get(reference);
		// Example: two gets leave a count of 2; one unget leaves 1, the next removes the entry,
		// and a further unget returns false.
		if (uses == null) return false;
		if (uses > 1) registry.servicesInUse.put(reference, uses - 1);
		else registry.servicesInUse.remove(reference);
		return true;
	}
}
