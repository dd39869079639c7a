/*
 * onCreate builds the screen in code, wires the title-bar buttons and a give-up dialog, sets up
 * the web view with the bridge plugins, registers a receiver for back-url broadcasts, and loads
 * the url from the intent. Static flags shared with other classes (isPictureMode, pageLoading,
 * showAlert) steer how the next screen opens and how back behaves. Every static starter funnels
 * into show, which builds the intent directly, or showLoggedIn, which first requests a login
 * ticket.
 */
package com.netease.ntesci.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.netease.account.ImService;
import com.netease.jsbridge.JsBridge;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.plugins.LDCIPController;
import com.netease.ntesci.plugins.LDCIPPay;
import com.netease.ntesci.plugins.LDCIPShare;
import com.netease.ntesci.plugins.LDCIPUtils;

/**
 * The in-app web screen: a title bar (back, title, quick close, optional feedback button) over a
 * web view whose pages reach the app through the ldjsbridge plugins. Pages that need the user's
 * session are opened through a login ticket (the *LoggedIn / *WithLogin starters).
 * Back first asks a page that blocked it, then goes to a page-set back url, then back in history.
 */
public class NTESCIBaseWebViewActivity extends BaseActivity {
    /**
     * Public and not final, so other code can read or replace it.
     */
    public static String TAG = "NTESCIBaseWebViewActivity";

    /** Set by the opener: the next page is a picture, shown zoomable and fitted to the screen. */
    public static boolean isPictureMode = false;
    /** Set by the Discovery list for the page it opens. */
    public static boolean openedFromDiscovery = false;
    /** True from a load's start until a page finishes. */
    public static boolean pageLoading = false;
    /** Set by a page: confirm before leaving for its back url. */
    public static boolean showAlert = false;

