/*
 * Robolectric tests of the certificate safe box (driving and vehicle licences and their photos),
 * the guard claim with its payout list and extension, and the broken-screen insurance with its
 * camera round trip and form checks. Tests set up the demo user's "licenses", "guards" and
 * "screens" entries in StubServer's data directly before the screens load, then read those same
 * maps again to see what the app stored. open() builds whichever activity another one started,
 * album() answers the photo popup, photo() writes a small JPEG, login() submits the demo
 * credentials, and shootScreen() completes the camera round trip.
 */
package com.netease.ntesci.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.ntesci.AppTest;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.view.CameraManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** J26 certificate safe box, J27 guard claim and payout, J36 broken-screen insurance. */
public class GuardJobsTest extends AppTest {
    /**
     * Finds the demo user in StubServer's data; unlike a null return, the AssertionError makes a
     * missing user fail at the lookup itself.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> demo() throws Exception {
        for (Map<String, Object> u : (List<Map<String, Object>>) StubServer.start().data.get("users"))
            if ("demo@mail.example".equals(u.get("account"))) return u;
        throw new AssertionError("no demo user");
    }

    /** A JPEG as a gallery or the camera leaves it. */
    static String photo(String name, int color) throws Exception {
        // Writes a 64 by 48 bitmap of one colour as a JPEG at quality 90 into the external cache
        // directory and returns its path.
        File f = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        return f.getPath();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup();
    }

    /** Chooses the album in the photo picker popup last shown. */
    static void album() {
        // Taps the album button in the most recent popup window, so the popup must have been
        // opened just before.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.camera_button_album).performClick();
    }

    static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    /** Logs in with the stand-in's URS user (its https try fails, then the app's http retry passes). */
    static void login(LoginActivity login) {
        type(login, R.id.activity_login_name_input, "demo@mail.example");
        type(login, R.id.activity_login_password_input, "123456");
        login.findViewById(R.id.activity_login_button).performClick();
        // Up to three waits for the login screen to finish; a timed-out wait's AssertionError is
        // swallowed so a slow login gets more time, and the final assertion carries the latest
        // toast as its message.
        for (int i = 0; i < 3 && !login.isFinishing(); i++) try { waitFor(login::isFinishing); } catch (AssertionError e) { }
        assertTrue("login: " + ShadowToast.getTextOfLatestToast(), AppPreferences.getInstance2().isLogin());
    }

    /** Takes the screen photo through the guide's camera (the shot saved where it asked), waits for the way back. */
    static String shootScreen(ScreenInsuranceCameraGuideActivity guide) throws Exception {
        // The button starts the camera for a result, naming where the shot must go in the
        // "camera_path" extra.
        guide.findViewById(R.id.btn_insurance).performClick();
        Intent camera = shadowOf(guide).getNextStartedActivityForResult().intent;
        String shot = camera.getStringExtra("camera_path");
        new File(shot).getParentFile().mkdirs();
        // A grey JPEG is moved to the asked path, after its parent folders are made, and RESULT_OK
        // comes back with the same path.
        new File(photo("screen.jpg", 0xff999999)).renameTo(new File(shot));
        shadowOf(guide).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("camera_path", shot));
        // Each poll takes one started intent off the queue, so unrelated starts are skipped until
        // ScreenInsuranceActivity appears.
        waitFor(() -> {
            Intent n = shadowOf(guide).getNextStartedActivity();
            return n != null && n.getComponent().getClassName().equals(ScreenInsuranceActivity.class.getName());
        });
        return shot;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> screens() throws Exception {
        // computeIfAbsent stores the new empty map in the data, so the app and the test work on
        // the same "screens" map.
        return (Map<String, Object>) StubServer.start().data.computeIfAbsent("screens", k -> new HashMap<>());
    }

