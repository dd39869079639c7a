/*
 * Static file helpers: a cache folder under external storage created on first use, writing a byte
 * array to a path, an existence test and emptying a folder.
 */
package com.netease.ntesci.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    private static final File externalDir = Environment.getExternalStorageDirectory();
    /**
     * Empty means the path is not yet resolved; the first getCacheDirectory call fills it, and
     * later calls reuse it.
     */
    private static String cacheDirPath = "";

    public static String getCacheDirectory() {
        if (cacheDirPath.equals("")) {
            cacheDirPath = externalDir.getAbsolutePath() + "/HeadCameraCache";
            File localFile = new File(cacheDirPath);
            if (!localFile.exists()) {
                // mkdir creates only the last folder level.
                localFile.mkdir();
            }
        }
        return cacheDirPath;
    }

    public static void saveBytesToFile(byte[] picByte1, String picFilePath) {
        Log.i("FileUtil", "saveBitmapInByte:path = " + picFilePath);
        try {
            FileOutputStream s = new FileOutputStream(picFilePath);
            s.write(picByte1);
            s.close();
            Log.i("FileUtil", "saveBitmapInByte over");
        } catch (IOException err) {
            Log.i("FileUtil", "saveBitmapInByte error");
            err.printStackTrace();
        }
    }

    public static boolean fileExists(String path) {
        // A null path counts as not existing.
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    public static void clearDirectory(String dirPath) {
        File file = new File(dirPath);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null)
                for (int i = 0; i < files.length; i++) {
                    // Only direct children are deleted. A subfolder that still holds files stays,
                    // because File.delete removes only files and empty folders.
                    files[i].delete();
                }
        }
    }
}
