/*
 * The values of FrameworkRegistry.registeredIntents, each kept there under a string key.
 */
package org.elteria.apkplug.frameworkImpl;

import org.osgi.framework.Bundle;

/** An intent registered with the framework, owned by a bundle. */
interface IntentRegistration {
	Bundle getOwner();
}
