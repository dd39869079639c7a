/*
 * Picks the download directory for update packages.
 */
package com.netease.ntesci.update;

import android.content.Context;

import java.io.File;

/**
 * Where the update APK is saved: the app's private files directory, which the installer can read
 * once DownloadService has made the file world-readable.
 */
public class UpdateManager {

    /**
     * getFilesDir creates the directory if needed, so the path exists on return.
     */
    public static File getDownloadDir(Context context) {
        return context.getFilesDir();
    }
}
