/*
 * Shows the launch screen and decides when to leave it for the tutorial or home screen. onCreate
 * starts auth registration, posts two delayed runnables and registers a receiver for
 * "feedback_service_finished"; each of these is given this activity. tryShowMain navigates only
 * when the application's feedbackStarted, dataReady and either sessionGot or timeReached are all
 * true. hasShowMain together with synchronized makes the navigation happen at most once.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.login.LoginManager;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.ntesci.util.LogHelper;

/**
 * 启动页
 */
public class SplashActivity extends Activity {
    /**
     * These package-level flags are read by tryShowMain; dataReady is always required, and either
     * sessionGot or timeReached is enough.
     */
    boolean timeReached = false; //是否过了默认的启动页显示时间
    boolean sessionGot = false; //是否获取了session
    private boolean hasShowMain = false;//是否已显示主界面
    boolean dataReady = false;
    private final boolean skipSplash = false;//是否跳过splash

    /**
     * Delays in milliseconds: the runnables fire after 8000 and 2000 ms.
     */
    private final int mainDelay = 8000;//默认显示时间

    private final int adDelay = 2000;

    private final Handler handler = new Handler();

    private SplashReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AppPreferences.getInstance2().setHasShowAnimLife(2);
        AppPreferences.getInstance2().setHasShowAnimCar(2);

        SplashRegisterFailedListener failedListener = new SplashRegisterFailedListener(SplashActivity.this);
        SplashRegisterSuccessListener successListener = new SplashRegisterSuccessListener(SplashActivity.this);
        // Registration is told whether the user is already logged in; its success and failure
        // listeners both hold this activity.
        new LoginManager(SplashActivity.this.getApplicationContext(), SplashActivity.this, successListener, failedListener).registerAuth(AppPreferences.getInstance2().isLogin());

        // skipSplash is a constant false, so both timers are always posted.
        if (!this.skipSplash) {
            this.handler.postDelayed(new SplashTimeoutRunnable(SplashActivity.this), this.mainDelay);
            this.handler.postDelayed(new SplashShortTimeRunnable(SplashActivity.this), this.adDelay);
        }

        receiver = new SplashReceiver(SplashActivity.this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("feedback_service_finished");
        registerReceiver(receiver, filter);
    }

    /**
     * 显示主界面
     */
    final synchronized void tryShowMain() {
        LogHelper.logDebug("splash", "showMainActivity:isSessionGet="
                + this.sessionGot
                + "; isTimeReach="
                + this.timeReached + ";hasShowMain=" + this.hasShowMain);
        // The first call that passes all checks sets hasShowMain and cancels the pending
        // runnables, so later calls do nothing.
        if (!this.hasShowMain) {
            if (BaseApplication.getInstance().feedbackStarted && (this.sessionGot || this.timeReached) && dataReady) {
                this.hasShowMain = true;
                this.handler.removeCallbacksAndMessages(null);
                // The tutorial opens on first install and the home screen otherwise.
                if (AppPreferences.getInstance2().isFirstInstall())
                    IntentNavigator.openTutorial(SplashActivity.this);
                else
                    IntentNavigator.openHome(SplashActivity.this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate is unregistered, and pending runnables are dropped
        // so they cannot run after destroy.
        unregisterReceiver(receiver);
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
