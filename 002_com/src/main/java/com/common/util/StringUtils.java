/*
 * Static helpers that mostly stand alone; the many forwarding names each call one shared
 * implementation. Methods without a Context parameter reach resources and services through
 * BaseApplication.getInstance(), so the application object must exist first. Device and package
 * lookups catch their failures and return "", -1 or false instead of throwing. The car helpers
 * start CarBrandSelectActivity or call EditCarService. cacheCities writes its own preference file
 * and reorders the caller's list in place.
 */
package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.activity.CarBrandSelectActivity;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.model.City;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.EditCarService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.EditCarResponse;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Shared helpers: text checks, sizes, device and network facts, toasts, and the few car and city
 * steps several screens share.
 */
public class StringUtils {
    /**
     * Shared by log, printLog and printDebug, so all three write debug lines under one tag.
     */
    private static final String TAG = "ntesci";

    public static boolean isEmpty(CharSequence s) {
        // Blanks count as content here, while isEmptyChars treats them as empty.
        return s == null || s.length() == 0;
    }

    /** Empty or only blanks. */
    public static boolean isEmptyChars(String s) {
        // trim drops every char up to U+0020, so tabs and newlines count as blank too, but the
        // full-width U+3000 space does not.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNumeric(String s) {
        // The whole string must match: "12" and "3.5" pass, while ".5", "1." and "-1" fail.
        return !isEmpty(s) && s.matches("\\d+(\\.\\d+)?");
    }

    /** 15 digits, or 17 digits and a check character that matches the GB 11643 checksum. */
    public static boolean isIdCardNo(String id) {
        if (id == null) return false;
        // A 15-digit number is accepted without any checksum.
        if (id.matches("\\d{15}")) return true;
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
        int sum = 0;
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 picks the
        // expected check character from the table.
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        // All zeros give sum 0, index 0 and check '1', so "000000000000000001" passes. A
        // lower-case x is accepted through toUpperCase.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Puts separator between every group of size characters: ("-", "123456", 4) gives "1234-56". */
    public static String addPadding(String separator, String s, int size) {
        StringBuilder sb = new StringBuilder();
        // Each step copies up to size characters, so the last group may be shorter; the separator
        // goes only between groups.
        for (int i = 0; i < s.length(); i += size) {
            if (i > 0) sb.append(separator);
            sb.append(s, i, Math.min(s.length(), i + size));
        }
        return sb.toString();
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff turns a byte of -1 into 255, so it prints as ff.
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // A null s throws inside the try, so md5(null) also returns "".
            return "";
        }
    }

    /** Cache key of a url id. */
    public static String toKey(String id) {
        // Uses the same digest as md5, so a null id gives the empty key.
        return md5(id);
    }

    /** The name part of an account name ("abc@163.com" gives "abc"). */
    public static String formatUsername(String name) {
        if (name == null) return "";
        int at = name.indexOf('@');
        // Only an '@' after the first character splits the name, so "@abc" and names without an
        // '@' come back whole.
        return at > 0 ? name.substring(0, at) : name;
    }

    public static String toDisplayName(String name) {
        return formatUsername(name);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results: 10 dp at density 2.75 is 27.5, which
        // gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        // Uses the application's display metrics, which requires BaseApplication to exist.
        return dpToPx(BaseApplication.getInstance(), dp);
    }

    public static int contextDpToPx(Context context, float dp) {
        // Forwards to dpToPx with the given context; both dipToPx forms below lead to the same
        // conversion.
        return dpToPx(context, dp);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(BaseApplication.getInstance());
    }

    public static int getScreenHeight() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isHoneycombOrLater() {
        // Honeycomb is API level 11.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static void showToast(Context context, int resId) {
        // Resolves the string through the given context before showing it.
        Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show();
    }

    public static void d(Activity activity, int resId) {
        showToast(activity, resId);
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void printLog(String msg) {
        Log.d(TAG, msg);
    }

    public static void printDebug(String msg) {
        Log.d(TAG, msg);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Requires a connected network; one that is only connecting gives false.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** ConnectivityManager type of the active network, or -1 without one. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // For example, ConnectivityManager.TYPE_WIFI is 1 and TYPE_MOBILE is 0.
        return info == null ? -1 : info.getType();
    }

    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission this throws SecurityException, a
            // RuntimeException, so the catch below returns "".
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getPhoneNumber(Activity activity) {
        try {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm.getLine1Number();
            // A null number becomes "", and a missing permission also ends as "".
            return number == null ? "" : number;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAppVersion() {
        Context context = BaseApplication.getInstance();
        try {
            // Reads versionName of the running package; the checked NameNotFoundException maps to
            // "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String d() {
        return getAppVersion();
    }

    /**
     * Compares dotted version names part by part, numerically where both parts are numbers, so
     * 1.10 ranks above 1.9; a missing part counts as 0.
     */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                // Numeric parts compare as numbers, so "1.10" against "1.9" compares 10 with 9 and
                // returns a positive result, and "1.0" equals "1".
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                // A non-numeric part, or one too long for a long, falls back to case-insensitive
                // text order, so "1.0a" equals "1.0A".
                c = p.compareToIgnoreCase(q);
            }
            if (c != 0) {
                // Only the sign of the result matters, and it comes from the first part that
                // differs.
                return c;
            }
        }
        return 0;
    }

    /** The channel named by a "META-INF/channel_NAME" entry of the installed package, or "". */
    public static String readChannel(Context context) {
        ZipFile zip = null;
        try {
            // sourceDir is the installed APK, which is opened as a zip archive.
            zip = new ZipFile(context.getApplicationInfo().sourceDir);
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements();) {
                String name = e.nextElement().getName();
                if (name.startsWith("META-INF/channel_")) {
                    // The first matching entry wins: "META-INF/channel_abc" gives "abc".
                    return name.substring("META-INF/channel_".length());
                }
            }
        } catch (Exception e) {
            // no readable package: no channel
        } finally {
            try {
                // The finally block closes the file even after the early return, and a failure to
                // close is ignored.
                if (zip != null) zip.close();
            } catch (Exception e) {
            }
        }
        return "";
    }

