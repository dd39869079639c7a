package com.netease.ntesci.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.netease.ntesci.AppTest;
import com.netease.ntesci.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CarJobsTest extends AppTest {

    static Activity main() {
        // appcompat 23.2.1's TintResources are made with the system class loader, which under
        // Robolectric is not the sandbox's: one plain ProgressBar caches the drawable class first.
        new android.widget.ProgressBar(org.robolectric.RuntimeEnvironment.getApplication());
        Activity a = start();
        if (a instanceof TutorialActivity) {
            ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(3).performClick();
            waitFor(() -> true);
            a.findViewById(R.id.page4_device).performClick();
            a = follow(a);
        }
        return a;
    }

    /** Logs in as the stand-in's URS user through Mine and LoginActivity; returns Main on the Mine tab. */
    static Activity login() {
        Activity main = main();
        main.findViewById(R.id.tab_mine).performClick();
        waitFor(() -> main.findViewById(R.id.tv_name) != null);
        main.findViewById(R.id.tv_name).performClick();
        LoginActivity l = (LoginActivity) follow(main);
        l.accountInput.setText("demo@mail.example");
        l.passwordInput.setText("123456");
        l.findViewById(R.id.activity_login_button).performClick();
        try { waitFor(() -> next(l) != null); } catch (AssertionError e) {
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + "\n" + texts(l));
            for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) { System.out.println("THREAD " + t.getKey().getName()); for (StackTraceElement el : t.getValue()) System.out.println("    " + el); }
            throw e; }
        return back(l, main);
    }

    /** Hands the intent the activity started to the one already open (singleTask / CLEAR_TOP). */
    static <T extends Activity> T back(Activity from, T to) {
        new android.app.Instrumentation().callActivityOnNewIntent(to, shadowOf(from).getNextStartedActivity());
        waitFor(() -> true);
        return to;
    }

    static String collectTexts(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + " ";
        String s = "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += collectTexts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    @Test
    public void j14AddCar() {
        Activity main = login();
        waitFor(() -> main.findViewById(R.id.tv_my_car) != null);
        main.findViewById(R.id.tv_my_car).performClick();
        MyCarActivity my = (MyCarActivity) follow(main);
        waitFor(() -> my.carList.size() > 0);
        System.out.println("== my cars\n" + texts(my));
        my.findViewById(R.id.activity_shop_add_btn).performClick();
        CarAddActivity add = (CarAddActivity) follow(my);
        CarBrandSelectActivity brands = (CarBrandSelectActivity) follow(add);
        waitFor(() -> brands.adapter.getCount() > 1);
        System.out.println("== brands\n" + texts(brands));
        View hot = brands.adapter.getView(0, null, brands.listView);
        System.out.println("== hot\n" + collectTexts(hot));
        hot.findViewById(R.id.select_car_brand_hot_list_item1_card).performClick();
        CarLineSelectActivity lines = (CarLineSelectActivity) follow(brands);
        waitFor(() -> lines.carLines != null);
        System.out.println("== lines\n" + texts(lines));
        ListView lv = (ListView) ((ViewGroup) lines.findViewById(R.id.pinnedheadersectionlistview)).getChildAt(0);
        lv.performItemClick(null, 0, 0);
        CarModelSelectActivity models = (CarModelSelectActivity) follow(lines);
        ListView mv = (ListView) models.findViewById(R.id.list_view);
        waitFor(() -> mv.getAdapter().getCount() > 1);
        System.out.println("== models\n" + texts(models));
        mv.getAdapter().getView(1, null, mv).performClick();
        back(models, add);
        add.findViewById(R.id.car_add_city_layout).performClick();
        android.app.Dialog city = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.netease.ntesci.wheelview.WheelView) city.findViewById(R.id.city_picker_first)).setCurrentItem(1, true);
        long t = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > t);
        city.findViewById(R.id.city_picker_confirm).performClick();
        ((android.widget.EditText) add.findViewById(R.id.car_add_platenumber_number)).append("C67890");
        add.findViewById(R.id.car_add_date_layout).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        System.out.println("== add\n" + texts(add));
        add.findViewById(R.id.car_add_submit).performClick();
        waitFor(() -> next(add) != null);
        ImproveCarInfoActivity improve = (ImproveCarInfoActivity) follow(add);
        System.out.println("== improve\n" + texts(improve));
    }
}
