/*
 * getAndRemoveBundle hands each saved state out once; a second call with the same key, or an
 * unknown key, gives null.
 */
package org.elteria.apkplug.frameworkImpl;

import java.util.HashMap;
import java.util.Map;

/** Saved state of plug-in activities, keyed "package|class". */
final class StateStore {
	private final Map<String, android.os.Bundle> states = new HashMap<String, android.os.Bundle>();

	android.os.Bundle getAndRemoveBundle(String key) {
		return states.remove(key);
	}
}