    public static String getCameraTip() {
        // Read from the application's resources rather than from a screen's.
        return BaseApplication.getInstance().getString(R.string.screen_insurance_camera_tips);
    }

    public static void setListViewHeight(ListView listView, ListAdapter adapter, int dividerHeight) {
        // Without an adapter, the list keeps its current height.
        if (adapter == null) return;
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view, so the cost grows with the number of
            // rows.
            View item = adapter.getView(i, null, listView);
            // A spec of 0 means UNSPECIFIED on both sides, so each row reports its natural size,
            // not its size at the list's width.
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three 40 px rows with 2 px dividers give 124 px, and an
        // empty adapter gives 0.
        params.height = total + dividerHeight * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }

    public static void setListViewHeight(ListView listView, ListAdapter adapter) {
        // Takes the divider height from the list itself.
        setListViewHeight(listView, adapter, listView.getDividerHeight());
    }

    public static void setListViewHeightBasedOnChildren(ListView listView, ListAdapter adapter) {
        setListViewHeight(listView, adapter);
    }

    /** Opens the brand, line and model choice for an incomplete car; from names the caller. */
    public static void openCarEdit(String carId, Activity activity, String from) {
        Intent intent = new Intent(activity, CarBrandSelectActivity.class);
        // The caller's from value and the car id travel as extras under these keys.
        intent.putExtra("intent_extra_car_brand_select_from", from);
        intent.putExtra("intent_extra_car_id", carId);
        activity.startActivity(intent);
    }

    public static void startVehicleCompletion(String carId, Activity activity, String from) {
        openCarEdit(carId, activity, from);
    }

    /** Saves the model chosen in the intent as the car's vehicle, then reports to callback. */
    public static void handleCarIntent(Intent intent, String carId, Activity activity, final ActionCallback callback) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("carId", carId);
        // The vehicle id comes from the result intent's extra; if the extra is missing, null goes
        // into the request.
        params.put("localVehicleId", intent.getStringExtra("intent_extra_car_vehicle_id"));
        EditCarService.getInstance().editCar(LoginInfo.getInstance().getUserid(), params,
                new HttpServiceListener<EditCarResponse>() {
                    @Override
                    public void onComplete(EditCarResponse response, HttpError error) {
                        // Only result code 100 counts as success. A null response, an error or any
                        // other code calls onFailure, so exactly one callback runs for each reply.
                        if (response != null && response.getResultCode() == 100) {
                            // Marks the login as edited before telling the caller.
                            LoginInfo.getInstance().setEdit(true);
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                });
    }

    public static void resolveVehicleFromIntent(Intent intent, String carId, Activity activity, ActionCallback callback) {
        // Forwards unchanged to handleCarIntent.
        handleCarIntent(intent, carId, activity, callback);
    }

    /**
     * Keeps each city's code under its name in "sharedpreference_city" (read by the home screen),
     * and sorts the list by the pinyin of the names.
     */
    public static void cacheCities(Context context, List<City> cities) {
        SharedPreferences.Editor editor = context.getSharedPreferences("sharedpreference_city",
                Context.MODE_MULTI_PROCESS).edit();
        for (City city : cities) {
            if (!TextUtils.isEmpty(city.getCityName())) {
                // Cities with an empty name are skipped, and for a repeated name the last city's
                // code is kept.
                editor.putString(city.getCityName(), city.getCityCode());
            }
        }
        // apply makes the values visible in memory at once and writes them to disk in the
        // background.
        editor.apply();
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City a, City b) {
                // Each comparison converts both names again. A null name becomes "", so nameless
                // cities sort first.
                return PinyinHelper.getInstance().toPinyin(a.getCityName())
                        .compareTo(PinyinHelper.getInstance().toPinyin(b.getCityName()));
            }
        });
    }

    public static void sortCities(Context context, List<City> cities) {
        // Caches and sorts exactly as cacheCities does.
        cacheCities(context, cities);
    }

    public static void buildCityKeyInfos(Context context, List<City> cities) {
        // Caches and sorts exactly as cacheCities does.
        cacheCities(context, cities);
    }
}