    static View header(CredentialActivity c) {
        // Row 0 of the guard list is the licence header; it is rebuilt with a null convertView
        // each time so it shows current data.
        return c.guardList.getAdapter().getView(0, null, c.guardList);
    }

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    @Test
    public void certificateSafeBox() throws Exception {
        ((List<?>) demo().get("licenses")).clear();
        ActivityController<CredentialActivity> cc = Robolectric.buildActivity(CredentialActivity.class).setup();
        CredentialActivity cred = cc.get();
        header(cred).findViewById(R.id.iv_btn).performClick(); // logged out: login first
        login((LoginActivity) open(cred).get());
        // Pausing and resuming makes the box reload now that the user is logged in, after which it
        // holds two guard slots.
        cc.pause().resume();
        waitFor(() -> cred.guards.size() == 2);

        // driving licence: album pick, then its fields; a bad number is refused first
        header(cred).findViewById(R.id.iv_btn).performClick();
        album();
        pickPhoto(cred, photo("driver.jpg", 0xff3366cc));
        DriverActivity driver = (DriverActivity) open(cred).get();
        type(driver, R.id.editText_licenseName, "张三");
        // A ten-digit licence number is refused with a toast before anything is sent; the
        // eighteen-digit one is accepted.
        type(driver, R.id.editText_numberInput, "1101051949");
        driver.subtitleView.performClick();
        assertEquals(driver.getString(R.string.driver_number_invalid), ShadowToast.getTextOfLatestToast());
        type(driver, R.id.editText_numberInput, "11010519491231002X");
        driver.subtitleView.performClick();
        waitFor(driver::isFinishing);

        // vehicle licence: album pick, then the car it belongs to
        header(cred).findViewById(R.id.iv_btn_driving).performClick();
        album();
        pickPhoto(cred, photo("car.jpg", 0xffcc6633));
        RegistrationActivity reg = (RegistrationActivity) open(cred).get();
        // The vehicle licence screen waits for the user's cars before saving.
        waitFor(() -> reg.carInfos.size() > 0);
        reg.subtitleView.performClick();
        waitFor(reg::isFinishing);

        List<Map<String, Object>> held = (List<Map<String, Object>>) demo().get("licenses");
        assertEquals(2, held.size());
        cc.pause().resume();
        // Both slots must be filled and the second licence's image path set before the header is
        // read.
        waitFor(() -> cred.guards.get(0) != null && cred.guards.get(1) != null
                && !CredentialActivity.secondLicenseImageUrl.isEmpty());
        View h = header(cred);
        assertEquals("张三", text(h, R.id.tv_license_info1_list));
        assertEquals("11010519491231002X", text(h, R.id.tv_license_info2_list));
        assertEquals("京A12345", text(h, R.id.tv_license_info1_list_reg));
        // the stored photo came back as base64 and was saved for display
        assertTrue(new File(CredentialActivity.secondLicenseImageUrl.substring(7)).length() > 0);

        h.findViewById(R.id.riv_license_pic).performClick(); // the driving licence's photo page
        CredentialPhotoActivity shown = (CredentialPhotoActivity) open(cred).get();
        // The photo page for the driving licence opens on page 0, with that licence's holder as
        // its first guard.
        assertEquals(0, shown.currentPage);
        assertEquals("张三", shown.guards.get(0).getLicenseInfo1());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void guardClaimAndPayout() throws Exception {
        Map<String, Object> u = demo();
        List<Map<String, Object>> held = (List<Map<String, Object>>) u.get("licenses");
        held.clear();
        ((List<?>) u.get("guards")).clear();
        // A driving licence (type 1, id 901) with an active guard ending 2099-01-31; it is copied
        // into a HashMap because a Map.of map cannot change, and the extension below rewrites its
        // guardEndDate.
        held.add(new HashMap<>(Map.of("licenseId", "901", "licenseType", 1, "licenseInfo1", "李四", "licenseInfo2", "11010519491231002X",
                "licensePic", "none", "status", 1, "guardStatus", 1, "guardEndDate", "2099-01-31", "remainingDays", 15, "guardCount", 0)));
        login(Robolectric.buildActivity(LoginActivity.class).setup().get());
        ActivityController<CredentialActivity> cc = Robolectric.buildActivity(CredentialActivity.class).setup();
        CredentialActivity cred = cc.get();
        // The box must have loaded both slots, including the second, before the header is tapped.
        waitFor(() -> cred.guards.size() == 2 && cred.guards.get(1) != null);

        header(cred).findViewById(R.id.tv_status_list).performClick(); // the driving licence's guard: claim
        PayRequestActivity pay = (PayRequestActivity) open(cred).get();
        // The claim screen carries the licence id it claims for.
        assertEquals("901", pay.getIntent().getStringExtra("extra_license_id"));
        View submit = pay.findViewById(R.id.btn_pay_apply_ok);
        pay.findViewById(R.id.front_attr_layout).performClick();
        album();
        pickPhoto(pay, photo("front.jpg", 0xff22aa55));
        // With only the front photo, submit stays disabled.
        assertFalse(submit.isEnabled()); // both photos are needed
        pay.findViewById(R.id.back_attr_layout).performClick();
        album();
        pickPhoto(pay, photo("back.jpg", 0xff5522aa));
        submit.performClick();
        waitFor(pay::isFinishing);
        // The submitted claim is stored as one guard record.
        assertEquals(1, ((List<?>) u.get("guards")).size());

        cc.pause().resume(); // back on the safe box: the paid list
        waitFor(() -> cred.paidGuards.size() > 0);
        // Row 0 of the paid list is a section label starting with the licence type; row 1 is the
        // payout, whose click opens the wallet page.
        assertTrue(((TextView) cred.guardAdapter.getView(0, null, cred.guardList)).getText().toString().startsWith("驾驶证"));
        cred.guardList.performItemClick(null, 1, 1);
        Intent web = shadowOf(cred).getNextStartedActivity();
        assertEquals("https://wallet.example/wap/drawcash/view.htm", web.getStringExtra("WebViewLoadUrl"));

        header(cred).findViewById(R.id.tv_guard_end_add_list_warning).performClick(); // extend the guard
        // Extending moves the guard's end by one year, 2099-01-31 to 2100-01-31, both on screen
        // and in the server's licence map.
        waitFor(() -> text(header(cred), R.id.tv_guard_paid_date_list).startsWith("2100-01-31"));
        assertEquals("2100-01-31", held.get(0).get("guardEndDate"));
        settle(); // the paid list that the reload asked for again has come
        assertEquals(1, cred.paidGuards.size()); // each payout once, however often the box reloads
    }

    @Test
    @SuppressWarnings("unchecked")
    public void brokenScreenInsurance() throws Exception {
        // No earlier screen-insurance record may remain.
        screens().clear();
        // Grants the phone-state permission and sets a device id for TelephonyManager to report.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("861234567890123");
        Activity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("ldchexian://brokenscreen"))).setup().get();
        ActivityController<ScreenInsuranceActivity> sc = open(main);
        ScreenInsuranceActivity screen = sc.get();
        // The screen first shows its not-yet-claimed state.
        waitFor(() -> screen.findViewById(R.id.insurance_unuse).getVisibility() == View.VISIBLE);
        assertTrue(texts(screen).contains("保障期一年"));

