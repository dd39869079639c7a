/*
 * Static share state: an enabled flag, false by default, and a string map that stays null until
 * reset creates an empty one.
 */
package com.netease.ntesci.util;

import java.util.HashMap;

public class ShareState {

	public static boolean enabled = false;
	
	public static HashMap<String, String> cache = null;
	
	public static void reset() {
		enabled = false;
		cache = new HashMap<String, String>();
	}
	
	public static void setEnabled(boolean enabled) {
		ShareState.enabled = enabled;
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
