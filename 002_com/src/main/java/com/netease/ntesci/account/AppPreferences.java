/*
 * Keeps account, city, update-stamp and one-time flag values in one private preferences file, with
 * a getter and setter per key. Every access fetches the file through BaseApplication, so it needs
 * that to return a context. Setters save with apply: a value reads back at once while the disk
 * write finishes later. Lists are stored as JSON array text.
 */
package com.netease.ntesci.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.ntesci.context.BaseApplication;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The app's settings and account state, kept in one SharedPreferences file. Strings default to "".
 */
public class AppPreferences {
    /**
     * Created when the class loads; it holds no state of its own, since every call reads the
     * preferences afresh.
     */
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance.
     */
    public static AppPreferences getInstance2() {
        return instance;
    }

    private SharedPreferences sp() {
        // Android returns the same preferences object for the same name, so fetching it on each
        // call still reads one shared copy.
        return BaseApplication.getInstance().getSharedPreferences("ntesci_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A string key that was never set reads as "", not null, so callers must test for an empty
     * value.
     */
    private String str(String key) {
        return sp().getString(key, "");
    }

    private void put(String key, String value) {
        // Each setter commits its own edit, so setting several keys means several separate writes.
        sp().edit().putString(key, value).apply();
    }

    private void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getUserId() { return str("userId"); }
    public void setUserId(String v) { put("userId", v); }
    public String getSessionId() { return str("sessionId"); }
    public void setSessionId(String v) { put("sessionId", v); }
    public String getUrstoken() { return str("urstoken"); }
    public void setUrstoken(String v) { put("urstoken", v); }
    public String getUrsid() { return str("ursid"); }
    public void setUrsid(String v) { put("ursid", v); }
    public String getPushAccount() { return str("pushAccount"); }
    public void setPushAccount(String v) { put("pushAccount", v); }
    public String getUsername() { return str("username"); }
    public void setUsername(String v) { put("username", v); }
    public String getHeaderUrl() { return str("headerUrl"); }
    public void setHeaderUrl(String v) { put("headerUrl", v); }
    /**
     * Boolean flags read false until they are set, except firstInstall below.
     */
    public boolean isLogin() { return sp().getBoolean("login", false); }
    public void setLogin(boolean v) { put("login", v); }
    public boolean isThirdLogin() { return sp().getBoolean("thirdLogin", false); }
    public void setThirdLogin(boolean v) { put("thirdLogin", v); }
    public boolean isQQLogin() { return sp().getBoolean("qqLogin", false); }
    public void setQQLogin(boolean v) { put("qqLogin", v); }
    public void setWXLogin(boolean v) { put("wxLogin", v); }

    public String getCity() { return str("city"); }
    public void setCity(String v) { put("city", v); }
    public String getCityCode() { return str("cityCode"); }
    public void setCityCode(String v) { put("cityCode", v); }
    public String getCityUpdateTime() { return str("cityUpdateTime"); }
    public void setCityUpdateTime(String v) { put("cityUpdateTime", v); }
    public String getCarBrandUpdateTime() { return str("carBrandUpdateTime"); }
    public void setCarBrandUpdateTime(String v) { put("carBrandUpdateTime", v); }
    public String getHotBrandUpdateTime() { return str("hotBrandUpdateTime"); }
    public void setHotBrandUpdateTime(String v) { put("hotBrandUpdateTime", v); }
    public String getCarLineUpdateTime() { return str("carLineUpdateTime"); }
    public void setCarLineUpdateTime(String v) { put("carLineUpdateTime", v); }
    public String getCarUpdate() { return str("carUpdate"); }
    public void setCarUpdate(String v) { put("carUpdate", v); }
    public String getMerchantUpdate() { return str("merchantUpdate"); }
    public void setMerchantUpdate(String v) { put("merchantUpdate", v); }

    /**
     * Each city has its own stamp: city code "A1" uses the key lifeUpdateTime_A1, and 0 means none
     * was stored.
     */
    public long getLifeUpdateTime(String cityCode) { return sp().getLong("lifeUpdateTime_" + cityCode, 0L); }
    public void setLifeUpdateTime(String cityCode, long time) {
        sp().edit().putLong("lifeUpdateTime_" + cityCode, time).apply();
    }

    /**
     * Stored as an int, not a boolean, and read as 0 when never set.
     */
    public int getHasShowAnimCar() { return sp().getInt("hasShowAnimCar", 0); }
    public void setHasShowAnimCar(int v) { sp().edit().putInt("hasShowAnimCar", v).apply(); }
    public void setHasShowAnimLife(int v) { sp().edit().putInt("hasShowAnimLife", v).apply(); }
    public boolean hasClosedHomeActivity() { return sp().getBoolean("closedHomeActivity", false); }
    public void setHasClosedHomeActivity(boolean v) { put("closedHomeActivity", v); }
    /**
     * Reads true until markInstallDone writes false.
     */
    public boolean isFirstInstall() { return sp().getBoolean("firstInstall", true); }
    public void markInstallDone() { put("firstInstall", false); }
    public void setFirstIn(boolean v) { put("firstIn", v); }
    public boolean shouldRefreshMyCar() { return sp().getBoolean("refreshMyCar", false); }
    public void setShouldRefreshMyCar(boolean v) { put("refreshMyCar", v); }
    public void setDefaultCar(String licenseNo) { put("defaultCar", licenseNo); }

    public String getDocumentGuide() { return str("documentGuide"); }
    public void setDocumentGuide(String version) { put("documentGuide", version); }
    public String getCarLoginGuide() { return str("carLoginGuide"); }
    public void setCarLoginGuide(String version) { put("carLoginGuide", version); }
    public String getPicRegistration() { return str("picRegistration"); }
    public void setPicRegistration(String v) { put("picRegistration", v); }
    public String getPicDriver() { return str("picDriver"); }
    public void setPicDriver(String v) { put("picDriver", v); }
    /**
     * Stores a single value, so each call replaces the previous picture.
     */
    public void addGuardPic(String pic) { put("guardPic", pic); }

    /**
     * One flag per version string; it stays false until setVersionIgnored marks that version.
     */
    public boolean isVersionIgnored(String version) { return sp().getBoolean("versionIgnored_" + version, false); }
    public void setVersionIgnored(String version, boolean ignored) { put("versionIgnored_" + version, ignored); }

    /** The accounts signed in before, newest last; null when none was saved. */
    public ArrayList<String> getPreciousAccounts() {
        // Reading with a null default tells a list that was never saved apart from a saved empty
        // one, which comes back as an empty list.
        String saved = sp().getString("preciousAccounts", null);
        if (saved == null) {
            return null;
        }
        ArrayList<String> accounts = new ArrayList<String>();
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                accounts.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Text that does not parse as a JSON array also gives null, never a partial list.
            return null;
        }
        return accounts;
    }

    public void setPreciousAccounts(ArrayList<String> accounts) {
        // The list order is kept, so newest-last holds only if callers append new accounts at the
        // end; ["a","b"] reads back as ["a","b"].
        put("preciousAccounts", new JSONArray(accounts).toString());
    }
}
