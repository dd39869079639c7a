/*
 * Robolectric tests that drive the app's start, Home dashboard, city picker, service-number calls,
 * violation lookup, session renewal and deep links against a stub server whose data they read and
 * edit directly. Most tests begin with home(), which runs the splash screen to a visitor session,
 * optionally seeds two cars for that visitor at the server, and opens MainActivity on its Home
 * tab. The controller of that activity is kept in main so tests can pause, resume or hand it new
 * intents. Small finders (fragment, gallery, helpIcon, violationIcon) read the visible fragment
 * and the selected car card, and the waiting helpers let asynchronous loads land before anything
 * is asserted.
 */
package com.netease.ntesci.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.RadioButton;

import com.netease.ntesci.AppTest;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.activity.CitySelectActivity;
import com.netease.ntesci.activity.CompleteCarInfoActivity;
import com.netease.ntesci.activity.ViolationActivity;
import com.netease.ntesci.activity.ImproveCarInfoActivity;
import com.netease.ntesci.activity.MainActivity;
import com.netease.ntesci.activity.SplashActivity;
import com.netease.ntesci.activity.TutorialActivity;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.model.SortModel;

import java.util.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Jobs J1-J4, B2, B3: start, home dashboard, city choice, service calls, session renewal, deep links. */
public class HomeJobsTest extends AppTest {
    /**
     * Set by home(); tests that need the activity's lifecycle, such as pausing it while another
     * activity is open or delivering a new intent, use this controller rather than the activity.
     */
    ActivityController<MainActivity> main;

    /** waitFor, given longer: the first requests of a run can be slow on a loaded machine. */
    static void await(java.util.function.BooleanSupplier c) {
        // Tries waitFor at most three times: an AssertionError from the first or second try is
        // swallowed, and the one from the third (i == 2) is rethrown.
        for (int i = 0; ; i++) try { waitFor(c); return; } catch (AssertionError e) { if (i == 2) throw e; }
    }

    /**
     * The session id now held by the LoginInfo singleton; empty until the splash screen's login
     * has answered.
     */
    static String session() { return LoginInfo.getInstance().getSessionId(); }

    /**
     * Returns the first user in the stub server's "users" list whose value under key matches. Both
     * sides go through String.valueOf, so a number on one side matches its text on the other; a
     * null value becomes "null" and so matches a user that lacks the key. Returns null when
     * nothing matches.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> serverUser(Object key, Object value) throws Exception {
        for (Map<String, Object> u : (List<Map<String, Object>>) StubServer.start().data.get("users"))
            if (String.valueOf(value).equals(String.valueOf(u.get(key)))) return u;
        return null;
    }

    /** The visitor gets the demo car (its service numbers but the garage's) and a car without numbers. */
    @SuppressWarnings("unchecked")
    static void seedCars() throws Exception {
        // The first car of the demo account is the template for both seeded cars.
        Map<String, Object> car = ((List<Map<String, Object>>) serverUser("account", "demo@mail.example").get("cars")).get(0);
        // A separate map from the demo car, so the removals and puts below leave the demo
        // account's own car untouched.
        Map<String, Object> bare = new HashMap<>(car);
        // Without these keys the second car has no default flag and no service numbers.
        bare.keySet().removeAll(List.of("isDefault", "reportTel", "tel4s", "tel4Garage"));
        bare.put("licenseNo", "京B54321");
        bare.put("carId", "9001");
        bare.put("latestUpdateTime", "2");
        // Empty frame and engine numbers are what make the violation icon of this car ask for them
        // first, as j16 checks.
        bare.put("vehicleFrameNo", "");
        bare.put("engineNo", "");
        // The first car keeps the demo car's plate and numbers except the garage's, so its help
        // dialog shows the garage row as one to add.
        Map<String, Object> mine = new HashMap<>(car);
        mine.remove("tel4Garage");
        // The visitor's list is replaced by a mutable list in this order: 京A12345 first and
        // 京B54321 second, which is what carList.get(1) and gallery selection 1 rely on.
        serverUser("userId", LoginInfo.getInstance().getUserid()).put("cars", new ArrayList<>(List.of(mine, bare)));
    }

