/*
 * Neither equals nor hashCode is overridden, so registry maps match only the very instance that
 * registerService returned.
 */
package org.elteria.apkplug.frameworkImpl;

import org.osgi.framework.Bundle;
import org.osgi.framework.ServiceReference;

final class ServiceReferenceImpl implements ServiceReference {
	final String clazz;
	private final Bundle bundle;

	ServiceReferenceImpl(String clazz, Bundle bundle) {
		this.clazz = clazz;
		this.bundle = bundle;
	}

	public Bundle getBundle() {
		return bundle;
	}
}
