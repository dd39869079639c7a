/*
 * A static wrapper over the app's default SharedPreferences for the stored id, token and product
 * keys. The constructor sets the shared static prefs, so one instance must be created with a
 * Context before any static method is called, or they throw NullPointerException. Writes commit
 * synchronously. Reads return "" for missing keys, and the clear methods store "" instead of
 * removing the key.
 */
package com.netease.urs.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefsStore {

    private static SharedPreferences prefs;

    public static String ursIdKey = "com.netease.urs.urs_id";

    public static String ursTokenKey = "com.netease.urs.urs_token";

    public static String productKey = "com.netease.urs.product";

    public static String productVersionKey = "com.netease.urs.product_ver";

    public PrefsStore(Context context) {

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getUrsId() {

        return prefs.getString(ursIdKey, "");
    }

    public static void setUrsId(String urs_id) {

        putString(ursIdKey, urs_id);
    }

    public static void putString(String key, String value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(String key) {

        return prefs.getString(key, "");
    }

    public static void clearUrsId() {

        putString(ursIdKey, "");
    }

    public static void clearToken() {

        putString(ursTokenKey, "");
    }

    public static void setToken(String urs_token) {

        putString(ursTokenKey, urs_token);
    }
}