    /** A later run (the tutorial was seen): splash, visitor session, then the main screen's Home tab; the server
     *  having a newer version, the update dialog that Home opens on resume is cancelled. */
    MainActivity home(boolean cars) throws Exception {
        // Marking the install done makes the splash skip the tutorial, as on the second run of j1.
        AppPreferences.getInstance().markInstallDone();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Both the next activity and a session must exist: seedCars looks the visitor up by the
        // user id that login sets.
        await(() -> next(splash) != null && !TextUtils.isEmpty(session()));
        if (cars) seedCars();
        // MainActivity is built from the very intent the splash started, so whatever extras the
        // splash put there reach it.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // The update dialog is opened by Home on resume once the version check answers; waiting
        // for it before cancelling keeps it from covering later clicks.
        waitFor(() -> fragment(main.get(), HomeFragment.class) != null && fragment(main.get(), HomeFragment.class).updateDialog != null);
        fragment(main.get(), HomeFragment.class).updateDialog.cancel();
        return main.get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity m, Class<T> type) {
        // Only a visible fragment counts, so this returns null while the wanted tab is hidden, and
        // waiting on it also waits for a tab switch.
        for (Fragment f : m.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.isVisible()) return (T) f;
        return null;
    }

    /**
     * Reads the card the gallery has selected; with no card selected yet getSelectedView is null,
     * so callers wait for a card first.
     */
    static View helpIcon(HomeFragment h) { return gallery(h).getSelectedView().findViewById(R.id.car_help); }

    static View violationIcon(HomeFragment h) { return gallery(h).getSelectedView().findViewById(R.id.car_viola); }

    /** The selected card shows the plate and its service icons have come in. */
    static boolean cardShows(HomeFragment h, String plate) {
        View card = gallery(h).getSelectedView();
        // An icon that is shown but still has an animation is still coming in; only when the
        // animation is gone is the card taken as ready.
        return card != null && plate.equals(((android.widget.TextView) card.findViewById(R.id.car_num)).getText().toString())
                && violationIcon(h).isShown() && violationIcon(h).getAnimation() == null;
    }

    /** A tap shakes the icon; Robolectric may leave the shake unstepped, so it is run to its end. */
    static void tap(View icon) {
        icon.performClick();
        Animation shake = icon.getAnimation();
        // Steps the shake at times 1, 1001, 2001 ms and on until it reports its end, so listeners
        // run when it ends.
        for (long t = 1; shake != null && !shake.hasEnded(); t += 1000) shake.getTransformation(t, new android.view.animation.Transformation());
        // A waitFor whose condition already holds gives queued work one round to run.
        waitFor(() -> true);
    }

    static Gallery gallery(HomeFragment h) { return (Gallery) h.getView().findViewById(R.id.gallery_car); }

