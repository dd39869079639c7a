/*
 * Drives the user's profile tab. It shows login state, avatar and name, routes taps on its entries
 * to other screens or to login, and on each resume requests user info and the coupon count, plus
 * the message count when logged in. Listeners write results back through the package-visible
 * couponItem, messageItem, messageCount and userInfo fields and call hideProgress. One
 * ProgressDialog serves the user-info and coupon requests, and stored task IDs stop a second
 * request of a kind while one is running.
 */
package com.netease.ntesci.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.activity.CouponActivity;
import com.netease.ntesci.activity.HelpActivity;
import com.netease.ntesci.activity.LoginActivity;
import com.netease.ntesci.activity.MainActivity;
import com.netease.ntesci.activity.MessageActivity;
import com.netease.ntesci.activity.MoreActivity;
import com.netease.ntesci.activity.MyCarActivity;
import com.netease.ntesci.activity.MyOrderActivity;
import com.netease.ntesci.activity.SettingActivity;
import com.netease.ntesci.app.BaseFragment;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.UserInfo;
import com.netease.ntesci.service.CouponNumService;
import com.netease.ntesci.service.MessageCountService;
import com.netease.ntesci.service.UserInfoService;
import com.netease.ntesci.util.BundleLauncher;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.CircleImageView;
import com.netease.ntesci.view.CustomSettingItem;
import com.netease.tech.analysis.MobileAnalysis;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private TextView carView;
    private TextView orderView;
    private CircleImageView avatarView;
    private TextView nameView;
    private TextView serviceView;
    /**
     * Application context set in onCreateView. It supplies colours here and in
     * CouponCountListener, and is the context for the login intent.
     */
    Context context;
    CustomSettingItem couponItem;
    CustomSettingItem messageItem;
    private CustomSettingItem moreItem;
    private CustomSettingItem helpItem;
    private View rootView;

    /**
     * Last unread count stored by MessageCountListener.
     */
    int messageCount;
    private final int gravity = Gravity.CENTER;

    private ProgressDialog progressDialog;

    /**
     * Replaced by an empty UserInfo on each refreshUserInfo. UserInfoLoadListener then swaps in
     * the fetched one, or UserInfoRefreshListener fills only its deliver value. It is passed to
     * the settings screen.
     */
    UserInfo userInfo;

    /**
     * ID of the last user-info request, 0 before the first fetch. It is checked with isTaskRunning
     * so requests do not overlap.
     */
    private long userInfoTaskId;

    private long couponTaskId;

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // initViews must run before bindListeners and updateLoginState, since both use the views
        // it looks up.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        context = getActivity().getApplication().getApplicationContext();
        initViews();
        bindListeners();
        updateLoginState();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The message count is fetched only when logged in. User info and coupons are requested on
        // every resume with the stored user ID.
        if (AppPreferences.getInstance2().isLogin()) {
            MessageCountService.getInstance().fetchMessageCount(LoginInfo.getInstance().getUserid(), 1, new MessageCountListener(this));
        }
        refreshUserInfo();
        refreshCoupons();
    }

    private void initViews() {
        carView = (TextView) rootView.findViewById(R.id.tv_my_car);
        orderView = (TextView) rootView.findViewById(R.id.tv_my_order);
        avatarView = (CircleImageView) rootView.findViewById(R.id.iv_head);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        helpItem = (CustomSettingItem) rootView.findViewById(R.id.mctv_help);
        messageItem = (CustomSettingItem) rootView.findViewById(R.id.mctv_message);
        couponItem = (CustomSettingItem) rootView.findViewById(R.id.mctv_coupon);
        moreItem = (CustomSettingItem) rootView.findViewById(R.id.mctv_more);
        serviceView = (TextView) rootView.findViewById(R.id.tv_customer_service);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);

        // couponItem's text size is not set here; refreshCoupons and CouponCountListener set it to
        // 15.
        messageItem.setTextSize(17);
        moreItem.setTextSize(17);
        helpItem.setTextSize(17);
    }

    private void bindListeners() {
        carView.setOnClickListener(this);
        orderView.setOnClickListener(this);
        couponItem.setOnClickListener(this);
        messageItem.setOnClickListener(this);
        helpItem.setOnClickListener(this);
        moreItem.setOnClickListener(this);
        serviceView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    /**
     * Logged out, it shows the placeholder avatar and a login prompt. Logged in, it loads the
     * stored header URL, or the placeholder when that URL is empty. getHeaderUrl must not return
     * null, since equals is called on it.
     */
    private void updateLoginState() {
        String headurl = AppPreferences.getInstance2().getHeaderUrl();
        if (!AppPreferences.getInstance2().isLogin()){
            avatarView.setBackgroundResource(R.drawable.ic_unlogin_header);
            nameView.setText(getResources().getString(R.string.goto_login));
        } else {
            if (headurl.equals("")){
                avatarView.setBackgroundResource(R.drawable.ic_unlogin_header);
            } else {
                final DisplayImageOptions opt = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                // Both image caches are cleared first, so the avatar is fetched again rather than
                // taken from a copy cached under the same URL.
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                ImageLoader.getInstance().displayImage(headurl,avatarView,opt);
            }
            nameView.setText(StringUtils.formatUsername(AppPreferences.getInstance2().getUsername()));
        }
    }

    @Override
    public void onClick(final View v) {
        // Avatar, name, car, orders, coupons and messages require login and otherwise go to
        // gotoLogin. Help checks the network first, while more and customer service open without
        // login.
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.tv_name:
                if (AppPreferences.getInstance2().isLogin()) {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes whatever userInfo holds at that moment, which may still be the empty
                    // object if no fetch has finished.
                    bundle.putSerializable("user_info",userInfo);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.tv_my_car:
                if (AppPreferences.getInstance2().isLogin()) {
                    MobileAnalysis.getInstance().post("My_MyVehicle_Clicked",null);
                    Intent intent = new Intent(getActivity(), MyCarActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.tv_my_order:
                if (AppPreferences.getInstance2().isLogin()) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.mctv_coupon:
                if (AppPreferences.getInstance2().isLogin()) {
                    Intent intent = new Intent(getActivity(), CouponActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.mctv_message:
                if (AppPreferences.getInstance2().isLogin()) {
                    // Opening messages clears the red dot and the badge at once; the next resume
                    // fetches the count again.
                    messageItem.setReddot(false);
                    MainActivity.setBadgeVisible(false);
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    gotoLogin();
                }
                break;
            case R.id.mctv_help:
                if (!StringUtils.isNetworkAvailable(BaseApplication.getInstance())){
                    Toast.makeText(BaseApplication.getInstance(),BaseApplication.getInstance().getResources().getString(R.string.network_not_available),Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), HelpActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.mctv_more:
                Intent intent5 = new Intent(getActivity(), MoreActivity.class);
                getActivity().startActivity(intent5);
                break;
            case R.id.tv_customer_service:
                MobileAnalysis.getInstance().post("My_CustomerService_Clicked",null);
                Bundle  bundle =new Bundle();
                bundle.putBoolean("data_show_faq",true);
                // The feedback bundle is loaded with the FAQ flag set, and a null result is
                // treated as failure and shown as a toast.
                Object result = BundleLauncher.loadBundleWithArgs("com.common.ntesfeedback",true, bundle);
                if (result == null){
                    Toast.makeText(getActivity(), getActivity().getString(R.string.open_failed), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The intent is built on the application context, so FLAG_ACTIVITY_NEW_TASK is added.
     * LoginInfo's upload flag is set before the start.
     */
    private void gotoLogin() {
            LogHelper.logError("minefragment", "toLoginActivity");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LoginInfo.getInstance().setUpload(true);
            getActivity().startActivity(intent);
    }

    /**
     * userInfo is replaced with an empty object before the running-task check, so it is reset even
     * when no new request is made.
     */
    public void refreshUserInfo() {
        final String userid = LoginInfo.getInstance().getUserid();
        userInfo = new UserInfo();
        if (!UserInfoService.getInstance().isTaskRunning(userInfoTaskId)) {
            // Third-party logins show the stored name and an uncached avatar at once, then fetch
            // through UserInfoRefreshListener, which only copies the deliver value. Other logins
            // use UserInfoLoadListener, which replaces userInfo and redraws name and avatar.
            if (AppPreferences.getInstance2().isThirdLogin()) {
                String nickName = AppPreferences.getInstance2().getUsername();
                if (!StringUtils.isEmpty((CharSequence) nickName)) {
                    nameView.setText(AppPreferences.getInstance2().getUsername());
                }
                String headerUrl = AppPreferences.getInstance2().getHeaderUrl();
                if (!StringUtils.isEmpty((CharSequence) headerUrl)) {
                    DisplayImageOptions opt = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).build();
                    ImageLoader.getInstance().displayImage(AppPreferences.getInstance2().getHeaderUrl(), avatarView, opt);
                }
                showProgress(getActivity().getApplicationContext().getResources().getString(R.string.tip_loading));
                userInfoTaskId = UserInfoService.getInstance().fetchUserInfo(userid, new UserInfoRefreshListener(this));
            } else {
                showProgress(getActivity().getApplicationContext().getResources().getString(R.string.tip_loading));
                userInfoTaskId = UserInfoService.getInstance().fetchUserInfo(userid, new UserInfoLoadListener(this));
            }
        }
    }

    /**
     * The sub-text is cleared and styled first, so a failed or non-100 response leaves it blank.
     * Success restyles it the same way.
     */
    private void refreshCoupons() {
        couponItem.setSubText("");
        couponItem.setSubTextColor(context.getResources().getColor(R.color.orange));
        couponItem.setTextSize(15);
        if (!CouponNumService.getInstance().isTaskRunning(couponTaskId)) {
            showProgress(getActivity().getApplicationContext().getResources().getString(R.string.tip_loading));
            couponTaskId = CouponNumService.getInstance().fetchCouponCount(LoginInfo.getInstance().getUserid(), new CouponCountListener(this));
        }
    }

    /**
     * A non-empty nickname wins. Otherwise a logged-in user gets the formatted stored username,
     * and the avatar loads with default options only when non-null.
     */
    void showUserInfo(UserInfo userInfo) {
        if (!StringUtils.isEmpty((CharSequence) userInfo.getNickname())) {
            nameView.setText(userInfo.getNickname());
        } else {
            if (AppPreferences.getInstance2().isLogin()) {
                nameView.setText(StringUtils.formatUsername(AppPreferences.getInstance2().getUsername()));
            }
        }

        if (userInfo.getAvatar() != null)
            ImageLoader.getInstance().displayImage(userInfo.getAvatar(), avatarView);
    }

    /**
     * Creates one dialog lazily and reuses it; if it is already showing, the call returns and
     * keeps the old message. Because user-info and coupon requests share it, the first listener to
     * call hideProgress dismisses it for both.
     */
    public void showProgress(String content) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        } else {
            if (progressDialog.isShowing()) {
                return;
            }
        }
        progressDialog.setMessage(content);
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is not showing.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
