/*
 * Collects app and device details, queues usage events in memory, and keeps those events plus
 * crash text from logcat in two private files. Each file holds a JSON array passed through method1
 * with appKey and then MessageCodec.toText, and is read back with MessageCodec.toBytes and
 * method2. One shared instance owns a HandlerThread, and start, stop and addEvent post tasks to
 * its handler, which runs them one at a time in posting order. initialize must come before start,
 * because it sets appContext and the header fields that every stored record copies. postData sends
 * a body over HTTP and, for config requests, parses parameters, broadcasts the outcome and
 * schedules a refresh or a retry.
 */
package com.netease.tech.analysis;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报类
 *
 */
public class MobileAnalysis {
    /**
     * Built at the end of the static block, after the native library load has been attempted, so
     * every caller shares one worker thread and one event queue.
     */
    private static final MobileAnalysis instance;
    /**
     * Bound to the looper of the "ntes_analysis" thread, so posted tasks run one after another in
     * the order they were posted, off the caller's thread.
     */
    private Handler workHandler;

    /**
     * Counts failed config requests. It is reset by start and by a config reply with status 200.
     * reportFailure schedules a retry only while the count is below 2, so the first failure
     * retries and the second does not.
     */
    private int failCount = 0;
    /**
     * Holds statusSuccess after a config reply with status 200 and statusFailure after
     * reportFailure.
     */
    int status;
    final int statusSuccess = 1;
    final int statusFailure = 2;
    final int statusRetry = 3;
    /**
     * True between start and stop; postData schedules the periodic FlushTask only while this is
     * set.
     */
    boolean started = false;
     /**
      * Read from manifest metadata by loadAppInfo and null until then. It is the key argument to
      * method1 and method2 and is compared with the stored "key_appid".
      */
     String appKey;

    private String appVersion;
    private String channel;
    private String channelOverride;
    private String screenSize;
    private String networkType;
    private String operator;
    String deviceId;
    private String deviceModel;
    private String osVersion;
    private final int sdkVersion = 1;
    private String userCode;
    private String extra;

    /**
     * Set by start. Joined with deviceId it forms the session id "s": deviceId "X" and beginTime
     * 12345 give "X_12345".
     */
    long beginTime;
    private long endTime;
    /**
     * Events waiting to be written, guarded by this object's monitor in addEvent, saveEvents and
     * dropCachedEvents.
     */
    ArrayList<AnalysisConfig> events = new ArrayList<AnalysisConfig>();
    List<CacheRecord> configParams = new ArrayList<CacheRecord>();
    /**
     * Created without a Looper argument while the singleton is built, so it binds to the looper of
     * the thread that first loads this class, which must have one.
     */
    Handler mainHandler = new Handler();

    /**
     * Set by the first addEvent call. Within this class it is never set back to false, so later
     * events do not post another StartupTask from here.
     */
    boolean flushScheduled;
    /**
     * Created and registered only when null, so repeated start calls register one receiver; stop
     * unregisters it and sets it back to null.
     */
    NetworkChangeReceiver collector;


    Context appContext;

    /**
     * Last resort in the device id chain of loadAppInfo, used when neither IMEI nor Wi-Fi MAC
     * passes isValidId.
     */
    private String fallbackDeviceId;

    /**
     * When false, readCache returns null and writeCache does nothing, so no events or crash
     * records are kept on disk.
     */
    private static boolean libraryLoaded = false;