    @Test
    public void j1_firstRunShowsTutorialThenMain_laterRunGoesStraightToMain() throws Exception {
        // No markInstallDone here: this is the first run, so the splash must lead to the tutorial.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> next(splash) != null && !TextUtils.isEmpty(session()));
        assertEquals(TutorialActivity.class.getName(), next(splash).getComponent().getClassName());
        // reg0/login.json gave a visitor session: the server holds a user without an account under that id
        Map<String, Object> visitor = serverUser("userId", LoginInfo.getInstance().getUserid());
        assertTrue(visitor != null && visitor.get("account") == null);
        Activity tutorial = follow(splash);
        ((ViewGroup) tutorial.findViewById(R.id.indicator)).getChildAt(3).performClick();
        waitFor(() -> true);
        tutorial.findViewById(R.id.page4_device).performClick();
        assertEquals(MainActivity.class.getName(), next(tutorial).getComponent().getClassName());
        // A second splash after the tutorial was finished goes to MainActivity, not back to the
        // tutorial.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> next(again) != null);
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void j2_homeShowsMyCarsWithViolationBadge_andPromotionFromConfig() throws Exception {
        // as on Android 10 and later, the device id is refused
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        // Home still loads with the phone-state permission refused.
        MainActivity m = home(true);
        HomeFragment h = fragment(m, HomeFragment.class);
        // Both seeded cars arrive and the first plate is on screen.
        waitFor(() -> h.carList.size() == 2 && texts(m).contains("京A12345"));
        assertEquals("京B54321", h.carList.get(1).getLicenseNo());
        // 京A12345 has two unsettled violations at the server: its card shows the badge
        waitFor(() -> gallery(h).getSelectedView().findViewById(R.id.car_num_text).getVisibility() == View.VISIBLE);
        // config.json is fetched by the Discover tab; Home then shows its promotion
        m.findViewById(R.id.tab_discover).performClick();
        m.findViewById(R.id.tab_home).performClick();
        waitFor(() -> texts(m).contains("车险8.5折起\n新用户专享"));
        // closed by the user, it stays closed when Home reloads
        h.getView().findViewById(R.id.iv_close_promotion).performClick();
        // Reloading Home must not bring the closed promotion back.
        h.refreshAll();
        waitFor(() -> true);
        // Checked by a shorter part of the text, so the promotion is absent in any layout.
        assertFalse(texts(m).contains("车险8.5折起"));
    }

    @Test
    public void j3_citySelectListsCitiesWithSideBar_pickReturnsCity_homeReloadsWeather() throws Exception {
        MainActivity m = home(false);
        HomeFragment h = fragment(m, HomeFragment.class);
        h.getView().findViewById(R.id.tv_cityname).performClick();
        // Tapping the city name starts the picker for a result; the request is only peeked so its
        // intent can build the picker.
        ShadowActivity.IntentForResult request = shadowOf(m).peekNextStartedActivityForResult();
        // Main is paused while the picker is on top, as the system would do, so the resume below
        // runs Home's reload.
        main.pause();
        CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, request.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) city.findViewById(R.id.city_list)).getChildAt(0);
        // The city list is ready when it holds 11 rows.
        waitFor(() -> list.getCount() == 11); // GPS row, 4 hot cities, the 6 cities of car/city.json
        // side bar: the letter H brings 杭州 to the top
        View bar = city.findViewById(R.id.sidebar);
        // The touch lands at 8.5/28 of the bar's height, the middle of slot 8 of 28 equal slots;
        // on a 560 px bar that is y = 170, inside 160 to 180.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 8.5f / 28, 0));
        // The list scrolls so the letter's first city is the first visible row.
        waitFor(() -> "杭州".equals(((SortModel) list.getItemAtPosition(list.getFirstVisiblePosition())).getName()));
        assertTrue(texts(city).contains("H\n杭州\nN\n宁波"));
        // the GPS row (locating, or location failed) is no city: picking it returns nothing
        list.performItemClick(null, 0, 0);
        assertFalse(city.isFinishing());
        // The first visible row is 杭州 after the side-bar touch, and picking a real city closes the
        // picker.
        list.performItemClick(null, list.getFirstVisiblePosition(), 0);
        assertTrue(city.isFinishing());
        answer(m, city);
        // Resuming main after the pick has been answered back makes Home load that city's weather
        // and restriction.
        main.resume();
        waitFor(() -> texts(m).contains("杭州\n阴\n17\n10"));
        assertEquals("双号", ((android.widget.TextView) h.getView().findViewById(R.id.tv_last_char)).getText().toString()); // control "0"
        // The picked city's code is also saved in the preferences.
        assertEquals("330100", AppPreferences.getInstance().getCityCode());
    }

    @Test
    public void j4_serviceNumbersCall_noNumberLeadsToImproveCarInfo() throws Exception {
        MainActivity m = home(true);
        HomeFragment h = fragment(m, HomeFragment.class);
        // The selected card must be the first car, whose numbers the server holds.
        waitFor(() -> h.carList.size() == 2 && gallery(h).getSelectedView() != null
                && "京A12345".equals(((android.widget.TextView) gallery(h).getSelectedView().findViewById(R.id.car_num)).getText().toString()));
        waitFor(() -> helpIcon(h).isShown() && helpIcon(h).getAnimation() == null); // the icon has come in
        helpIcon(h).performClick();
        // The help icon opens a dialog of the car's service numbers once it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog cars = ShadowDialog.getLatestDialog();
        assertEquals("010-66660001", ((android.widget.TextView) cars.findViewById(R.id.insurance_telnum)).getText().toString());
        assertSame(cars.findViewById(R.id.insurance_layout), cars.findViewById(R.id.insurance_telnum).getParent()); // the number in its row
        // The row for a number the car lacks is hidden, not shown empty.
        assertFalse(cars.findViewById(R.id.weizhang_layout).isShown()); // a row with no number is not offered
        // Tapping a number's row asks for confirmation in a second dialog before calling.
        cars.findViewById(R.id.insurance_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_tel).performClick();
        // The confirmed call starts the dialer directly with a tel: URI of that number.
        Intent call = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:010-66660001"), call.getData());
        // no garage number: that row offers to add it instead
        helpIcon(h).performClick();
        Animation shake = helpIcon(h).getAnimation(); // Robolectric may leave a second shake unstepped: run it to its end
        for (long t = 1; shake != null && !shake.hasEnded(); t += 1000) shake.getTransformation(t, new android.view.animation.Transformation());
        // The same dialog object is shown again on the second tap.
        waitFor(cars::isShowing);
        // The garage row, with no number, shows a text offering to add it instead of a number.
        assertEquals("添加保单", ((android.widget.TextView) cars.findViewById(R.id.notification_telnum)).getText().toString());
        cars.findViewById(R.id.notification_layout).performClick();
        // That row opens ImproveCarInfoActivity for the selected car, passed as a serializable
        // CarInfo extra.
        Intent improve = shadowOf(m).getNextStartedActivity();
        assertEquals(ImproveCarInfoActivity.class.getName(), improve.getComponent().getClassName());
        assertEquals("京A12345", ((CarInfo) improve.getSerializableExtra("intent_extra_car_info")).getLicenseNo());
        ImproveCarInfoActivity skip = Robolectric.buildActivity(ImproveCarInfoActivity.class, improve).setup().get();
        skip.subtitleView.performClick(); // the title bar's skip leads home
        // Skipping the form returns to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void j16_violationIconOpensTheCarsViolations_missingNumbersAreAskedFirst() throws Exception {
        MainActivity m = home(true);
        HomeFragment h = fragment(m, HomeFragment.class);
        // Waits until the first car's card shows and its icons have come in.
        waitFor(() -> h.carList.size() == 2 && cardShows(h, "京A12345"));
        tap(violationIcon(h));
        // A car with both numbers goes straight to its violations.
        ViolationActivity v = (ViolationActivity) follow(m);
        waitFor(() -> texts(v).contains("罚款 300 元")); // totals of the plate's unhandled violations, and its rows
        assertTrue(texts(v), texts(v).contains("扣分 2 分") && texts(v).contains("机动车不按规定车道行驶"));
        // 京B54321 has no frame or engine number: they are asked for before its violations
        List<Map<String, Object>> twelve = new ArrayList<>();
        // Twelve unhandled violations of 200 each (fine total 2400) with day numbers cycling 1 to
        // 9, put at the stub server under the second car's plate.
        for (int i = 0; i < 12; i++) twelve.add(new HashMap<>(Map.of("id", "B" + i, "date", "2016-11-0" + (i % 9 + 1) + " 09:00:00",
                "location", "北京", "reason", "违停" + i, "money", 200, "point", 0, "status", "未处理")));
        ((Map<String, Object>) StubServer.start().data.get("violations")).put("京B54321", twelve);
        // Selecting the second card makes the gallery show 京B54321.
        gallery(h).setSelection(1);
        waitFor(() -> cardShows(h, "京B54321"));
        tap(violationIcon(h));
        Activity complete = follow(m);
        // A car missing its numbers is sent to CompleteCarInfoActivity instead of its violations.
        assertTrue(complete instanceof CompleteCarInfoActivity);
        ((EditText) complete.findViewById(R.id.car_frame_no)).setText("LF1");
        ((EditText) complete.findViewById(R.id.car_engine_no)).setText("E54321");
        complete.findViewById(R.id.submit_btn).performClick();
        // The three-character frame number is refused with the frame-number hint toast, and the
        // form stays.
        assertEquals(complete.getString(R.string.hint_inthe_car_carno), ShadowToast.getTextOfLatestToast());
        ((EditText) complete.findViewById(R.id.car_frame_no)).setText("LFV2A21K0E3000002");
        complete.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> next(complete) != null);
        Activity after = follow(complete);
        // After completion the violations screen opens for that plate.
        assertTrue(after instanceof ViolationActivity && texts(after).contains("京B54321"));
        // its twelve violations come a page of ten at a time; the list's footer asks for the rest
        ListView rows = after.findViewById(R.id.list_view);
        // The total covers all twelve violations even before the later rows are loaded.
        waitFor(() -> texts(after).contains("罚款 2400 元"));
        // The first page's count includes the footer row, which is therefore the last adapter
        // position.
        int firstPage = rows.getAdapter().getCount();
        ((ViewGroup) rows.getAdapter().getView(firstPage - 1, null, rows)).getChildAt(0).performClick();
        // The remaining two violations add 2 to the count: 10 rows plus the footer become 12 plus
        // the footer.
        waitFor(() -> rows.getAdapter().getCount() == firstPage + 2);
        Map<String, Object> stored = null;
        for (Object c : (List<?>) serverUser("userId", LoginInfo.getInstance().getUserid()).get("cars"))
            if ("京B54321".equals(((Map<?, ?>) c).get("licenseNo"))) stored = (Map<String, Object>) c;
        // The entered frame and engine numbers were stored with the car at the server, not only on
        // the device.
        assertEquals("LFV2A21K0E3000002|E54321", stored.get("vehicleFrameNo") + "|" + stored.get("engineNo"));
    }

    @Test
    public void b2_networkBackRenewsSession_wechatRefreshReachesRegisterReceiver() throws Exception {
        MainActivity m = home(false);
        // Session and user id from before the network change, to compare against.
        String before = session(), user = LoginInfo.getInstance().getUserid();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after being taken away.
        NetworkInfo net = cm.getActiveNetworkInfo();
        // the system's connectivity broadcasts, handed to the receiver Home registered for them
        android.content.BroadcastReceiver home = null;
        // Finds Home's NetworkReceiver among the receivers registered for connectivity changes; if
        // none is found, home stays null and the onReceive below fails.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
            if (w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) && w.broadcastReceiver instanceof NetworkReceiver) home = w.broadcastReceiver;
        // With no active network the broadcast must leave the session as it was.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.onReceive(m, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
        assertEquals(before, session());
        shadowOf(cm).setActiveNetworkInfo(net);
        home.onReceive(m, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // When the network comes back a new session is fetched.
        waitFor(() -> !before.equals(session()));
        // The renewed session belongs to the same user.
        assertEquals(user, LoginInfo.getInstance().getUserid());
        // The new session is also persisted in the preferences.
        assertEquals(session(), AppPreferences.getInstance().getSessionId());
        // WeChat's refresh broadcast reaches the manifest's register receiver (which registers the app with WeChat:
        // the SDK refuses that without WeChat's own signature, so it is not run here)
        Intent wx = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // Resolving the WeChat refresh action through the package manager reads the receivers the
        // manifest declares for it.
        assertEquals("com.netease.ntesci.receiver.AppWXRegister",
                m.getPackageManager().queryBroadcastReceivers(wx, 0).get(0).activityInfo.name);
    }

    @Test
    public void b3_deepLinkOpensInsuranceTab_unknownLinkStaysHome() throws Exception {
        MainActivity m = home(false);
        // A link of the app's scheme with an unknown host leaves Home shown and starts nothing.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ldchexian://nothing")));
        waitFor(() -> fragment(m, HomeFragment.class) != null);
        assertNull(next(m));
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ldchexian://vehicleInsurance")));
        // The insurance link makes MainActivity start itself again with an intent that selects the
        // insurance tab.
        Intent routed = shadowOf(m).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        // Delivering that intent to the running activity switches its tab.
        main.newIntent(routed);
        waitFor(() -> fragment(m, InsuranceFragment.class) != null);
        assertTrue(((RadioButton) m.findViewById(R.id.tab_insurance)).isChecked());
    }
}
