/*
 * Returns a fixed sdcard path string; nothing here checks that the path exists.
 */
package com.netease.ntesci.util;

import android.annotation.SuppressLint;

public class StoragePathConfig {
	@SuppressLint("SdCardPath")
	private static String sdcardPath = "/mnt/sdcard/";

	public static String getSdcardPath() {

		return sdcardPath;
	}

}
