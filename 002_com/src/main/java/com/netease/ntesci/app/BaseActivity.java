/*
 * Base for the app's screens: it hides the support action bar, reports lifecycle stages to the
 * analytics service under the activity's simple class name, and forwards resume, pause and touch
 * events to Bugtags when the application enables it. It also offers shared title-bar, toast and
 * progress helpers. initViews must run after a layout with the title-bar ids is set, because the
 * title, subtitle and icon helpers use the fields it fills; closeSelf is the exit that both back
 * paths use.
 */
package com.netease.ntesci.app;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bugtags.library.Bugtags;
import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.util.LogHelper;
import com.netease.tech.analysis.MobileAnalysis;

public abstract class BaseActivity extends ActionBarActivity{
    protected ViewGroup containerView;
    protected ImageView backButton;
    protected TextView titleView;
    public TextView subtitleView;
    protected ImageView rightIconView;
    protected ProgressDialog progressDialog;
    protected String activityName;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();

        // Splitting the full class name on dots keeps the last segment, e.g.
        // com.netease.ntesci.app.HomeActivity gives HomeActivity; the escape is needed because a
        // bare dot in the regex matches any character.
        String[] nameSeries = this.getClass().getName().split("\\.");
        activityName = nameSeries[nameSeries.length-1];
        LogHelper.logError("AnalysisClass in BaseActivity", "classname=" + activityName);

        // Posts the page-load event; pr, pp and pd follow at resume, stop and destroy under the
        // same name.
        MobileAnalysis.getInstance().post("pl", nameSeries[nameSeries.length-1]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobileAnalysis.getInstance().post("pr", activityName);

       // Refills the in-memory user id from saved preferences when it is empty, so a resumed
       // screen still carries the stored id.
       if(TextUtils.isEmpty(LoginInfo.getInstance().getUserid())){
            LoginInfo.getInstance().setUserid(AppPreferences.getInstance2().getUserId());
        }
        
        if (BaseApplication.getInstance().bugtagsEnabled) {
            Bugtags.onResume(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (BaseApplication.getInstance().bugtagsEnabled) {
            Bugtags.onPause(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Bugtags sees each touch before normal dispatch, and the event is delivered either way.
        if (BaseApplication.getInstance().bugtagsEnabled) {
            Bugtags.onDispatchTouchEvent(this, ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    
    
    @Override
    protected void onStop() {
        super.onStop();
        MobileAnalysis.getInstance().post("pp", activityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobileAnalysis.getInstance().post("pd", activityName);
    }

    /**
     * The content view must contain contentView, backButton, titleView, subtitleView and
     * rightIcon; a missing titleView or backButton throws here.
     */
    protected void initViews(String title) {
        containerView = (ViewGroup) findViewById(R.id.contentView);
        backButton = (ImageView) findViewById(R.id.backButton);
        titleView = (TextView) findViewById(R.id.titleView);
        titleView.setText(title);
        subtitleView = (TextView) findViewById(R.id.subtitleView);
        rightIconView = (ImageView) findViewById(R.id.rightIcon);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Both the back key and the title-bar back button end here, so overriding this changes both.
     */
    protected void closeSelf() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        closeSelf();
    }

    protected void setTitleText(String title) {
        // Looks the view up lazily so the title can be set even if initViews was not called.
        if (titleView == null) titleView = (TextView) findViewById(R.id.titleView);
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitleText(this.getResources().getString(titleId));
    }

    protected void showSubtitle(String text) {
        if (subtitleView == null) {
            subtitleView = (TextView) findViewById(R.id.subtitleView);
        }
        subtitleView.setVisibility(View.VISIBLE);
        subtitleView.setText(text);
    }

    protected void showRightIcon(Drawable icon) {
        // Unlike the title and subtitle helpers this has no lazy lookup, so initViews must have
        // run first.
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setImageDrawable(icon);
    }

    public void showToastRes(int id) {
        Toast.makeText(this, getString(id), Toast.LENGTH_SHORT).show();
    }

    public void showToastMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showIconToast(int iconId, String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        // Relies on the default toast view being a LinearLayout; the icon goes in at index 0 so it
        // sits above the text, with 10 dp below it, and the toast is centred.
        LinearLayout toastView = (LinearLayout) toast.getView();
        toastView.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(iconId);
        imageView.setPadding(0, 0, 0, StringUtils.dpToPx(this, 10.0F));
        toastView.addView(imageView, 0);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showSuccessToast(String text) {
        showIconToast(R.drawable.toast_success, text);
    }

    public void showSuccessToastRes(int id) {
        showIconToast(R.drawable.toast_success, getString(id));
    }

    public void showErrorToast(String text) {
        showIconToast(R.drawable.toast_error, text);
    }

    public void showErrorToastRes(int id) {
        showIconToast(R.drawable.toast_error, getString(id));
    }

    public void showProgress(String msg) {
        // One dialog is created on first use and reused, so later calls only change the message;
        // touches outside it do not dismiss it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if showProgress was never called or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
