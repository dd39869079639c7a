/*
 * Robolectric tests of the account flows: logging in by account and password or through WeChat,
 * the hidden QQ entry, register and reset-password pages, nickname rules, the Mine tab summary,
 * avatar and nickname changes, the delivery address and logging out. The helpers stack: mine()
 * starts a later run on the Mine tab, loginScreen opens the login screen from it, typeAndLogin
 * submits one attempt, and backTo hands the login's outgoing intent to the running MainActivity;
 * loggedIn chains all four with the demo credentials. Each test checks both what the screens show
 * and the user maps in StubServer's data that the app's requests change.
 */
package com.netease.ntesci.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.netease.ntesci.AppTest;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.view.CustomSettingItem;
import com.netease.ntesci.wheelview.WheelView;
import com.netease.ntesci.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Jobs J5-J13: log in (account, QQ, WeChat), register, reset password, Mine summary, profile, address, log out. */
public class AccountJobsTest extends AppTest {
    /**
     * Scans the "users" list in StubServer's data for the map whose "account" equals the argument,
     * and returns null if none does. The map returned is the list's own element, not a copy, so a
     * test that holds it sees later changes made through the app (j11 fetches it before the upload
     * and then waits on its "avatar").
     */
    static Map<String, Object> user(String account) throws Exception {
        for (Map<String, Object> u : (List<Map<String, Object>>) StubServer.start().data.get("users"))
            if (account.equals(u.get("account"))) return u;
        return null;
    }

    /** A later run of the app (tutorial seen), on the Mine tab. */
    static MainActivity mine() {
        // Must come before start() so the app opens as a later run rather than showing the
        // first-run tutorial.
        AppPreferences.getInstance2().markInstallDone();
        MainActivity main = (MainActivity) start();
        main.findViewById(R.id.tab_mine).performClick();
        // The tab click does not by itself leave the fragment created and shown, so the test polls
        // for mineFragment to be non-null and visible.
        waitFor(() -> main.mineFragment != null && main.mineFragment.isVisible());
        return main;
    }

    static LoginActivity loginScreen(MainActivity main) {
        // While logged out, the name row leads to the login screen; the cast throws
        // ClassCastException if the tap started anything else.
        main.findViewById(R.id.tv_name).performClick();
        return (LoginActivity) follow(main);
    }

    /** singleTask MainActivity: the intent comes back to the running one. */
    static void backTo(MainActivity main, Activity from) {
        main.onNewIntent(shadowOf(from).getNextStartedActivity());
        // The wait ends only once the name row no longer shows the logged-out label, that is, once
        // the Mine tab has redrawn for the logged-in user.
        waitFor(() -> main.mineFragment != null && main.mineFragment.isVisible() && !"点击登录".contentEquals(text(main, R.id.tv_name).getText()));
    }