    public WebView webView;
    JsBridge jsBridge;
    /**
     * Starts false and is not changed in this class.
     */
    boolean pageStarted = false;
    /**
     * The url given at start; stays null when none was given.
     */
    String lastUrl;
    /**
     * The give-up confirmation that closeSelf shows; built once per screen and dismissed in
     * onDestroy.
     */
    Dialog dialog;
    /**
     * One-shot: reload consumes it and clears it before loading.
     */
    private String backUrl;
    /**
     * When set, back goes only to it, and none of the other back steps run.
     */
    private ResultDispatcher resultDispatcher;
    /**
     * Registered in onCreate and unregistered in onDestroy; the pair must stay balanced.
     */
    private SetBackUrlReceiver backUrlReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setId(R.id.root); // the share plug-in shows its popup over it
        root.setOrientation(LinearLayout.VERTICAL);
        // Inflated against root so its layout params apply, but attached by hand to keep the title
        // bar above the web view.
        View titleBar = getLayoutInflater().inflate(R.layout.layout_webview_actionbar, root, false);
        root.addView(titleBar);
        webView = new WebView(this);
        // Height 0 with weight 1 lets the web view take all the height the title bar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        initViews(intent.getStringExtra("title_text"));
        // The title bar shows unless the starter asked to hide it.
        titleBar.setVisibility(intent.getBooleanExtra("show_title_bar", true) ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_close).setOnClickListener(new CloseClickListener(this));
        View feedback = findViewById(R.id.iv_webview_feedback);
        feedback.setVisibility(intent.getBooleanExtra("show_feedback", false) ? View.VISIBLE : View.GONE);
        feedback.setOnClickListener(new CustomerServiceClickListener(this));

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_pay_giveup);
        dialog.findViewById(R.id.pay_giveup_cancle).setOnClickListener(new DismissClickListener(this));
        dialog.findViewById(R.id.pay_giveup_confirm).setOnClickListener(new DismissAndReloadListener(this));

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The flag is cleared on use, so only this screen gets picture mode and the next one opens
        // normally.
        if (isPictureMode) {
            isPictureMode = false;
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
        webView.setWebViewClient(new WebPageClient(this));
        // The plugin names are the ones pages call through the bridge; renaming one breaks those
        // pages.
        jsBridge = new JsBridge(this, webView);
        jsBridge.addPlugin("LDCIPController", new LDCIPController());
        jsBridge.addPlugin("LDCIPPay", new LDCIPPay());
        jsBridge.addPlugin("LDCIPShare", new LDCIPShare());
        jsBridge.addPlugin("LDCIPUtils", new LDCIPUtils());

        backUrlReceiver = new SetBackUrlReceiver(this);
        IntentFilter filter = new IntentFilter("NTESCIBaseWebViewActivity_setBackUrl");
        // On Android 13 and later the receiver is registered as not exported, so only this app's
        // broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(backUrlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(backUrlReceiver, filter);
        }

        String url = intent.getStringExtra("WebViewLoadUrl");
        // A null or empty url loads nothing and leaves pageLoading untouched.
        if (!TextUtils.isEmpty(url)) {
            lastUrl = url;
            load(url);
        }
    }

    private void load(String url) {
        // Set before loadUrl so the flag is already true when the load begins.
        pageLoading = true;
        webView.loadUrl(url);
    }

    public Context getContext() {
        return this;
    }

    public void setBackUrl(String url) {
        backUrl = url;
    }

    public void setResultDispatcher(ResultDispatcher dispatcher) {
        resultDispatcher = dispatcher;
    }

    /** Goes to the page-set back url (once), or reloads the page when none is set. */
    public void reload() {
        // With no back url this is a plain reload; with one set, e.g. a result page, that page is
        // loaded once and the next reload refreshes it.
        if (TextUtils.isEmpty(backUrl)) {
            webView.reload();
        } else {
            String url = backUrl;
            backUrl = null;
            load(url);
        }
    }

    @Override
    protected void closeSelf() {
        if (resultDispatcher != null) {
            resultDispatcher.notifyCallback(1);
        } else if (!TextUtils.isEmpty(backUrl)) {
            if (showAlert) {
                dialog.show();
            } else {
                reload();
            }
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver goes first so no broadcast reaches a dismantled screen; the dialog is
        // dismissed so its window does not outlive the activity.
        unregisterReceiver(backUrlReceiver);
        dialog.dismiss();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Starting from a non-Activity context, such as the application, needs NEW_TASK or
     * startActivity fails.
     */
    private static void show(Context context, String url, String title, boolean showTitleBar, boolean showFeedback) {
        Intent intent = new Intent(context, NTESCIBaseWebViewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("WebViewLoadUrl", url);
        intent.putExtra("show_title_bar", showTitleBar);
        intent.putExtra("title_text", title);
        intent.putExtra("show_feedback", showFeedback);
        context.startActivity(intent);
    }

    /** Opens the page through a login ticket for the signed-in account. */
    private static void showLoggedIn(Context context, String url, String title, boolean showTitleBar, boolean showFeedback) {
        AppPreferences prefs = AppPreferences.getInstance();
        ImService.getInstance().requestTicket(prefs.getUrsid(), prefs.getUrstoken(),
                new TicketLoginCallback(url, context, showTitleBar, title, showFeedback));
    }

    /**
     * The no-title starters differ only by name: open, start, launch and openUrl open directly,
     * while the logged-in ones below go through a ticket first.
     */
    public static void open(Context context, String url, boolean showTitleBar, boolean showFeedback) {
        show(context, url, null, showTitleBar, showFeedback);
    }

    public static void start(Context context, String url, boolean showTitleBar, boolean showFeedback) {
        show(context, url, null, showTitleBar, showFeedback);
    }

    public static void launch(Context context, String url, boolean showTitleBar, boolean showFeedback) {
        show(context, url, null, showTitleBar, showFeedback);
    }

    public static void openUrl(Context context, String url, boolean showTitleBar, boolean showFeedback) {
        show(context, url, null, showTitleBar, showFeedback);
    }

    public static void openLoggedIn(Context context, String url, boolean showTitleBar, boolean showFeedback) {
        showLoggedIn(context, url, null, showTitleBar, showFeedback);
    }

    public static void openWithLogin(Context context, String url, boolean showTitleBar, boolean showFeedback) {
        showLoggedIn(context, url, null, showTitleBar, showFeedback);
    }

    public static void startLoggedIn(Context context, String url, boolean showTitleBar, boolean showFeedback) {
        showLoggedIn(context, url, null, showTitleBar, showFeedback);
    }

    /**
     * Title starters with no flag open directly, with the title bar on and the feedback button
     * off.
     */
    public static void start(Context context, String url, String title) {
        show(context, url, title, true, false);
    }

    public static void open(Context context, String url, String title) {
        show(context, url, title, true, false);
    }

    public static void openUrl(Context context, String url, String title) {
        show(context, url, title, true, false);
    }

    public static void openWithTitle(Context context, String url, String title) {
        show(context, url, title, true, false);
    }

    public static void startWebViewDefault(Context context, String url, String title) {
        show(context, url, title, true, false);
    }

    /**
     * With a title and a feedback flag the same names go through a login ticket, so start(context,
     * url, title, true) needs a session while start(context, url, true, true) does not.
     */
    public static void start(Context context, String url, String title, boolean showFeedback) {
        showLoggedIn(context, url, title, true, showFeedback);
    }

    public static void open(Context context, String url, String title, boolean showFeedback) {
        showLoggedIn(context, url, title, true, showFeedback);
    }

    public static void openUrlWithFlag(Context context, String url, String title, boolean showFeedback) {
        showLoggedIn(context, url, title, true, showFeedback);
    }

    public static void startWebView(Context context, String url, String title, boolean showFeedback) {
        showLoggedIn(context, url, title, true, showFeedback);
    }
}
