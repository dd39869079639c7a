/*
 * Tests the Mine tab, the More screen and discovery through the app's real screens, from the
 * launcher onwards. home passes the first-run tutorial, mineLoggedIn opens an entry that needs a
 * login and logs in through the login screen, and more opens the More screen. userData reads and
 * finds entries in the stub server's first user record. Several tests change that record to force
 * a case and put it back in a finally block so that later tests see the original data.
 */
package com.netease.ntesci.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.ntesci.AppTest;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.update.DownloadService;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Jobs J23–J25, J32–J35: coupons, messages, discovery, feedback, share, updates, about and help. */
public class MoreJobsTest extends AppTest {

    /** The URS login first tries https, then http: longer than one waitFor. */
    static void waitLong(java.util.function.BooleanSupplier c) {
        // A timed-out waitFor throws AssertionError. The first two are swallowed and the third,
        // when i is 2, is thrown, so the wait lasts up to three waitFor periods.
        for (int i = 0; ; i++) try { waitFor(c); return; } catch (AssertionError e) { if (i == 2) throw e; }
    }

    /** Whether the dialog was opened on the given screen (Home checks for updates too). */
    static boolean of(android.app.Dialog d, Activity a) {
        // A dialog usually holds a theme wrapper around its activity, so the code unwraps base
        // contexts until it reaches the activity or a context that is not a wrapper.
        android.content.Context c = d.getContext();
        while (c != a && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c == a;
    }

    /**
     * Clicks and replies post work to the main looper, and draining it runs that work now.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /** From the launcher through the first-run tutorial to MainActivity. */
    public static Activity home() {
        Activity a = start();
        // Only a first run lands on the tutorial. Otherwise start has already reached the main
        // screen.
        if (a instanceof TutorialActivity) {
            ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(3).performClick();
            idle();
            a.findViewById(R.id.page4_device).performClick();
            a = follow(a);
        }
        return a;
    }

    /** Mine tab; the given entry, which needs a login: the login screen opens, the stand-in's user logs in. */
    static Activity mineLoggedIn(int entry) {
        Activity main = home();
        main.findViewById(R.id.tab_mine).performClick();
        idle();
        main.findViewById(entry).performClick();
        // The entry needs a login, so it opens the login screen instead of its own screen.
        Activity login = follow(main);
        assertTrue(login instanceof LoginActivity);
        ((TextView) login.findViewById(R.id.activity_login_name_input)).setText("demo@mail.example");
        ((TextView) login.findViewById(R.id.activity_login_password_input)).setText("123456");
        login.findViewById(R.id.activity_login_button).performClick();
        // Passes once the login flag is set and the stored user id matches the server's user,
        // which may take the longer wait.
        waitLong(() -> AppPreferences.getInstance2().isLogin() && "20001".equals(LoginInfo.getInstance().getUserid()));
        android.app.Instrumentation back = new android.app.Instrumentation();
        // Pausing and resuming Main, as when the login screen closes, makes it refresh the views
        // that depend on the login.
        back.callActivityOnPause(main); // the login screen closes: Main resumes
        back.callActivityOnResume(main);
        idle();
        return main;
    }

    static Activity more() {
        Activity main = home();
        main.findViewById(R.id.tab_mine).performClick();
        idle();
        main.findViewById(R.id.mctv_more).performClick();
        return follow(main);
    }

    @Test
    public void couponsByTabFromServer() {
        Activity main = mineLoggedIn(R.id.mctv_coupon);
        // The first click before the login only opened the login screen, so the entry is clicked
        // again.
        main.findViewById(R.id.mctv_coupon).performClick();
        CouponActivity c = (CouponActivity) follow(main);
        waitFor(() -> shown(c).contains("洗车券")); // all: usable, used and expired
        assertTrue(shown(c).contains("车险优惠券50元") && shown(c).contains("车险优惠券100元"));
        // a tab whose request fails shows the empty view, not the last tab's rows
        Object held = userData(null, null, null).put("coupons", "unreadable");
        try {
            c.findViewById(R.id.tab_text_three).performClick();
            waitFor(() -> c.emptyLayout.isShown());
            assertFalse(c.findViewById(R.id.order_listview).isShown());
        } finally {
            userData(null, null, null).put("coupons", held);
        }
        c.findViewById(R.id.tab_text_two).performClick();
        waitFor(() -> shown(c).contains("加油卡优惠券20元") && !shown(c).contains("洗车券")); // unused: the usable ones
        assertFalse(shown(c).contains("车险优惠券100元"));
        c.findViewById(R.id.tab_text_three).performClick();
        waitFor(() -> shown(c).contains("洗车券") && !shown(c).contains("车险优惠券50元")); // expired
        assertFalse(shown(c).contains("车险优惠券100元"));
    }

    /** The coupons that the list of the tab shown holds. */
    static String shown(CouponActivity c) {
        StringBuilder names = new StringBuilder();
        // Reads the activity's displayed list rather than the views, one gift name per line, so
        // rows that are not laid out still count.
        for (int i = 0; i < c.displayedCoupons.size(); i++) names.append(c.displayedCoupons.get(i).getGiftName()).append('\n');
        return names.toString();
    }

    @Test
    public void messagesListDetailAndReadState() {
        Activity main = mineLoggedIn(R.id.mctv_message);
        View dot = main.findViewById(R.id.mctv_message).findViewById(R.id.reddot);
        // The red dot appears only after the unread count comes back from the server.
        waitFor(() -> dot.getVisibility() == View.VISIBLE); // unread messages at the server
        main.findViewById(R.id.mctv_message).performClick();
        // The dot is cleared as soon as the entry is clicked, before any message is read.
        assertEquals(View.GONE, dot.getVisibility());
        MessageActivity m = (MessageActivity) follow(main);
        waitFor(() -> texts(m).contains("违章提醒"));
        assertTrue(texts(m).contains("保单即将到期"));
        ListView list = m.listView;
        // The list position adds 2 to the message's index in the activity's list, for the rows
        // ahead of the messages.
        int pos = 2 + m.messages.indexOf(m.messages.stream().filter(x -> "902".equals(x.getMsgId())).findFirst().get());
        list.performItemClick(list.getChildAt(pos), pos, pos);
        Activity d = follow(m);
        assertTrue(texts(d).contains("您的车辆京A12345有新的违章记录。"));
        Map<String, Object> msg = userData("messages", "msgId", "902");
        // The server marks the message read asynchronously after the detail opens, so the test
        // polls.
        waitFor(() -> "1".equals(String.valueOf(msg.get("status"))));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> userData(String list, String key, String value) {
        try {
            Map<String, Object> u = ((List<Map<String, Object>>) StubServer.start().data.get("users")).get(0);
            if (list == null) return u;
            for (Map<String, Object> m : (List<Map<String, Object>>) u.get(list)) if (value.equals(String.valueOf(m.get(key)))) return m;
            return null;
        } catch (Exception e) { throw new AssertionError(e); }
    }

    @Test
    public void discoveryEntriesFromConfig() {
        Activity main = home();
        main.findViewById(R.id.tab_discover).performClick();
        waitFor(() -> texts(main).contains("加油卡充值享优惠"));
        assertTrue(texts(main).contains("证件导入"));
        // The second entry is taken from the laid-out children, together with its unread badge.
        View entry = ((ListView) main.findViewById(R.id.discovery_entry_list)).getChildAt(1), badge = entry.findViewById(R.id.badge);
        assertEquals(View.VISIBLE, badge.getVisibility()); // unread until tapped, then remembered
        entry.performClick();
        assertEquals(View.GONE, badge.getVisibility());
        // The tapped entry is recorded in the prefs under "cache", which keeps the badge off on
        // later loads.
        assertTrue(com.common.prefs.PrefsStore.getInstance().getString2("cache").contains("会员卡"));
        assertEquals(GasCardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.discovery_banner_image).performClick();
        assertEquals("https://app.example/car/wap/promotion.html", next(main).getStringExtra("WebViewLoadUrl"));
    }

    @Test
    public void feedbackStoredAndEmptyRefused() {
        // Any entry that needs a login brings the user in. Coupons is used here, and the test then
        // goes on to More.
        Activity main = mineLoggedIn(R.id.mctv_coupon);
        main.findViewById(R.id.mctv_more).performClick();
        Activity more = follow(main);
        more.findViewById(R.id.item_feed_back_id).performClick();
        FeedbackActivity f = (FeedbackActivity) follow(more);
        // An empty submit only shows feedback_tips and sends nothing.
        f.findViewById(R.id.submit_feedback_btn).performClick();
        assertEquals(f.getString(R.string.feedback_tips), ShadowToast.getTextOfLatestToast());
        ((TextView) f.findViewById(R.id.feedback_edit)).setText("希望增加摩托车");
        f.findViewById(R.id.submit_feedback_btn).performClick();
        // The screen finishes after a successful send, and then the server holds the text.
        waitFor(f::isFinishing);
        assertEquals("希望增加摩托车", ((List<Map<String, Object>>) userData(null, null, null).get("feedback")).get(0).get("questionText"));
    }

    @Test
    public void shareAppPopupAndSms() {
        MoreActivity more = (MoreActivity) more();
        more.findViewById(R.id.item_share_app_id).performClick();
        // Sharing the app opens the activity's popup menu rather than a new screen.
        assertTrue(more.menuPopup.isShowing());
        View content = more.menuPopup.getContentView();
        assertEquals(View.GONE, content.findViewById(R.id.share_item_wechat).getVisibility());
        content.findViewById(R.id.share_item_sms).performClick();
        Intent sms = next(more);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        // The SMS intent carries the app's share text in sms_body and leaves the recipient empty.
        assertEquals(more.getString(R.string.share_sms_msg), sms.getStringExtra("sms_body"));
    }

    @Test
    public void updateDownloadsNewerAndSaysNewest() throws Exception {
        MoreActivity more = (MoreActivity) more();
        // Waits for updateState to reach 4 so the manual check below does not overlap the
        // automatic one.
        waitFor(() -> more.updateState == 4);
        more.findViewById(R.id.item_version_controller_id).performClick();
        // Home may show its own update dialog, so only a dialog opened on More is taken.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> of(d, more) && d.isShowing()));
        android.app.Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> of(d, more)).findFirst().get();
        assertEquals("发现新版本 9.0.0", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        Intent svc;
        // Other services may be started first, so the loop skips them until the download service.
        do svc = shadowOf(more).getNextStartedService(); while (!svc.getComponent().getClassName().equals(DownloadService.class.getName()));
        // Runs the download service's handling of the intent synchronously, without a background
        // thread.
        Robolectric.buildIntentService(DownloadService.class, svc).create().handleIntent();
        Intent install = shadowOf(more.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is read back as UTF-8 text to check that it is the server's body for
        // the new version.
        String apk = new String(java.nio.file.Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath()), "UTF-8");
        assertTrue(apk.startsWith("stand-in download chexian-9.0.0"));
        Map<String, Object> v = (Map<String, Object>) StubServer.start().data.get("version");
        // Setting the server's version to 1.0, the app's own version, makes the check report
        // newest. The old value is restored in finally.
        Object was = v.put("version", "1.0");
        try {
            more.findViewById(R.id.item_version_controller_id).performClick();
            waitFor(() -> more.getString(R.string.more_check_version_newest).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            v.put("version", was);
        }
    }

    @Test
    public void aboutShowsVersionAndHelpOpensPage() {
        Activity main = home();
        main.findViewById(R.id.tab_mine).performClick();
        idle();
        main.findViewById(R.id.mctv_help).performClick();
        HelpActivity help = (HelpActivity) follow(main);
        // Help opens its page directly in its own web view.
        assertEquals("http://carinsurance.example/car/wap/help.html", shadowOf(help.webView).getLastLoadedUrl());
        main.findViewById(R.id.mctv_more).performClick();
        Activity more = follow(main);
        more.findViewById(R.id.item_about_id).performClick();
        Activity about = follow(more);
        // The about screen joins the version_ label and the app's version.
        assertTrue(texts(about).contains(about.getString(R.string.version_) + "1.0"));
    }

    /** Rule: a tab loads page by page; load-more appends the next page and stops at the last. */
    @Test
    @SuppressWarnings("unchecked")
    public void couponPagesAppendUntilLast() {
        List<Map<String, Object>> coupons = (List<Map<String, Object>>) userData(null, null, null).get("coupons");
        List<Map<String, Object>> added = new java.util.ArrayList<>();
        // Adds 11 expired coupons (state 2), which makes the expired tab span two pages.
        for (int i = 0; i < 11; i++) added.add(new java.util.HashMap<>(Map.of("state", 2, "giftName", "过期券" + i)));
        coupons.addAll(added);
        try {
            Activity main = mineLoggedIn(R.id.mctv_coupon);
            main.findViewById(R.id.mctv_coupon).performClick();
            CouponActivity c = (CouponActivity) follow(main);
            c.findViewById(R.id.tab_split_three).performClick();
            // The first page holds 10 rows, and totalCount2 reports two pages.
            waitFor(() -> c.expiredCoupons.size() == 10);
            assertEquals(2, c.totalCount2);
            c.onLoadMore();
            // Load-more appends the second page, so the list grows to 12 with the one expired
            // coupon the user already had. The last row, at index 11, is the last one added.
            waitFor(() -> c.expiredCoupons.size() == 12);
            assertEquals("过期券10", c.displayedCoupons.get(11).getGiftName());
            assertEquals(2, c.page2);
        } finally {
            // Removing exactly the added maps puts the user's coupons back for the other tests.
            coupons.removeAll(added);
        }
    }
}