    static String typeAndLogin(LoginActivity login, String name, String password) {
        // Clears old toasts so that one left from an earlier attempt is not read as this attempt's
        // result.
        ShadowToast.reset();
        login.accountInput.setText(name);
        login.passwordInput.setText(password);
        login.findViewById(R.id.activity_login_button).performClick();
        // An attempt ends either with a toast (refused) or with a started screen (accepted); the
        // return is null in the second case, which j5 asserts for the right password.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || next(login) != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs in as "demo" with "123456" and returns to the Mine tab, for tests that start from a
     * logged-in user.
     */
    static MainActivity loggedIn() {
        MainActivity main = mine();
        LoginActivity login = loginScreen(main);
        typeAndLogin(login, "demo", "123456");
        backTo(main, login);
        return main;
    }

    static TextView text(Activity a, int id) { return (TextView) a.findViewById(id); }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null; the
     * register and reset screens are searched from their decor view.
     */
    static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void j5AccountLogin() throws Exception {
        // Logged out, the name row carries the login prompt.
        MainActivity main = mine();
        assertEquals("点击登录", text(main, R.id.tv_name).getText().toString());
        LoginActivity login = loginScreen(main);
        // A wrong password gives the error toast and leaves the login flag false; the same screen
        // then takes the right password.
        assertEquals("账号或密码错误", typeAndLogin(login, "demo", "wrong"));
        assertFalse(AppPreferences.getInstance2().isLogin());
        assertNull(typeAndLogin(login, "demo", "123456"));
        assertTrue(AppPreferences.getInstance2().isLogin());
        assertEquals(user("demo@mail.example").get("userId"), LoginInfo.getInstance().getUserid());
        backTo(main, login);
        waitFor(() -> "测试车主".contentEquals(text(main, R.id.tv_name).getText()));
    }

    @Test
    public void j6QqAbsent() {
        LoginActivity login = loginScreen(mine());
        // The QQ entry is hidden entirely (GONE, not just disabled).
        assertEquals(View.GONE, login.findViewById(R.id.activity_login_exchange_accounts).getVisibility());
    }

    @Test
    public void j7WeChatLogin() throws Exception {
        // Registering a package named com.tencent.mm with the shadow package manager makes WeChat
        // look installed, which the WeChat button needs before it sends anything.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        MainActivity main = mine();
        LoginActivity login = loginScreen(main);
        login.findViewById(R.id.activity_login_exchange_sms).performClick();
        // The auth request leaves as an activity intent aimed at WeChat's package, asking for the
        // snsapi_userinfo scope.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", sent.getExtras().getString("_wxapi_sendauth_req_scope"));
        // The answer WeChat would return: an auth code and the state string the request carried.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code-1";
        resp.state = "netease_wx_login";
        fromWeChat(login, resp);
        // Turning the code into a login is asynchronous, so the test waits for the login flag
        // before checking the WeChat user's nickname and id.
        waitFor(() -> AppPreferences.getInstance2().isLogin());
        assertEquals("微信车主", AppPreferences.getInstance2().getUsername());
        assertEquals(user("oWX000000000001@wx.mail.example").get("userId"), LoginInfo.getInstance().getUserid());
    }

    /** WeChat answers the app as its SDK channel does, with the response given. */
    static WXEntryActivity fromWeChat(Activity app, BaseResp resp) {
        // The response is packed into the bundle as the SDK does, then sent through MMessageActV2
        // from a context that reports WeChat's package name, so the app sees WeChat as the sender.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(new ContextWrapper(app) { public String getPackageName() { return "com.tencent.mm"; } }, args);
        // The intent that send() started is taken from the application's shadow and used to build
        // WXEntryActivity, which is returned so callers can check whether it finished.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    @Test
    public void weChatRefusedOrCancelled() {
        LoginActivity login = loginScreen(mine());
        // For a denial and a cancel the entry screen finishes at once, without waiting on any
        // request.
        for (int code : new int[] {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = code;
            assertTrue(fromWeChat(login, resp).isFinishing());
        }
        SendAuth.Resp unknownCode = new SendAuth.Resp(); // WeChat's OAuth refuses to trade it for a token
        unknownCode.code = "wx-auth-code-unknown";
        WXEntryActivity wx = fromWeChat(login, unknownCode);
        // The code exchange is asynchronous, so the test waits for the screen to finish before
        // checking that neither the login flag nor the third-party login flag was set.
        waitFor(wx::isFinishing);
        assertFalse(AppPreferences.getInstance2().isLogin());
        assertFalse(AppPreferences.getInstance2().isThirdLogin());
    }

    @Test
    public void nicknameRules() {
        NicknameChangeActivity nick = Robolectric.buildActivity(NicknameChangeActivity.class, new Intent().putExtra("nickname", "测试车主")).setup().get();
        // Each pair is an input and the dialog text it must produce: nine Chinese characters
        // already break the 16 limit while seventeen letters are needed, so the count weighs
        // Chinese characters more than one each; the "@" in car@home breaks the character rule.
        String[][] cases = {{"一二三四五六七八九", "昵称不能超过16个字"}, {"abcdefghijklmnopq", "昵称不能超过16个字"}, {"car@home", "昵称由中文、字母或数字组成"}};
        for (String[] c : cases) {
            ((TextView) nick.findViewById(R.id.nickname)).setText(c[0]);
            nick.findViewById(R.id.subtitleView).performClick();
            assertEquals(c[1], ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tip_textview)).getText().toString());
        }
        // No refused nickname closes the screen.
        assertFalse(nick.isFinishing());
    }

    @Test
    public void j8j9RegisterAndResetPages() {
        LoginActivity login = loginScreen(mine());
        login.findViewById(R.id.activity_login_register).performClick();
        Activity reg = follow(login);
        // Both pages open from the same login screen; the register page is matched by path and
        // product parameter, the reset page by its whole URL.
        assertTrue(shadowOf(web(reg.getWindow().getDecorView())).getLastLoadedUrl().contains("/reg/mobile/mobileRegister.do?product=baoxian"));
        login.findViewById(R.id.activity_login_forget_password).performClick();
        Activity reset = follow(login);
        assertEquals("https://account.example/reg/reg_mob2_retake_pw.jsp", shadowOf(web(reset.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void j10MineSummary() throws Exception {
        MainActivity main = loggedIn();
        Map<String, Object> u = user("demo@mail.example");
        CustomSettingItem coupon = (CustomSettingItem) main.findViewById(R.id.mctv_coupon);
        View dot = main.findViewById(R.id.mctv_message).findViewById(R.id.reddot);
        // The coupon count, name, message badge and red dot arrive asynchronously, so all four are
        // awaited together before the count is compared.
        waitFor(() -> !coupon.getSubText().isEmpty() && "测试车主".contentEquals(text(main, R.id.tv_name).getText())
                && main.findViewById(R.id.icon_title_badge_id).getVisibility() == View.VISIBLE && dot.getVisibility() == View.VISIBLE);
        // Counts the user's coupons whose state reads "0"; String.valueOf makes a number 0 and a
        // string "0" match alike, so states 0, 1 and 0 give the text "2张".
        long coupons = ((List<Map<String, Object>>) u.get("coupons")).stream().filter(c -> "0".equals(String.valueOf(c.get("state")))).count();
        assertEquals(coupons + "张", coupon.getSubText());
    }

    @Test
    public void j13Logout() {
        MainActivity main = loggedIn();
        String uid = LoginInfo.getInstance().getUserid();
        // While logged in, the name row opens the settings screen instead of the login screen.
        main.findViewById(R.id.tv_name).performClick();
        SettingActivity setting = (SettingActivity) follow(main);
        setting.findViewById(R.id.btn_manual_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertFalse(AppPreferences.getInstance2().isLogin());
        // Logging out leaves the URS token as an empty string rather than null.
        assertEquals("", AppPreferences.getInstance2().getUrstoken());
        // Started services are drained one by one until one carries the push-center action
        // "unregister"; other services may start first, and running out leaves push null, which
        // the next line fails on.
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (push != null && !"unregister".equals(push.getStringExtra("com.netease.tech.pushcenter.action"))) push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(push);
        // MainActivity is singleTask, so the settings screen's outgoing intent is delivered to the
        // running instance.
        main.onNewIntent(shadowOf(setting).getNextStartedActivity());
        // After logout LoginInfo must hold a user id again, and a different one from the logged-in
        // user's.
        waitFor(() -> main.mineFragment != null && main.mineFragment.isVisible() && LoginInfo.getInstance().getUserid() != null && !uid.equals(LoginInfo.getInstance().getUserid()));
        assertEquals("点击登录", text(main, R.id.tv_name).getText().toString());
    }

    static SettingActivity setting(MainActivity main) {
        main.findViewById(R.id.tv_name).performClick();
        return (SettingActivity) follow(main);
    }

    @Test
    public void j11AvatarAndNickname() throws Exception {
        // A logged-in user's settings screen, reached through the name row.
        SettingActivity setting = setting(loggedIn());
        Map<String, Object> u = user("demo@mail.example");
        setting.findViewById(R.id.avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        // the picture picked from the phone's gallery in the album
        File photo = new File(setting.getCacheDir(), "photo.png");
        // A 600 by 400 bitmap of one colour, saved as PNG in the cache directory, serves as the
        // gallery photo.
        Bitmap bmp = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream o = new FileOutputStream(photo)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, o); }
        pickPhoto(setting, photo.getPath());
        ClipImageActivity clip = (ClipImageActivity) follow(setting);
        clip.findViewById(R.id.choose_image).performClick();
        // The crop screen's result goes back to settings; the upload is done once the server
        // user's avatar path contains /upload/.
        answer(setting, clip);
        waitFor(() -> String.valueOf(u.get("avatar")).contains("/upload/"));

        setting.findViewById(R.id.ci_nickname).performClick();
        NicknameChangeActivity nick = (NicknameChangeActivity) follow(setting);
        ((TextView) nick.findViewById(R.id.nickname)).setText("");
        nick.findViewById(R.id.subtitleView).performClick();
        // An empty nickname is refused with a dialog before any request.
        assertEquals("昵称不能为空", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tip_textview)).getText().toString());
        ((TextView) nick.findViewById(R.id.nickname)).setText("新车主");
        nick.findViewById(R.id.subtitleView).performClick();
        // A valid nickname is sent, the server map takes it, and the screen closes; its result
        // then goes back to settings, whose nickname row must show it.
        waitFor(nick::isFinishing);
        assertEquals("新车主", u.get("nickname"));
        answer(setting, nick);
        assertEquals("新车主", ((CustomSettingItem) setting.findViewById(R.id.ci_nickname)).getSubText());
    }

    @Test
    public void j12DeliveryAddress() throws Exception {
        SettingActivity setting = setting(loggedIn());
        setting.findViewById(R.id.deliver).performClick();
        DeliveryActivity d = (DeliveryActivity) follow(setting);
        // the picker opens once the region table is read (a tap before that says it failed to load)
        waitFor(() -> { d.findViewById(R.id.linearLayout_cityLayout_ext).performClick(); return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.province) != null; });
        // The dialog that finally held the province wheel is the region picker used below.
        android.app.Dialog region = ShadowDialog.getLatestDialog();
        WheelView province = (WheelView) region.findViewById(R.id.province);
        WheelView city = (WheelView) region.findViewById(R.id.city);
        java.util.Set<String> cities = new java.util.HashSet<>();
        for (int i = 0; i < city.getViewAdapter().getItemCount(); i++)
            cities.add(((TextView) city.getViewAdapter().getItemView(i, null, region.findViewById(android.R.id.content))).getText().toString());
        assertEquals(city.getViewAdapter().getItemCount(), cities.size()); // the stored city's province lists each city once
        // Setting the wheel's item does not fire the scroll listener, so the test calls
        // onScrollingFinished itself for each wheel it turns.
        province.setCurrentItem(1);
        d.onScrollingFinished(province); // the user's scroll to the second province ends
        WheelView area = (WheelView) region.findViewById(R.id.area);
        waitFor(() -> province.getHeight() > 0); // the dialog is laid out
        assertTrue(area.getHeight() > 0); // the three wheels stand side by side
        area.setCurrentItem(1);
        d.onScrollingFinished(area);
        region.findViewById(R.id.dialog_city_confirm).performClick();
        TextView name = (TextView) d.findViewById(R.id.editText_nameInput);
        // An empty consignee name is refused with an error dialog before saving.
        name.setText("");
        d.findViewById(R.id.subtitleView).performClick();
        assertEquals("请填写收货人姓名", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_error_message)).getText().toString());
        name.setText("李四");
        ((TextView) d.findViewById(R.id.editText_mobileInput)).setText("13900000002");
        ((TextView) d.findViewById(R.id.editText_addressInput)).setText("人民路一百号三楼");
        // Picking the second province and the second area gives this region text, which the server
        // stores as codes 310000 and 310115.
        assertEquals("上海市 上海市 浦东新区", ((TextView) d.findViewById(R.id.textView_regionText)).getText().toString());
        d.findViewById(R.id.subtitleView).performClick();
        // Saving asks for confirmation; the right-hand button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirmRight).performClick();
        waitFor(d::isFinishing);
        Map<String, Object> dl = (Map<String, Object>) user("demo@mail.example").get("deliver");
        assertEquals("李四", dl.get("name"));
        assertEquals("310000", dl.get("province"));
        assertEquals("310115", dl.get("area"));
        answer(setting, d);
        // Back on settings, the address line joins the region and the street with spaces.
        assertEquals("上海市 上海市 浦东新区 人民路一百号三楼", ((TextView) setting.findViewById(R.id.deliver_address)).getText().toString());
    }
}
