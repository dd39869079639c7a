/*
 * Stores byte arrays as whole files under cache folder/localcache/group/name and reads them back.
 * put and get both go through buildKey, so one group and name always map to the same file.
 */
package com.net.task.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Byte cache in files under the app's cache folder, one folder per group; a key is the path of
 * its file.
 */
public class LocalCacheHelper {
    private final File root;

    public LocalCacheHelper(Context context) {
        root = new File(context.getCacheDir(), "localcache");
    }

    public String buildKey(String group, String name) {
        // For group "car" and name "brands" this gives the absolute path of localcache/car/brands
        // inside the cache folder.
        return new File(new File(root, group), name).getAbsolutePath();
    }

    public boolean put(String group, String name, byte[] data) {
        File file = new File(buildKey(group, name));
        file.getParentFile().mkdirs();
        // Opening the stream empties any existing file, so put replaces the old bytes rather than
        // appending to them.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The stored bytes, or null when nothing is stored under the name. */
    public byte[] get(String group, String name) {
        File file = new File(buildKey(group, name));
        if (!file.isFile()) {
            return null;
        }
        // An empty file gives a zero-length array, which is returned as is rather than as null.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int n = 0;
            // One read may return fewer bytes than asked for, so reading repeats until the array
            // is full; reaching the end first means the file shrank, and the result is null.
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    return null;
                }
                n += r;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
