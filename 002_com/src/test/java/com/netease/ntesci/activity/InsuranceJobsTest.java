package com.netease.ntesci.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.ntesci.AppTest;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.cache.ForceSync;
import com.netease.ntesci.model.Force;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.table.BizTable;
import com.netease.ntesci.table.ForceTable;
import com.netease.ntesci.util.DatabaseManager;
import com.netease.ntesci.view.pulltorefresh.XListView;

import java.util.List;
import java.util.Map;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Jobs J18-J22 and J37: insurance quote, payment, orders, policies and the web container. */
@SuppressWarnings("unchecked")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InsuranceJobsTest extends AppTest {

    /** Waits until the screen has the view, and returns it. */
    static <T extends View> T view(Activity a, int id) {
        // Polls until the view exists, for views that appear only after a tab or fragment loads.
        waitFor(() -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    /** The texts of a list's rows, as its adapter makes them. */
    static String rows(AdapterView<?> list) {
        // Builds each row with the adapter's getView and a null convertView, so every row is drawn
        // fresh whether or not it is on screen.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) text(list.getAdapter().getView(i, null, list), b);
        return b.toString();
    }

    static void text(View v, StringBuilder b) {
        // Depth-first: each TextView's text is appended followed by a newline, so a row with an
        // insurer, an amount and a date reads "平安车险\n¥4350.00\n2017-05-19\n".
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text(((ViewGroup) v).getChildAt(i), b);
    }

    static Map<String, Object> demo() throws Exception {
        // Takes the first user in the list rather than searching by account.
        return ((List<Map<String, Object>>) StubServer.start().data.get("users")).get(0);
    }

    static List<Map<String, Object>> held(String key) throws Exception {
        return (List<Map<String, Object>>) demo().get(key);
    }

    static CarInfo car() {
        // Car 501 with plate 京A12345, the same car id that j18 finds in the quote link.
        CarInfo car = new CarInfo();
        car.setCarId("501");
        car.setLicenseNo("京A12345");
        return car;
    }

    /** A column of the first row that the app's database holds in the table, or null. */
    static String cached(String table, String column) {
        // Opens the "NtesCi" database read-only and returns the column of the first row; the table
        // and column are put into the SQL text as given.
        try (android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("NtesCi").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor c = db.rawQuery("SELECT " + column + " FROM " + table, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        } catch (android.database.sqlite.SQLiteException e) {
            // An SQLiteException, as when the database or table does not exist yet, gives null, so
            // waitFor can poll until it does.
            return null; // not made yet
        }
    }

    /** Plays the web page: it finishes loading, then loads the bridge URL; returns what the page was sent. */
    static String bridge(NTESCIBaseWebViewActivity web, String plugin, String method, String params) {
        WebView v = web.webView;
        WebViewClient client = shadowOf(v).getWebViewClient();
        // The page must have started and finished loading before a bridge call is taken.
        client.onPageStarted(v, "https://app.example/car/wap/page.html", null);
        client.onPageFinished(v, "https://app.example/car/wap/page.html");
        String before = shadowOf(v).getLastLoadedUrl();
        // The call URL carries callback id 7 and the URL-encoded JSON params;
        // shouldOverrideUrlLoading must return true, meaning the app took the call.
        assertTrue(client.shouldOverrideUrlLoading(v, "ldjsbridge://" + plugin + "/" + method + "?callback=7&params=" + Uri.encode(params)));
        // Idling the main looper runs whatever the plugin posted, so its answer is loaded before
        // the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        String after = shadowOf(v).getLastLoadedUrl();
        // Null when no new URL was loaded; otherwise the answer, which holds onCallback("7",
        // result) for callback 7.
        return after == null || after.equals(before) ? null : after;
    }

    @Test
    public void j18_insurersForMyCarsOpenCheckCar() {
        // The ANDROID_ID set here appears as deviceId in the quote link.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Activity main = login();
        main.findViewById(R.id.tab_insurance).performClick();
        ListView list = view(main, R.id.insurance_merchant_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        String shown = rows(list);
        assertTrue(shown, shown.contains("平安车险") && shown.contains("人保车险") && shown.contains("太平洋车险"));
        // Row 1 is insurer 2, so the link names merchantId=2 and the car's id 501.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_make_appointment).performClick();
        waitFor(() -> next(main) != null);
        // The web screen's URL extra wraps the page in a url query parameter, whose decoded value
        // is compared.
        String url = Uri.parse(next(main).getStringExtra("WebViewLoadUrl")).getQueryParameter("url");
        assertEquals("https://app.example/car/wap/checkCar.html?vehicleInfo.carId=501&merchantId=2&deviceId=a1b2c3", url);
        assertTrue(follow(main) instanceof NTESCIBaseWebViewActivity);
    }

    @Test
    public void j19_payOrderUnpaidThenResultScreens() {
        login();
        // Order 801 opened with status 0, that is, unpaid, so the pay button is offered.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderid", "801").putExtra("status", 0);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        waitFor(() -> detail.order != null);
        detail.findViewById(R.id.btn_do_pay).performClick();
        assertTrue(next(detail).getStringExtra("WebViewLoadUrl").startsWith("https://pay.example/car/wap/payMode.html?from=app&orderId=801&"));
        NTESCIBaseWebViewActivity web = (NTESCIBaseWebViewActivity) follow(detail);
        // Alipay (stand-in, unpaid): the page gets the order back with no sign string
        bridge(web, "LDCIPPay", "payorder", "{\"type\":\"0\",\"orderstr\":\"out_trade_no=801\",\"orderid\":\"801\"}");
        waitFor(() -> String.valueOf(shadowOf(web.webView).getLastLoadedUrl()).contains("signstr"));
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().contains("{\"orderid\":\"801\",\"signstr\":\"\"}"));
        assertNull(next(web));
        // an empty order string starts no payment: the page hears 0
        assertTrue(bridge(web, "LDCIPPay", "payorder", "{\"type\":\"0\",\"orderstr\":\"\",\"orderid\":\"801\"}").contains("onCallback(\"7\",0)"));
        // showpaysuccess opens the online-payment success screen with the plate and amount;
        // showoffline opens the offline submit screen with the order amount.
        bridge(web, "LDCIPPay", "showpaysuccess", "{\"payamount\":\"4120.00\",\"licenseno\":\"京A12345\",\"merchantname\":\"平安车险\",\"orderid\":\"801\",\"type\":1}");
        Activity ok = follow(web);
        assertTrue(ok instanceof OnlinePayOrderPaySuccessActivity);
        assertTrue(texts(ok), texts(ok).contains("京A12345") && texts(ok).contains("4120.00"));
        bridge(web, "LDCIPPay", "showoffline", "{\"orderamount\":\"4350.00\",\"orderid\":\"801\",\"type\":1}");
        Activity off = follow(web);
        assertTrue(off instanceof OfflinePayOrderSubmitSuccessActivity);
        assertTrue(texts(off), texts(off).contains("4350.00"));
    }

    @Test
    public void j20_myOrdersDetailAndCancel() throws Exception {
        Activity main = login();
        main.findViewById(R.id.tab_mine).performClick();
        view(main, R.id.tv_my_order).performClick();
        MyOrderActivity orders = (MyOrderActivity) follow(main);
        waitFor(() -> orders.orders.size() > 0);
        String shown = rows(orders.orderListView);
        assertTrue(shown, shown.contains("平安车险") && shown.contains("京A12345"));
        // Clicking the first order row opens that order's detail.
        orders.orderAdapter.getView(0, null, orders.orderListView).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) follow(orders);
        waitFor(() -> detail.order != null);
        assertTrue(texts(detail), texts(detail).contains("张三"));
        // The coverage row opens the covered risks; the vehicle row opens the car details with its
        // VIN.
        detail.findViewById(R.id.rl_insurance).performClick();
        Activity cover = follow(detail);
        assertTrue(texts(cover), cover instanceof OrderInsuranceActivity && texts(cover).contains("车辆损失险"));
        detail.findViewById(R.id.rl_vehicle_info).performClick();
        Activity car = follow(detail);
        assertTrue(texts(car), car instanceof VehicleInfoActivity && texts(car).contains("LFV2A21K0E3000001"));
        // The title-bar action with the dialog's OK cancels the order; the server's orders list
        // must empty, and the lambda wraps the checked exception from held().
        detail.subtitleView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> { try { return held("orders").isEmpty(); } catch (Exception e) { throw new RuntimeException(e); } });
    }

    @Test
    public void j21_policiesOfACarAndDelete() throws Exception {
        login();
        // The car is passed as an intent extra; the policy list for it must show the insurer.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyInsuranceOrderActivity.class).putExtra("intent_extra_car_info", car());
        MyInsuranceOrderActivity my = Robolectric.buildActivity(MyInsuranceOrderActivity.class, i).setup().get();
        waitFor(() -> texts(my).contains("平安车险"));
        // Policy flow 701's detail shows insurer, amount and date on consecutive lines.
        Intent d = new Intent(my, InsuranceOrderDetailActivity.class).putExtra("intent_extra_car_info", car()).putExtra("intent_extra_flow_id", "701");
        InsuranceOrderDetailActivity detail = Robolectric.buildActivity(InsuranceOrderDetailActivity.class, d).setup().get();
        waitFor(() -> detail.policy != null);
        assertTrue(texts(detail), texts(detail).contains("平安车险\n¥4350.00\n2017-05-19"));
        // The title-bar action of the car's policies opens the full policy list.
        my.subtitleView.performClick();
        AllInsuranceOrderActivity all = (AllInsuranceOrderActivity) follow(my);
        XListView list = (XListView) all.findViewById(R.id.all_insurance_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0 && all.policies.size() > 0);
        String shown = rows(list);
        assertTrue(shown, shown.contains("平安车险"));
        // the page is cached with its applicant, owner and insured
        waitFor(() -> "张三".equals(cached("application", "applicantName")) && "张三".equals(cached("owner", "ownerName")) && "张三".equals(cached("insured", "insuredName")));
        // Row 0's second tag deletes the policy after the yes button, which empties the server's
        // policies and toasts success.
        all.policyAdapter.getView(0, null, list).findViewById(R.id.quoteTagTwoTxt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_for_yes).performClick();
        waitFor(() -> { try { return held("policies").isEmpty(); } catch (Exception e) { throw new RuntimeException(e); } });
        waitFor(() -> all.getString(R.string.operation_success).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !AppPreferences.getInstance2().getMerchantUpdate().isEmpty()); // the rows' insurer logos came
    }

    @Test
    public void j22_recordAPolicyByHand() throws Exception {
        login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AllInsuranceOrderActivity.class).putExtra("intent_extra_car_info", car());
        AllInsuranceOrderActivity policies = Robolectric.buildActivity(AllInsuranceOrderActivity.class, i).setup().get();
        policies.subtitleView.performClick(); // the title bar's add
        AddInsuranceOrderActivity add = (AddInsuranceOrderActivity) follow(policies);
        // as on a new install, no insurer list is cached yet
        com.netease.ntesci.account.AppPreferences.getInstance().setMerchantUpdate("");
        add.findViewById(R.id.insurance_order_add_company).performClick();
        InsuranceCompanySelectActivity pick = (InsuranceCompanySelectActivity) follow(add);
        ListView companies = (ListView) pick.findViewById(R.id.insurance_company_listview);
        waitFor(() -> companies.getAdapter() != null && companies.getAdapter().getCount() >= 3);
        // Position 2 picks the insurer later stored as 太平洋车险; its result goes back to the add
        // screen.
        companies.performItemClick(null, 2, 2);
        answer(add, pick);
        // The date given as 2017, 8, 31 is stored as expireDate "2017-08-31".
        add.onDateSelected(2017, 8, 31);
        EditText amount = (EditText) add.findViewById(R.id.insurance_order_add_amount_input);
        // An amount of 200000 is refused with the amount error; 3560.5 is accepted.
        amount.setText("200000");
        add.findViewById(R.id.insurance_order_add_submit).performClick();
        assertEquals(add.getString(R.string.amount_error), ShadowToast.getTextOfLatestToast());
        amount.setText("3560.5");
        add.findViewById(R.id.insurance_order_add_submit).performClick();
        waitFor(() -> { try { return held("policies").stream().anyMatch(p -> "2017-08-31".equals(p.get("expireDate"))); } catch (Exception e) { throw new RuntimeException(e); } });
        Map<String, Object> p = held("policies").get(0);
        // The stored policy must name the picked insurer, the car's plate and the amount as typed.
        assertEquals("太平洋车险|京A12345|3560.5", p.get("merchantName") + "|" + p.get("carLicenseNo") + "|" + p.get("orderAmount"));
        // A fresh policy list for the car must now show the recorded policy.
        Intent i2 = new Intent(add, AllInsuranceOrderActivity.class).putExtra("intent_extra_car_info", car());
        AllInsuranceOrderActivity all = Robolectric.buildActivity(AllInsuranceOrderActivity.class, i2).setup().get();
        waitFor(() -> all.policies.size() > 0);
        assertTrue(rows((XListView) all.findViewById(R.id.all_insurance_list)).contains("太平洋车险"));
    }

    /** The policy cache: saving a compulsory-insurance part replaces the stored compulsory rows and keeps the commercial ones. */
    @Test
    public void policyCacheForceSaveKeepsTheBizRows() {
        // A commercial row and a stale compulsory row are both saved under policy id p-cache
        // before ForceSync saves an empty compulsory part.
        DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication());
        BizTable biz = new BizTable();
        biz.setPolicyId("p-cache");
        db.saveBizInfo(biz);
        ForceTable stale = new ForceTable();
        stale.setPolicyId("p-cache");
        db.saveForceInfo(stale);
        new ForceSync(RuntimeEnvironment.getApplication(), "p-cache").saveForce(new Force());
        // The wait ends when p-cache has no compulsory row any more; the commercial row must still
        // be found.
        waitFor(() -> db.getForceInfoByPolicyId("p-cache") == null);
        assertNotNull(db.getBizInfoByPolicyId("p-cache"));
    }

    @Test
    public void j37_webContainerBridgeReachesThePlugins() {
        login();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NTESCIBaseWebViewActivity.class).putExtra("WebViewLoadUrl", "https://app.example/car/wap/promotion.html");
        NTESCIBaseWebViewActivity web = Robolectric.buildActivity(NTESCIBaseWebViewActivity.class, i).setup().get();
        // The web screen loads the URL from its WebViewLoadUrl extra.
        assertEquals("https://app.example/car/wap/promotion.html", shadowOf(web.webView).getLastLoadedUrl());
        // isappinstalled reports Alipay as present and QQ and WeChat as absent.
        assertTrue(bridge(web, "LDCIPUtils", "isappinstalled", "{}").contains("onCallback(\"7\",{\"alipay\":1,\"qq\":0,\"wechat\":0})"));
        assertTrue(bridge(web, "LDCIPShare", "availablesharetype", "{}").contains("onCallback(\"7\",0)"));
        // specificshare answers 1 and opens a share popup with the asked types; WeChat's item is
        // hidden, and SMS starts an smsto: intent.
        assertTrue(bridge(web, "LDCIPShare", "specificshare", "{\"sharetype\":{\"sms\":\"1\",\"wechat\":\"1\"},\"title\":\"t\"}").contains("onCallback(\"7\",1)"));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, popup.findViewById(R.id.share_item_wechat).getVisibility()); // no WeChat app here
        popup.findViewById(R.id.share_item_sms).performClick();
        assertEquals("smsto:", shadowOf(web).getNextStartedActivity().getDataString());
        // An unknown method, or an unknown plugin, answers 0.
        assertTrue(bridge(web, "LDCIPController", "nosuchcall", "{}").contains("onCallback(\"7\",0)"));
        assertTrue(bridge(web, "NoPlugin", "close", "{}").contains("onCallback(\"7\",0)"));
        // showorderdetail answers 1, opens the order's detail with its id, and finishes the web
        // screen.
        assertTrue(bridge(web, "LDCIPController", "showorderdetail", "{\"orderid\":\"801\"}").contains("onCallback(\"7\",1)"));
        Intent order = next(web);
        assertEquals(OrderDetailActivity.class.getName() + "|801", order.getComponent().getClassName() + "|" + order.getStringExtra("orderid"));
        assertTrue(web.isFinishing());
    }

    /** Web container back rules: a page's back url wins over history; a page that blocks back hears it instead. */
    @Test
    public void webBackGoesToThePagesBackUrlOrToTheBlockingPage() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NTESCIBaseWebViewActivity.class).putExtra("WebViewLoadUrl", "https://app.example/car/wap/owner.html");
        NTESCIBaseWebViewActivity web = Robolectric.buildActivity(NTESCIBaseWebViewActivity.class, i).setup().get();
        // An empty back URL is refused with 0; a real one is taken with 1.
        assertTrue(bridge(web, "LDCIPUtils", "custombackurl", "{\"backurl\":\"\"}").contains("onCallback(\"7\",0)"));
        assertTrue(bridge(web, "LDCIPUtils", "custombackurl", "{\"backurl\":\"https://app.example/car/wap/quote.html\"}").contains("onCallback(\"7\",1)"));
        shadowOf(Looper.getMainLooper()).idle();
        // Back loads the page's back URL instead of going back in history, and the screen stays
        // open.
        web.onBackPressed();
        assertEquals("https://app.example/car/wap/quote.html", shadowOf(web.webView).getLastLoadedUrl());
        assertFalse(web.isFinishing());
        // Turning on the back block loads nothing in answer, so bridge returns null.
        assertNull(bridge(web, "LDCIPUtils", "blockbackurl", "{\"enable\":\"1\"}"));
        // With back blocked, pressing back only tells the page, through callback 7 with 1.
        web.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().contains("onCallback(\"7\",1)"));
        assertFalse(web.isFinishing());
        // Once the block is lifted, back finishes the screen, even though a back URL was set
        // earlier.
        bridge(web, "LDCIPUtils", "blockbackurl", "{\"enable\":\"0\"}");
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    /** A visitor has no cars: every insurer shows its discount, and a pick asks for the car (InsuranceNewCarActivity). */
    @Test
    public void visitorPickingAnInsurerIsAskedForTheCar() {
        // A visitor, not logged in, sees the insurer list with the discount text.
        Activity main = main();
        main.findViewById(R.id.tab_insurance).performClick();
        ListView list = view(main, R.id.insurance_merchant_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        assertTrue(rows(list).contains("8.8折"));
        // Tapping row 1 opens the new-car screen for insurer 2.
        list.getAdapter().getView(1, null, list).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InsuranceNewCarActivity.class.getName() + "|2", next.getComponent().getClassName() + "|" + next.getIntExtra("intent_extra_insurance_merchant_id", 0));
    }
}
