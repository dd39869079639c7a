/*
 * Checks for a smart bar by calling a hasSmartBar method on android.os.Build through reflection.
 * If that call fails, device mx2 gives true and every other device gives false.
 */
package com.netease.ntesci.util;

import android.os.Build;

import java.lang.reflect.Method;

public class SmartBarUtil {

	public static boolean hasSmartBar() {
		boolean result = false;
		try {
			Class clazz = Class.forName("android.os.Build");
			Method method = clazz.getMethod("hasSmartBar");
			result = (Boolean) method.invoke(null);
		} catch (Exception e) {
			if (Build.DEVICE.equals("mx2")) {
				result = true;
			} else if (Build.DEVICE.equals("mx")
					|| Build.DEVICE.equals("m9")) {
				result = false;
			}
		}
		return result;
	}
}
