/*
 * Runs before any screen starts and prepares, in order, the shared context holders, preferences,
 * request queue, account service and image loader, then asks ConfigService for config. Last, it
 * starts the plug-in framework and the feedback bundle inside a try, so a failure there is only
 * logged. Whatever happens, feedbackStarted is set and "feedback_service_finished" is broadcast,
 * which lets a screen either check the flag or wait for the broadcast.
 */
package com.netease.ntesci.context;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.common.app.AppContext;
import com.common.app.AppInfo;
import com.common.prefs.PrefsStore;
import com.net.http.BaseRequest;
import com.netease.account.ImService;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.service.ConfigService;
import com.netease.ntesci.util.BundleLauncher;
import com.netease.ntesci.util.FeedbackSetup;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.elteria.apkplug.framework.FrameworkFactory;

/**
 * The application: sets up once what the screens take as ready (context holders, preferences,
 * request queue, account service, image loader) and starts the plug-in framework with the
 * feedback bundle, then tells the splash screen through "feedback_service_finished".
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static BaseApplication instance;

    /** Bugtags reporting; stays off, as no Bugtags key is configured. */
    public boolean bugtagsEnabled = false;
    /** Set once the feedback bundle start has ended, whether or not it succeeded. */
    public boolean feedbackStarted = false;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so code run by the later setup steps can already use getInstance.
        instance = this;
        AppContext.getInstance().setContext(this);
        AppContext.getInstance().getScreenInfo().loadHost(this);
        AppInfo.init(this);
        PrefsStore.getInstance().init(this);
        BaseRequest.initWithContext(this);
        ImService.getInstance().init(this, AppInfo.getProductName(), AppInfo.getVersionName());
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(AppConstants.displayOptions).build());
        ConfigService.getInstance().fetchConfig();
        startFeedback();
    }

    private void startFeedback() {
        try {
            FrameworkFactory.getInstance().start(this);
            // A bundle that does not load returns null, and feedback setup is then skipped without
            // an error.
            if (BundleLauncher.loadBundle("com.common.ntesfeedback", false) != null) {
                FeedbackSetup.configure(this);
            }
        } catch (Exception e) {
            Log.e("BaseApplication", "feedback bundle not started", e);
        } finally {
            feedbackStarted = true;
            sendBroadcast(new Intent("feedback_service_finished"));
        }
    }

    @Override
    public void onTerminate() {
        // Shuts down the plug-in framework and the image loader that onCreate started.
        FrameworkFactory.getInstance().shutdown();
        ImageLoader.getInstance().destroy();
        super.onTerminate();
    }
}
