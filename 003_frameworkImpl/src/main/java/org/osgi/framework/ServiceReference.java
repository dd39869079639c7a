/*
 * Key under which a registered service is stored and fetched.
 */
package org.osgi.framework;

public interface ServiceReference {
	/** The bundle that registered the service. */
	Bundle getBundle();
}
