/*
 * Drives the car screens end to end under Robolectric, checking both what the views show and what
 * the StubServer's in-memory data holds for the demo account. Each test logs in through the shared
 * AppTest helpers. It walks from the Mine tab to the car list through myCars, then clicks real
 * views and follows each started intent into the next activity. car reads a car record by plate
 * straight from the server data, so assertions see exactly what the app sent. The tests share that
 * server state, so J15 depends on running after J14, which the name-order rule ensures.
 */
package com.netease.ntesci.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import android.content.Intent;
import android.widget.EditText;

import com.netease.ntesci.AppTest;
import com.netease.ntesci.R;
import com.netease.ntesci.wheelview.WheelView;

import java.util.List;
import java.util.Map;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** Jobs J14, J15, J17: add a car, manage my cars, a violation's detail (J16 starts from Home: HomeJobsTest) (run in name order: J15 deletes J14's car). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CarJobsTest extends AppTest {

    /** Hands the intent the activity started to the one already open (singleTask / CLEAR_TOP). */
    static <T extends Activity> T back(Activity from, T to) {
        // Robolectric only queues an intent that from starts. Taking it with
        // getNextStartedActivity consumes it, and delivering it through callActivityOnNewIntent
        // reproduces an activity brought back to the front. A later next(from) therefore no longer
        // sees this intent.
        new android.app.Instrumentation().callActivityOnNewIntent(to, shadowOf(from).getNextStartedActivity());
        waitFor(() -> true);
        return to;
    }

    @Test
    public void j14AddCar() {
        // Ends on the car list with at least one car loaded.
        MyCarActivity my = myCars();
        com.netease.ntesci.account.AppPreferences.getInstance2().setCity("北京"); // the home city, as CitySelectActivity keeps it
        assertEquals("添加", my.subtitleView.getText().toString());
        my.subtitleView.performClick(); // the title bar's add
        CarAddActivity add = (CarAddActivity) follow(my);
        CarBrandSelectActivity brands = (CarBrandSelectActivity) follow(add);
        waitFor(() -> brands.adapter.getCount() > 1);
        assertTrue(texts(brands).contains("热门品牌"));
        // Builds row 0 off-screen with no recycled view; clicking its card is what picks the
        // brand.
        View hot = brands.adapter.getView(0, null, brands.listView);
        hot.findViewById(R.id.select_car_brand_hot_list_item1_card).performClick();
        CarLineSelectActivity lines = (CarLineSelectActivity) follow(brands);
        waitFor(() -> lines.carLines != null);
        assertTrue(texts(lines).contains("朗逸"));
        assertEquals("不确定车型", lines.subtitleView.getText().toString());
        lines.subtitleView.performClick(); // the title bar's manual search
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The pinned-header widget wraps the real ListView as its first child; clicking position 0
        // with a null view picks the first car line.
        ListView lv = (ListView) ((ViewGroup) lines.findViewById(R.id.pinnedheadersectionlistview)).getChildAt(0);
        lv.performItemClick(null, 0, 0);
        CarModelSelectActivity models = (CarModelSelectActivity) follow(lines);
        ListView mv = (ListView) models.findViewById(R.id.list_view);
        waitFor(() -> mv.getAdapter().getCount() > 1);
        models.subtitleView.performClick(); // 不确定车型: the manual search
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        mv.getAdapter().getView(1, null, mv).performClick();
        // The model pick returns to the add screen that is already open, not to a fresh instance,
        // so its intent is handed over with back.
        back(models, add);
        waitFor(() -> add.cityText.length() > 0);
        add.findViewById(R.id.car_add_city_layout).performClick();
        // Confirming without scrolling keeps the picker's current city.
        ShadowDialog.getLatestDialog().findViewById(R.id.city_picker_confirm).performClick();
        // a look at another province, cancelled, leaves the city shown to be sent
        add.findViewById(R.id.car_add_city_layout).performClick();
        WheelView provinces = (WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.city_picker_first);
        provinces.setCurrentItem(2);
        // setCurrentItem alone notifies no one, so the activity's scroll-end listener is called
        // directly, as a finished scroll would.
        add.onScrollingFinished(provinces);
        ShadowDialog.getLatestDialog().findViewById(R.id.city_picker_cancel).performClick();
        EditText plate = (EditText) add.findViewById(R.id.car_add_platenumber_number);
        // If the focus request failed, the hint assertion that follows would prove nothing.
        assertTrue(plate.requestFocus()); // the empty field's hint makes way while it has the focus
        assertEquals("", plate.getHint().toString());
        plate.append("C67890");
        add.findViewById(R.id.car_add_date_layout).performClick();
        // Confirms the date picker at its default date.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        add.findViewById(R.id.car_add_submit).performClick();
        // The submit is answered asynchronously, so the test waits until the add screen has
        // started its next activity.
        waitFor(() -> next(add) != null);
        ImproveCarInfoActivity improve = (ImproveCarInfoActivity) follow(add);
        // car reads the server data, so these values are what the app actually sent.
        Map<String, Object> car = car("京C67890");
        assertEquals("速腾 1.4T 手动时尚型", car.get("vehicleModelName"));
        assertEquals(add.cityText.getText().toString(), car.get("cityName"));
        // The add screen still exists behind the improve screen, so its submit can be pressed
        // again.
        add.findViewById(R.id.car_add_submit).performClick(); // the same plate again: code 205
        waitFor(() -> "车辆信息已存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) improve.findViewById(R.id.improve_car_phone)).setText("01088889999");
        ((EditText) improve.findViewById(R.id.improve_car_vehicle_frame_no)).setText("LFV2A21K0E3000009");
        ((EditText) improve.findViewById(R.id.improve_car_engine_no)).setText("E-1");
        improve.findViewById(R.id.improve_car_save_button).performClick();
        // Asserted with no wait: the engine number is refused before any request goes out.
        assertEquals("发动机号格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) improve.findViewById(R.id.improve_car_engine_no)).setText("E12345");
        improve.findViewById(R.id.improve_car_save_button).performClick();
        waitFor(() -> "E12345".equals(car.get("engineNo")));
        assertEquals("01088889999", car.get("tel4s"));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> car(String plate) {
        try {
            for (Map<String, Object> u : (List<Map<String, Object>>) StubServer.start().data.get("users"))
                if ("demo@mail.example".equals(u.get("account")))
                    for (Map<String, Object> c : (List<Map<String, Object>>) u.get("cars")) if (plate.equals(c.get("licenseNo"))) return c;
        } catch (Exception e) { throw new RuntimeException(e); }
        return null;
    }

    static MyCarActivity myCars() {
        Activity main = login();
        main.findViewById(R.id.tab_mine).performClick();
        // The Mine tab's content appears later, so the test waits until its my-car entry exists.
        waitFor(() -> main.findViewById(R.id.tv_my_car) != null);
        main.findViewById(R.id.tv_my_car).performClick();
        MyCarActivity my = (MyCarActivity) follow(main);
        // An account with no cars would make this wait time out.
        waitFor(() -> my.carList.size() > 0);
        return my;
    }

    @Test
    public void j15EditAndDeleteCar() {
        MyCarActivity my = myCars();
        assertTrue(texts(my).contains("京A12345"));
        int last = my.carList.size() - 1;
        // Example: with [京C67890, 京A12345], last starts at 1, hits the seeded car and switches to
        // 0, so J14's car is the one edited and deleted.
        if ("京A12345".equals(my.carList.get(last).getLicenseNo())) last = 0; // the car J14 added, if any
        String plate = my.carList.get(last).getLicenseNo();
        my.carListView.performItemClick(null, last, 0);
        CarDetailActivity detail = (CarDetailActivity) follow(my);
        ((EditText) detail.findViewById(R.id.car_info_ssjl)).setText("01077776666");
        detail.findViewById(R.id.save_car).performClick();
        // Polls the server record, because the save is answered asynchronously.
        waitFor(() -> "01077776666".equals(car(plate).get("tel4s")));
        detail.subtitleView.performClick(); // the title bar's delete
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_car_delete).performClick();
        // car returns null once the server no longer lists the plate.
        waitFor(() -> car(plate) == null);
    }

    static ViolationActivity violations() {
        MyCarActivity my = myCars();
        Intent i = new Intent(my, ViolationActivity.class);
        // The loop does not stop at a match, and with no match the intent has no car extra.
        for (com.netease.ntesci.model.CarInfo c : my.carList) if ("京A12345".equals(c.getLicenseNo())) i.putExtra("intent_extra_car_info", c);
        ViolationActivity v = Robolectric.buildActivity(ViolationActivity.class, i).setup().get();
        // More than four adapter rows must be present before a row is taken.
        waitFor(() -> v.listView.getAdapter().getCount() > 4);
        return v;
    }

    @Test
    public void j17ViolationDetail() {
        ViolationActivity v = violations();
        // The first data row sits just after the list's header views.
        View row = v.listView.getAdapter().getView(v.listView.getHeaderViewsCount(), null, v.listView);
        row.findViewById(R.id.role_violation_item_container).performClick();
        ViolationDetailActivity d = (ViolationDetailActivity) follow(v);
        waitFor(() -> texts(d).contains("北京市海淀区中关村大街与北四环交叉口"));
        View screen = d.getWindow().getDecorView(); // drawn once, the map reports itself loaded and marks the place
        // createBitmap needs a non-zero size, so this relies on the decor view already having been
        // laid out.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        screen.draw(canvas);
        waitFor(() -> d.aMap.getMapScreenMarkers().size() == 1);
        com.amap.api.maps2d.model.LatLng at = d.aMap.getMapScreenMarkers().get(0).getPosition();
        // The tolerance of 1e-5 degrees allows for float rounding in the marker's position.
        assertEquals(39.9837, at.latitude, 1e-5);
        assertEquals(116.3164, at.longitude, 1e-5);
        d.findViewById(R.id.violation_share).performClick();
        assertTrue(d.sharePopup.isShowing()); // WeChat's app is absent here: the popup offers no WeChat item
        assertEquals(View.GONE, d.sharePopup.getContentView().findViewById(R.id.share_item_wechat).getVisibility());
        // were it offered, WeChat would get the map's picture of the place; without WeChat, the code's message
        d.sharePopup.getContentView().findViewById(R.id.share_item_wechat).performClick();
        assertFalse(d.sharePopup.isShowing());
        screen.draw(canvas); // the map's picture comes with its next drawing
        waitFor(() -> "分享到微信失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