    static {
        try {
            // Loads the native code behind method1 and method2. A failure is caught, so the class
            // still initializes and libraryLoaded stays false.
            System.loadLibrary("ntes_lottery");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        instance = new MobileAnalysis();
    }

    /**
     * writeCache passes the JSON text and appKey here and renders the returned bytes with
     * MessageCodec.toText.
     */
    public native byte[] method1(String src, String encoderKey);

    /**
     * readCache passes the bytes from MessageCodec.toBytes and appKey here and parses the returned
     * string as a JSON array.
     */
    public native String method2(byte[] src, String decoderKey);

    private MobileAnalysis() {
        // The thread is started before its looper is requested, so the handler can bind to it. The
        // same handler is then given to AgentManager.
        HandlerThread analysisThread = new HandlerThread("ntes_analysis");
        analysisThread.start();
        workHandler = new Handler(analysisThread.getLooper());
        AgentManager.getInstance().setHandler(workHandler);
    }

    public static MobileAnalysis getInstance() {
        return instance;
    }


    /**
     * 需在start之前调用
     *
     * @param context
     * @param backupId      备用的设备id
     */
    public void initialize(Context context, String backupId, String user, String ext, String overrideChannel) {
        // A null context returns before any field is set, which leaves header fields and
        // appContext null for later calls. Otherwise the application context is stored instead of
        // the one passed in.
        if(context!=null){
            this.appContext = context.getApplicationContext();
        }else {
            return;
        }
        this.fallbackDeviceId = backupId;
        this.userCode = user;
        this.extra = ext;
        this.channelOverride = overrideChannel;
        // loadAppInfo must run first, because clearOnAppIdChange compares against the appKey it
        // sets.
        loadAppInfo(context);
        clearOnAppIdChange(context);
        AgentManager.getInstance().init(context, backupId, ext);
    }

    /**
     * 当APPID变化时，重置上报sp
     *
     * @param context
     */
    private void clearOnAppIdChange(Context context) {
        // Stored key "A" and current key "B" delete both cache files and store "B". An empty
        // stored key, as on the first run, also clears and stores the current key.
        String lastAppId = PreferenceManager.getDefaultSharedPreferences(context).getString("key_appid", null);
        if (TextUtils.isEmpty(lastAppId) || !TextUtils.equals(appKey, lastAppId)) {
            deleteCache(context, "com_netease_tech_event");
            deleteCache(context, "com_netease_tech_error");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("key_appid", appKey);
            editor.commit();
        }
    }

    /**
     * 获取网络类型
     *
     * @param context
     * @return
     */
    public String getNetworkType(Context context) {
        // Without the network-state permission this returns "unknown" and never asks
        // ConnectivityManager.
        if (context.getPackageManager().checkPermission(Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            return "unknown";
        }
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conManager == null) {
            return "unknown";
        }

        // A connected Wi-Fi network wins and gives "WIFI". A connected mobile network gives its
        // subtype name, such as "LTE".
        NetworkInfo networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return "WIFI";
        }

        networkInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
            return networkInfo.getSubtypeName();
        }
        return "unknown";
    }

    /**
     * Records an event with sessionId as its property value and no description.
     */
    public void post(String appcode, String sessionId) {
        recordEvent(appcode, sessionId, null);
    }

    /**
     * 增加事件
     *
     * @param config
     */
    public synchronized void addEvent(AnalysisConfig config) {
        events.add(config);
        if (!flushScheduled) {
            flushScheduled = true;
            workHandler.postDelayed(new StartupTask(this), 5000);
        }
    }

    /**
     * 记录事件
     *
     * @param appCode
     * @param propertyValue
     * @param desc
     */
    public void recordEvent(String appCode, String propertyValue, String desc) {
        // appCode, propertyValue and desc are stored in appCode, sessionId and channel, which
        // saveEvents writes as "n", "p" and "d". startTime is the wall-clock time of the call.
        AnalysisConfig config = new AnalysisConfig();
        config.appCode = appCode;
        config.sessionId = propertyValue;
        config.channel = desc;
        config.startTime = System.currentTimeMillis();
        addEvent(config);
    }

    private SharedPreferences getHeaderPreferences(Context context) {
        return context.getSharedPreferences("com_netease_tech_event_header", Context.MODE_PRIVATE);
    }

    /**
     * Rejects null, ids shorter than 10 characters, and ids made only of '0' and ':' after
     * trimming. "0000000000" and "00:00:00:00:00:00" fail, while "358240051111110" passes because
     * it has a digit other than 0.
     */
    private boolean isValidId(String id) {
        if (id == null || id.length() < 10) {
            return false;
        }
        String tmp = id.trim();
        for (int i = 0; i < tmp.length(); ++i) {
            if (tmp.charAt(i) != '0' && tmp.charAt(i) != ':') {
                return true;
            }
        }
        return false;
    }

    /**
     * 首先把一些配置信息读入
     *
     * @param context
     * @return 加载结果
     */
    private boolean loadAppInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info == null) {
                Logger.debug("ntes_analysis", "info is null.");
                return false;
            }
            // A non-empty APPBI_APPKEY is preferred; otherwise APPKEY is used.
            if (info.metaData.containsKey("APPBI_APPKEY") && !TextUtils.isEmpty(info.metaData.get("APPBI_APPKEY").toString())) {
                appKey = info.metaData.get("APPBI_APPKEY").toString();
            } else {
                appKey = info.metaData.get("APPKEY").toString();
            }
            appVersion = info.metaData.get("VERSION").toString();
            // The channel comes from channelOverride when set, else from the "Channel" metadata,
            // else it is "netease".
            if (TextUtils.isEmpty(channelOverride)) {
                Object channelValue = info.metaData.get("Channel");
                channel = channelValue != null ? channelValue.toString() : null;
                if (channel == null) {
                    channel = "netease";
                }
            } else {
                channel = channelOverride;
            }

            // Returning here leaves deviceId, model, OS version and screen size unset for
            // buildHeader.
            TelephonyManager tmp = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tmp == null) {
                Logger.warn("ntes_analysis", "No IMEI.");
                return false;
            }
            deviceModel = Build.MODEL;
            osVersion = Build.VERSION.RELEASE;
            networkType = getNetworkType(context);
            operator = tmp.getSimOperatorName();
            // getDeviceId throws SecurityException without phone-state permission. Setting null
            // sends the code on to the MAC fallback.
            try {
                deviceId = tmp.getDeviceId();
            } catch (SecurityException e) {
                deviceId = null;
            }

            // Tries IMEI, then Wi-Fi MAC, then fallbackDeviceId, and keeps the first value that
            // passes isValidId. If all three fail, the method returns false and deviceId keeps the
            // rejected fallback value.
            if (!isValidId(deviceId)) {
                WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                deviceId = wifiInfo.getMacAddress();
                if (!isValidId(deviceId)) {
                    Logger.warn("ntes_analysis", "No WIFI MAC..");
                    deviceId = fallbackDeviceId;
                    if (!isValidId(deviceId)) {
                        return false;
                    }
                }
            }
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowMgr.getDefaultDisplay().getMetrics(dm);
            // A 1080x1920 display gives "1080*1920".
            screenSize = dm.widthPixels + "*" + dm.heightPixels;
            SharedPreferences shared = getHeaderPreferences(context);
            if (shared == null) {
                Logger.debug("ntes_analysis", "header_preferences == null.");
                return false;
            }
            SharedPreferences.Editor editor = shared.edit();
            // The first channel saved in the header preferences wins on later runs. If "netease"
            // was stored once, a later override "store2" is replaced by "netease".
            String tmpChannel = shared.getString("channel", "");
            if (TextUtils.isEmpty(tmpChannel)) {
                editor.putString("channel", channel);
            } else {
                channel = tmpChannel;
            }
            editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("ntes_analysis", "NameNotFoundException", e);
        }
        return true;
    }

    /**
     * 开始打点
     */
    public void start(Context context) {
        // failCount and beginTime are reset before any task is posted, so records saved by these
        // tasks use the new session id. The worker runs the four tasks in posting order: session
        // start, event cache task, upload task, error cache task.
        AgentManager.getInstance().onStart(context);
        failCount = 0;
        beginTime = System.currentTimeMillis();
        scheduleSessionStart();
        if (collector == null) {
            collector = new NetworkChangeReceiver(this);
            collector.register(appContext);
        }
        instance.scheduleCacheDelete(context, "com_netease_tech_event");
        scheduleSendEvents(context);
        instance.scheduleCacheDelete(context, "com_netease_tech_error");
        started = true;
    }

    /**
     * 结束打点
     */
    public void stop(Context context) {
        // started is cleared and endTime set before the tasks are posted, so a config reply
        // arriving afterwards schedules no refresh and headers built afterwards carry "nd". If
        // unregister throws, the error is ignored and collector keeps its reference.
        AgentManager.getInstance().onStop(context);
        started = false;
        endTime = System.currentTimeMillis();
        scheduleSendErrors(context);
        instance.scheduleCacheDelete(context, "com_netease_tech_event");
        if (collector != null) {
            try {
                collector.unregister(appContext);
                collector = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Posts a ContextUploadTask for the given context to the worker thread.
     */
    public void scheduleSendEvents(Context context) {
        workHandler.post(new ContextUploadTask(this, context));
    }

    /**
     * Posts a ContextStartTask for the given context to the worker thread.
     */
    public void scheduleSendErrors(Context context) {
        workHandler.post(new ContextStartTask(this, context));
    }


    /**
     * Does nothing when no events are queued or the context is null. Otherwise it appends the
     * events to the last cached record if that record's "s" equals deviceId_beginTime, or adds a
     * new record {i: header, s, e}. The whole array is then rewritten. With cached s "X_100" and
     * beginTime 100 the events join that record; after start sets beginTime 200 a new record
     * begins.
     */
    final synchronized void saveEvents(Context context) {
        if (events.size() == 0 || context == null) {
            return;
        }
        try {
            JSONArray jsonArray = readCache(context, "com_netease_tech_event");
            JSONObject header = buildHeader();
            if (header == null) {
                return;
            }
            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }

            JSONObject parent = null;
            String lastSession = null;
            if (jsonArray.length() > 0) {
                // getString throws JSONException when "s" is missing. That lands in the catch
                // below and leaves the events queued.
                parent = (JSONObject) jsonArray.get(jsonArray.length() - 1);
                if (parent != null) {
                    lastSession = parent.getString("s");
                }
            }
            String currentSession = deviceId + "_" + beginTime;
            if (currentSession.equals(lastSession)) {
                JSONArray events = parent.getJSONArray("e");
                if (events == null) {
                    events = new JSONArray();
                    parent.put("e", events);
                }
                // Each event becomes {n, st, et}, with "p" and "d" added only when non-empty.
                for (Iterator<AnalysisConfig> iterator = this.events.iterator(); iterator.hasNext(); ) {
                    AnalysisConfig config = iterator.next();
                    JSONObject single = new JSONObject();
                    single.put("n", config.appCode);
                    single.put("st", config.startTime);
                    single.put("et", config.endTime);
                    if (!TextUtils.isEmpty(config.sessionId)) {
                        single.put("p", config.sessionId);
                    }
                    if (!TextUtils.isEmpty(config.channel)) {
                        single.put("d", config.channel);
                    }
                    events.put(single);
                }
            } else {
                JSONObject current = new JSONObject();
                current.put("i", header);
                current.put("s", deviceId + "_" + beginTime);
                JSONArray events = new JSONArray();

                for (Iterator<AnalysisConfig> iterator = this.events.iterator(); iterator.hasNext(); ) {
                    AnalysisConfig config = iterator.next();
                    JSONObject single = new JSONObject();
                    single.put("n", config.appCode);
                    single.put("st", config.startTime);
                    single.put("et", config.endTime);
                    if (!TextUtils.isEmpty(config.sessionId)) {
                        single.put("p", config.sessionId);
                    }
                    if (!TextUtils.isEmpty(config.channel)) {
                        single.put("d", config.channel);
                    }
                    events.put(single);
                }
                current.put("e", events);
                jsonArray.put(current);
            }
            // The old file is deleted before the new array is written, so the file always holds
            // the whole merged array.
            deleteCache(context, "com_netease_tech_event");
            writeCache(context, jsonArray, "com_netease_tech_event");
            // Outside the branches, events names the field again, so the in-memory queue is
            // emptied after the write call.
            events.clear();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the first counter records and keeps the rest. For 5 records and counter 2, records 2
     * to 4 are kept. If the file holds counter records or fewer, or cannot be read, the file is
     * deleted. The in-memory queue is also cleared when records are kept.
     */
    void dropCachedEvents(Context context, String filename, int counter) {
        JSONArray queue = readCache(context, filename);
        if (queue != null && queue.length() > counter) {
            try {
                JSONArray newQueue = new JSONArray();
                for (int i = 0; i < queue.length() - counter; i++) {
                    newQueue.put(queue.get(i + counter));
                }
                deleteCache(context, filename);
                writeCache(context, newQueue, filename);
                synchronized (this) {
                    events.clear();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            deleteCache(context, filename);
        }
    }

    /**
     * 读取缓存文件
     *
     * @param context
     * @param filename
     * @return
     */
    private JSONArray readCache(Context context, String filename) {
        // Returns null when the library is absent, the file is missing or empty, or any step
        // fails. Callers treat null as an empty array.
        JSONArray jsonArray = null;
        InputStream stream = null;
        if (libraryLoaded) {
            try {
                stream = context.openFileInput(filename);
                StringBuffer sb = new StringBuffer();
                byte[] buffer = new byte[512];
                int length;
                while (true) {
                    length = stream.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    sb.append(new String(buffer, 0, length));
                }
                if (sb.length() == 0) {
                    return jsonArray;
                }
                // Reverses writeCache's steps: MessageCodec.toBytes on the text, then method2 with
                // appKey, then JSON parsing.
                byte[] input = MessageCodec.toBytes(sb.toString());
                String decoded = MobileAnalysis.getInstance().method2(input, appKey);
                jsonArray = new JSONArray(decoded);
            } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                unsatisfiedLinkError.printStackTrace();
            } catch (FileNotFoundException fileNotFoundException) {
                Logger.info("ntes_analysis", "getCachedMessageBody FileNotFoundException");
            } catch (OutOfMemoryError outOfMemoryError) {
                Logger.debug("ntes_analysis", "OutOfMemoryError");
            } catch (JSONException e) {
                Logger.info("ntes_analysis", "Fail to construct json message.");
            } catch (Exception e) {
                Logger.info("ntes_analysis", "getCachedMessageBody Exception");
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        Logger.debug("ntes_analysis", "FileInputStream close IOException");
                    }
                }
            }
        }
        return jsonArray;
    }

    /**
     * 写缓存文件
     *
     * @param context
     * @param body
     * @param filename
     */
    private void writeCache(Context context, JSONArray body, String filename) {
        // Writes nothing when the native library is missing. Errors are caught and not reported to
        // the caller.
        if (libraryLoaded) {
            FileOutputStream stream;
            try {
                stream = context.openFileOutput(filename, Context.MODE_PRIVATE);
                // JSON text, then method1 with appKey, then MessageCodec.toText, then UTF-8 bytes
                // to the private file.
                byte[] out = MobileAnalysis.getInstance().method1(body.toString(), appKey);
                String encoded = MessageCodec.toText(out);
                stream.write(encoded.getBytes("utf-8"));
                stream.close();
            } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
                unsatisfiedLinkError.printStackTrace();
            } catch (FileNotFoundException fileNotFoundException) {
            } catch (IOException oe) {
            } catch (OutOfMemoryError outOfMemoryError) {
            }
        }
    }


    /**
     * 构建公共头信息
     */
    final JSONObject buildHeader() {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("u", deviceId);
            jObj.put("sv", "" + sdkVersion);
            jObj.put("id", appKey);
            jObj.put("v", appVersion);
            jObj.put("c", channel);
            jObj.put("r", screenSize);
            jObj.put("nt", networkType);
            if (!TextUtils.isEmpty(operator)) {
                jObj.put("op", operator);
            }
            jObj.put("bg", "" + beginTime);
            jObj.put("nd", "" + endTime);
            if (!TextUtils.isEmpty(userCode)) {
                jObj.put("uc", userCode);
            }
            jObj.put("m", deviceModel);
            jObj.put("o", osVersion);
            if (!TextUtils.isEmpty(extra)) {
                jObj.put("x", extra);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObj;
    }

    /**
     * 保存crash日志
     *
     * @param ctx
     */
    final void saveCrashReport(Context ctx) {
        if (ctx == null)
            return;

        String crashLog = readLogcatErrors(ctx);
        if (TextUtils.isEmpty(crashLog)) {
            return;
        }
        JSONArray jsonArray = readCache(ctx, "com_netease_tech_error");
        JSONObject jobject = new JSONObject();
        JSONObject header = buildHeader();
        try {
            jobject.put("i", header);
            jobject.put("s", deviceId + "_" + beginTime);
            JSONObject report = new JSONObject();
            report.put("c", crashLog);
            report.put("t", System.currentTimeMillis());
            jobject.put("f", report);

            if (jsonArray == null) {
                jsonArray = new JSONArray();
            }
            jsonArray.put(jobject);
            deleteCache(ctx, "com_netease_tech_error");
            writeCache(ctx, jsonArray, "com_netease_tech_error");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取crash日志
     *
     * @param context
     * @return
     */
    public String readLogcatErrors(Context context) {
        // Dumps logcat's AndroidRuntime error lines, passing -p with the package name, and keeps
        // every line except those with "thread attach failed". Text is returned only if some line
        // contains "exception" in any case and some line contains the package name. "FATAL
        // EXCEPTION: main" plus "at com.example.app.Main.run" qualifies. Any failure returns "".
        String log = "";
        if (context == null)
            return log;
        try {
            boolean hasException = false, hasMyPkgName = false;
            String myPackageName = context.getPackageName();

            List<String> cmds = new ArrayList<String>();
            cmds.add("logcat");
            cmds.add("-d");
            cmds.add("-v");
            cmds.add("raw");
            cmds.add("-s");
            cmds.add("AndroidRuntime:E");
            cmds.add("-p");
            cmds.add(myPackageName);

            Process process = Runtime.getRuntime().exec(cmds.toArray(new String[cmds.size()]));
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            while (line != null) {
                if (line.indexOf("thread attach failed") < 0) {
                    log += line + "\n";
                }
                if (!hasException && line.toLowerCase().indexOf("exception") >= 0) {
                    hasException = true;
                }
                if (!hasMyPkgName && line.indexOf(myPackageName) >= 0) {
                    hasMyPkgName = true;
                }
                line = reader.readLine();
            }
            int logLength = log.length();
            if (logLength > 0 && hasException && hasMyPkgName) {
            } else {
                log = "";
            }
            try {
                // Clears the log buffer whether or not a report was found, so the same lines are
                // not read on the next call.
                Runtime.getRuntime().exec("logcat -c");
            } catch (Exception e) {
                Logger.debug("MobileAgent", "Failed to clear log");
            }
        } catch (Exception e) {
            log = "";
            Logger.debug("MobileAgent", "Failed to catch error log");
        }
        return log;
    }

    /**
     * A null context is ignored.
     */
    final void deleteCache(Context context, String filename) {
        if (context != null) {
            context.deleteFile(filename);
        }
    }


    /**
     * Posts an OfflineReportTask to the worker thread.
     */
    final void scheduleSessionStart() {
        workHandler.post(new OfflineReportTask(this));
    }

    /**
     * Posts a CachedReportTask for the named file, or nothing when the context is null.
     */
    private void scheduleCacheDelete(Context context, String fileName) {
        if (context != null) {
            workHandler.post(new CachedReportTask(this, context, fileName));
        }
    }

    /**
     * A null context counts as connected. As a side effect, networkType becomes the lowercased
     * type name, such as "wifi" or "mobile", which differs from getNetworkType's "WIFI" or subtype
     * form.
     */
    final boolean isNetworkConnected(Context context) {
        if (context == null) {
            return true;
        }

        ConnectivityManager conMgr =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null) {
            return false;
        }

        NetworkInfo activeNet = conMgr.getActiveNetworkInfo();
        if (activeNet == null) {
            return false;
        }
        try {
            networkType = activeNet.getTypeName().toLowerCase();
        } catch (Exception e) {
            // Do nothing
        }
        // Returns true only for a connected mobile or Wi-Fi network. An active network of any
        // other type gives false.
        if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                ) {
            return true;
        }
        if (conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    /**
     * Posts the UTF-8 body with 10-second connect and read timeouts and returns true only for HTTP
     * 200. When cfgType is set, a 200 reply is parsed into configParams and broadcast, and any
     * failure goes to reportFailure.
     */
    boolean postData(String url, String content, boolean cfgType) {
        HttpPost httpPost = new HttpPost(url);
        boolean retVal;
        int httpCode;
        BasicHttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
        HttpConnectionParams.setSoTimeout(httpParams, 10000);
        HttpClient httpClient = new DefaultHttpClient(httpParams);
        NetworkProxyHelper.applyProxy(httpClient, appContext);

        try {
            httpPost.setEntity(new ByteArrayEntity((content.getBytes("UTF-8"))));
            HttpResponse response = httpClient.execute(httpPost);
            httpCode = response.getStatusLine().getStatusCode();
            if (httpCode == 200) {
                Logger.info("ntes_analysis", "Sent message ok");
                if (cfgType) {
                    status = statusSuccess;
                    failCount = 0;
                    Intent intent = new Intent();
                    intent.setAction("com.netease.mobileagent.CONFIG_PARAMS_UPDATE");
                    InputStream inputStream = response.getEntity().getContent();
                    Header header = response.getEntity().getContentEncoding();
                    // The body is unzipped only when the Content-Encoding value contains "gzip".
                    if (header != null && header.getValue() != null
                            && header.getValue().contains("gzip")) {
                        inputStream = new GZIPInputStream(inputStream);
                    }
                    byte[] data = readStream(inputStream);
                    if (data == null) {
                        intent.putExtra("result", false);
                        intent.putExtra("content", "stream to byte[] error");
                        appContext.sendBroadcast(intent);
                    } else {
                        String configStr = new String(data, "utf-8");
                        parseConfigParams(configStr);
                        // Picks the largest positive prefresh, in hours. Records with 0, 3 and 12
                        // give 12, so FlushTask runs after 12*3600000 = 43,200,000 ms. The long
                        // factor makes the product long, so 1000 hours (3,600,000,000 ms) also
                        // fits. No positive value schedules nothing.
                        int maxRefresh = -1;
                        for (CacheRecord record:configParams) {
                            if (record.retryCount > 0) {
                                if (maxRefresh < record.retryCount) {
                                    maxRefresh = record.retryCount;
                                }
                            }
                        }
                        if (maxRefresh > 0 && started) {
                            mainHandler.postDelayed(new FlushTask(this), maxRefresh * 60 * 60 * 1000L);
                        }
                        intent.putExtra("result", true);
                        appContext.sendBroadcast(intent);
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                retVal = true;
            } else {
                Logger.info("ntes_analysis", "Failed to send message.");
                if (cfgType) {
                    reportFailure("httpCode=" + httpCode);
                }
                retVal = false;
            }
        } catch (ClientProtocolException ce) {
            Logger.debug("ntes_analysis", "ClientProtocolException,Failed to send message.");
            if (cfgType) {
                reportFailure(ce.getMessage());
            }
            retVal = false;
        } catch (Exception e) {
            // Any other failure logs the request body.
            Logger.debug("ntes_analysis", content.toString());
            if (cfgType) {
                reportFailure(e.getMessage());
            }
            retVal = false;
        }
        return retVal;
    }

    /**
     * configParams is cleared before parsing. Each element must have "pname", "pvalue" and
     * "prefresh". A bad element stops parsing there, so earlier records stay and later ones are
     * lost. [{"pname":"a","pvalue":"1","prefresh":2}] gives one record with retryCount 2.
     */
    private void parseConfigParams(String jsonStr) {
        configParams.clear();
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                CacheRecord cachedItem = new CacheRecord();
                cachedItem.name = jsonObj.getString("pname");
                cachedItem.value = jsonObj.getString("pvalue");
                cachedItem.retryCount = jsonObj.getInt("prefresh");
                configParams.add(cachedItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts the failure with the message and increments failCount. A ReconnectTask is posted
     * 30 seconds later only if fewer than 2 failures have been counted since the last reset.
     */
    private void reportFailure(String message) {
        status = statusFailure;
        failCount++;
        Intent intent = new Intent();
        intent.setAction("com.netease.mobileagent.CONFIG_PARAMS_UPDATE");
        intent.putExtra("result", false);
        intent.putExtra("content", message);
        if (appContext != null) {
            appContext.sendBroadcast(intent);
        }
        if (failCount < 2) {
            mainHandler.postDelayed(new ReconnectTask(this),30*1000);
        }
    }


    /**
     * Copies the stream in 512-byte chunks. A null stream or an IOException returns null, while an
     * empty stream returns an empty array.
     */
    private byte[] readStream(InputStream inputStream) {
         byte outStream[] = null;
        byte[] buffer = null;
        ByteArrayOutputStream byteStream = null;
        if (inputStream != null) {
            buffer = new byte[512];
            byteStream = new ByteArrayOutputStream();
            int readLen = 0;
            try {
                while ((readLen = inputStream.read(buffer, 0, 512)) > 0) {
                    byteStream.write(buffer, 0, readLen);
                }
            } catch (IOException e) {
                return outStream;
            }
            outStream = byteStream.toByteArray();
        }
        return outStream;
    }

}