        type(screen, R.id.screen_insurance_name_et, "Tom");
        type(screen, R.id.screen_insurance_id_et, "11010519491231002X");
        type(screen, R.id.screen_insurance_phone_et, "13800138000");
        // Sets the date as if picked in the date dialog.
        screen.onDateSelected(2026, 5, 20);
        screen.findViewById(R.id.btn_insurance).performClick();
        // A Latin name is refused with the name error; a Chinese name passes.
        assertEquals(screen.getString(R.string.screen_insurance_name_error), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.screen_insurance_name_et, "张三");
        screen.findViewById(R.id.btn_insurance).performClick();
        waitFor(() -> next(screen) != null); // 600: the screen photo is wanted
        ScreenInsuranceCameraGuideActivity guide = (ScreenInsuranceCameraGuideActivity) open(screen).get();
        assertTrue(texts(guide).contains("请对着镜子拍摄手机正面"));

        shootScreen(guide);

        // Pause and resume reload the screen, which now shows the claimed state.
        sc.pause().resume();
        waitFor(() -> screen.findViewById(R.id.insurance_used).getVisibility() == View.VISIBLE);
        assertEquals("碎屏险领取成功", text(screen.getWindow().getDecorView(), R.id.screen_insurance_result_state));
        assertFalse(screen.findViewById(R.id.btn_insurance).isShown()); // the result, not the form
    }

    /** A screen photo sent before the insurance was applied for: code 700 reopens the insurance screen, nothing is stored. */
    @Test
    public void screenPhotoBeforeApplyingReopens() throws Exception {
        screens().clear();
        ScreenInsuranceCameraGuideActivity guide = Robolectric.buildActivity(ScreenInsuranceCameraGuideActivity.class).setup().get();
        String shot = shootScreen(guide);
        assertTrue(new File(shot).exists()); // kept: only a stored photo clears the shots
        for (Object sc : screens().values()) assertNull(((Map<?, ?>) sc).get("photo"));
    }

    /** The screen-photo camera is given up while its screen is paused, and opened again when it resumes. */
    @Test
    public void screenCameraReleasedWhilePaused() throws Exception {
        ScreenInsuranceCameraGuideActivity guide = Robolectric.buildActivity(ScreenInsuranceCameraGuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_insurance).performClick();
        // Whatever camera CameraManager already holds (possibly null) is noted so a newly opened
        // one can be told apart.
        Camera before = heldCamera();
        ActivityController<ScreenCameraPreviewActivity> cc = Robolectric.buildActivity(ScreenCameraPreviewActivity.class,
                shadowOf(guide).getNextStartedActivityForResult().intent).setup();
        waitFor(() -> heldCamera() != null && heldCamera() != before);
        Camera camera = heldCamera();
        cc.pause();
        // Pausing the preview releases the camera; resuming opens a different one.
        assertTrue(shadowOf(camera).isReleased());
        cc.resume();
        waitFor(() -> heldCamera() != null && heldCamera() != camera);
    }

    /**
     * Reads CameraManager's private "camera" field through reflection; any reflection failure
     * becomes an AssertionError so the test fails there.
     */
    static Camera heldCamera() {
        try {
            Field f = CameraManager.class.getDeclaredField("camera");
            f.setAccessible(true);
            return (Camera) f.get(CameraManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The input checks before anything is sent: ID number and mobile of the insurance form, the licence holder's name. */
    @Test
    public void formChecks() {
        ScreenInsuranceActivity screen = Robolectric.buildActivity(ScreenInsuranceActivity.class).setup().get();
        type(screen, R.id.screen_insurance_name_et, "张三");
        type(screen, R.id.screen_insurance_id_et, "110105194912310021"); // wrong check digit
        type(screen, R.id.screen_insurance_phone_et, "13800138000");
        screen.findViewById(R.id.btn_insurance).performClick();
        assertEquals(screen.getString(R.string.screen_insurance_id_error), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.screen_insurance_id_et, "11010519491231002X");
        // A ten-digit number starting with 2 is refused as a mobile number.
        type(screen, R.id.screen_insurance_phone_et, "2380013800");
        screen.findViewById(R.id.btn_insurance).performClick();
        assertEquals(screen.getString(R.string.screen_insurance_phone_error), ShadowToast.getTextOfLatestToast());

        // DriverActivity opened with a placeholder image path: a valid number without a holder
        // name is refused, and the screen stays open.
        DriverActivity driver = Robolectric.buildActivity(DriverActivity.class,
                new Intent().putExtra("imageUrl", "/none.jpg")).setup().get();
        type(driver, R.id.editText_numberInput, "11010519491231002X");
        driver.subtitleView.performClick();
        assertEquals(driver.getString(R.string.driver_name_null), ShadowToast.getTextOfLatestToast());
        assertFalse(driver.isFinishing());
    }
}
