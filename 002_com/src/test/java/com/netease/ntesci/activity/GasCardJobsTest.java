/*
 * Exercises the gas card flow: recharge choices, binding a card, gift coupons, paying and order
 * records. Every test works against the StubServer's data for the demo account. demo and orders
 * read that data directly, so assertions check what the app sent. gasScreen opens the recharge
 * screen with products and card info loaded, and order picks 500 and charges, which yields the pay
 * screen for a new order. Because gifts are used up in the server's state, the name order matters:
 * j28 spends the 5 yuan gift before later tests order again.
 */
package com.netease.ntesci.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.netease.ntesci.AppTest;
import com.netease.ntesci.R;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.model.GasCardCoupon;

import java.util.List;
import java.util.Map;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** J28–J30: gas card recharge, payment and records, as the demo user. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // j28 spends the 5 yuan gift, later orders the other
public class GasCardJobsTest extends AppTest {
    /**
     * Returns the demo account's user map, or null if it is missing.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> demo() throws Exception {
        for (Map<String, Object> u : (List<Map<String, Object>>) StubServer.start().data.get("users"))
            if ("demo@mail.example".equals(u.get("account"))) return u;
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> orders() throws Exception { return (List<Map<String, Object>>) demo().get("gasOrders"); }

    /**
     * EditText extends TextView, so both helpers work on input fields too.
     */
    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static void type(Activity a, int id, String s) { ((TextView) a.findViewById(id)).setText(s); }

    /** Gas card screen, products loaded; the demo user has a gift for 500. */
    static ActivityController<GasCardActivity> gasScreen() {
        // setup runs create, start and resume; products and card info load separately, so the test
        // waits for both.
        ActivityController<GasCardActivity> c = Robolectric.buildActivity(GasCardActivity.class).setup();
        waitFor(() -> c.get().gasCards != null && c.get().cardInfo != null);
        return c;
    }

    /** Picks 500 and charges: the pay screen for the new order. */
    static ActivityController<GasCardPaySelectActivity> order(GasCardActivity g) {
        g.findViewById(R.id.gas_price_option2).performClick();
        g.findViewById(R.id.gas_card_charge_button).performClick();
        waitFor(() -> next(g) != null);
        // Robolectric does not launch the started pay screen, so it is built from the queued
        // intent and set up here.
        return Robolectric.buildActivity(GasCardPaySelectActivity.class, shadowOf(g).getNextStartedActivity()).setup();
    }

    @Test
    public void j28RechargeBindsCardPicksGiftAndOrders() throws Exception {
        login();
        ActivityController<GasCardActivity> c = gasScreen();
        GasCardActivity g = c.get();
        // Prices are shown with two decimals and the 元 suffix.
        assertEquals("100.00元", text(g, R.id.gas_price_option1));
        assertEquals("1000.00元", text(g, R.id.gas_price_option3));
        // bind another card: a short number is refused with the code's message, then stored
        g.findViewById(R.id.gas_card_number_layout).performClick();
        Activity add = follow(g);
        type(add, R.id.add_gas_card_number_edit, "1000111");
        type(add, R.id.add_gas_card_confirm_number_edit, "1000111");
        type(add, R.id.add_gas_card_mobile_edit, "13900000009");
        add.findViewById(R.id.add_gas_card_submit_button).performClick();
        // Asserted at once, because the seven-digit number is refused on the device without a
        // request.
        assertEquals(add.getString(R.string.gas_card_add_toast_card_num_err), ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_gas_card_number_edit, "1000112222333344445");
        type(add, R.id.add_gas_card_confirm_number_edit, "1000112222333344445");
        add.findViewById(R.id.add_gas_card_submit_button).performClick();
        // The add screen finishes only after the server accepts the card.
        waitFor(add::isFinishing);
        assertEquals("13900000009", ((Map<?, ?>) demo().get("gasCard")).get("mobile"));
        g.findViewById(R.id.gas_price_option5).performClick(); // an option past the four products
        // Pausing and resuming makes the screen load the card info again, which picks up the newly
        // bound card.
        c.pause().resume();
        waitFor(() -> "1000112222333344445".equals(g.cardInfo.getOilCardNum()));
        // 500 comes with the 20 yuan gift; the coupon screen swaps it for the 5 yuan one
        g.findViewById(R.id.gas_price_option2).performClick();
        assertNotNull(g.selectedCard.getGiftInfo());
        g.findViewById(R.id.gas_coupon_layout).performClick();
        GasCardCouponActivity coupons = (GasCardCouponActivity) follow(g);
        waitFor(() -> !coupons.currentCoupons.isEmpty());
        ListAdapter rows = coupons.listView.getAdapter();
        int pick = 0; // the 5 yuan gift's row, as a tap on it reports it
        while (!(rows.getItem(pick) instanceof GasCardCoupon && "602".equals(((GasCardCoupon) rows.getItem(pick)).getGiftId()))) pick++;
        coupons.listView.performItemClick(null, pick, 0);
        // A tap on a coupon ends the coupon screen immediately.
        assertTrue(coupons.isFinishing());
        // answer hands the coupon screen's result back to the gas screen, as returning from it
        // would.
        answer(g, coupons);
        c.pause().resume();
        // 500 with the 5 yuan gift comes to 495.00 yuan.
        waitFor(() -> "495.00元".equals(text(g, R.id.gas_price_total_text)));
        GasCardPaySelectActivity pay = order(g).get();
        Map<String, Object> o = orders().get(0);
        assertEquals("602", o.get("giftId"));
        assertEquals("495.00", o.get("payPrice"));
        assertTrue(texts(pay).contains("1000112222333344445"));
    }

    @Test
    public void j29AlipayAnswersUnpaidThenStatusChecked() throws Exception {
        login();
        // Each test places a fresh order, so orders().get(0) is this test's order.
        ActivityController<GasCardPaySelectActivity> c = order(gasScreen().get());
        GasCardPaySelectActivity pay = c.get();
        String shown = texts(pay);
        // The message argument prints the whole screen text if the check fails.
        assertTrue(shown, shown.contains("支付宝") && shown.contains("微信支付") && shown.contains("网银支付"));
        String id = (String) orders().get(0).get("orderId");
        // Alipay (the default mode): the stand-in answers unpaid, so the code's failure message
        pay.findViewById(R.id.gas_card_order_sumbit_to_pay).performClick();
        waitFor(() -> pay.getString(R.string.gas_card_alipay_failed).equals(ShadowToast.getTextOfLatestToast()));
        // The failed Alipay answer opens no screen.
        assertNull(next(pay));
        // WeChat Pay: its app is absent here, so the request goes nowhere and nothing opens
        pay.findViewById(R.id.gas_card_order_select_wechat_ll).performClick();
        pay.findViewById(R.id.gas_card_order_sumbit_to_pay).performClick();
        // Waits for the progress dialog to close after the WeChat request.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(pay));
        // the bank page: back from it, the status is asked and shown as still unpaid
        pay.findViewById(R.id.gas_card_order_select_alipay_ll).performClick();
        pay.findViewById(R.id.gas_card_order_sumbit_to_pay).performClick();
        waitFor(() -> next(pay) != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        assertEquals(NTESCIBaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        // toUri(0) includes extras, so the order id appears in it if the web page carries it
        // anywhere.
        assertTrue(web.toUri(0), web.toUri(0).contains(id));
        // Resuming imitates coming back from the web page, which makes the pay screen ask for the
        // status and open the result screen.
        c.pause().resume();
        waitFor(() -> next(pay) != null);
        Activity result = follow(pay);
        assertTrue(texts(result).contains(pay.getString(R.string.gas_pay_status_waiting_paying_title)));
        assertNotEquals(2, ((Number) orders().get(0).get("orderStatus")).intValue());
        // the bank page's pay link tells the pay screen at once, which asks the status
        pay.findViewById(R.id.gas_card_order_sumbit_to_pay).performClick();
        waitFor(() -> next(pay) != null);
        // Consumes the web page's intent, so the next wait sees only the result screen.
        shadowOf(pay).getNextStartedActivity();
        // The pay screen listens for this broadcast action and asks for the status once it
        // arrives.
        pay.sendBroadcast(new Intent("wyb_pay_action"));
        waitFor(() -> next(pay) != null);
        assertTrue(texts(follow(pay)).contains(pay.getString(R.string.gas_pay_status_waiting_paying_title)));
    }

    @Test
    public void j30RecordsTabsDeleteAndPayAgain() throws Exception {
        login();
        // Places one unpaid order so the all tab has a known newest record.
        order(gasScreen().get());
        int before = orders().size();
        String unpaid = (String) orders().get(0).get("orderId");
        GasCardRecordActivity r = Robolectric.buildActivity(GasCardRecordActivity.class).setup().get();
        waitFor(() -> r.records.size() == before);
        assertEquals(unpaid, r.records.get(0).getOrderId());
        r.findViewById(R.id.payedTabLayout).performClick();
        // The paid tab filters down to the one seeded paid order.
        waitFor(() -> r.records.size() == 1);
        assertEquals("651", r.records.get(0).getOrderId());
        r.findViewById(R.id.allTabLayout).performClick();
        // pay the unpaid one again: its pay choices come from goPay
        ListAdapter list = r.listView.getAdapter();
        // The first data row after the headers is the unpaid order placed above.
        View row = list.getView(r.listView.getHeaderViewsCount(), null, r.listView);
        row.findViewById(R.id.gas_record_item_action).performClick();
        waitFor(() -> next(r) != null);
        assertEquals(GasCardPaySelectActivity.class.getName(), next(r).getComponent().getClassName());
        // swipe menu's delete removes it at the server and from the list
        ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0).performClick();
        waitFor(() -> r.records.size() == before - 1);
        assertEquals(before - 1, orders().size());
        // The newest server order is no longer the deleted one.
        assertNotEquals(unpaid, orders().get(0).get("orderId"));
    }

    @Test
    public void rulesRefuseUnagreedChargeAndBadCardInput() throws Exception {
        login();
        GasCardActivity g = gasScreen().get();
        // This click unticks the agreement.
        g.findViewById(R.id.gas_protocol_text).performClick(); // agreement unticked
        g.findViewById(R.id.gas_price_option1).performClick();
        g.findViewById(R.id.gas_card_charge_button).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("《加油卡充值服务协议》"));
        // The refused charge starts no screen.
        assertNull(next(g));
        g.findViewById(R.id.gas_card_number_layout).performClick();
        Activity add = follow(g);
        type(add, R.id.add_gas_card_number_edit, "1000112222333344445");
        type(add, R.id.add_gas_card_confirm_number_edit, "1000112222333344446");
        type(add, R.id.add_gas_card_mobile_edit, "13900000009");
        add.findViewById(R.id.add_gas_card_submit_button).performClick();
        // Mismatched card numbers are refused before the mobile number is checked.
        assertEquals(add.getString(R.string.gas_card_add_toast_card_confirm_err), ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_gas_card_confirm_number_edit, "1000112222333344445");
        type(add, R.id.add_gas_card_mobile_edit, "2390000000");
        add.findViewById(R.id.add_gas_card_submit_button).performClick();
        assertEquals(add.getString(R.string.gas_card_add_toast_card_phone_err), ShadowToast.getTextOfLatestToast());
        // After the refusals the add screen stays open.
        assertFalse(add.isFinishing());
    }
}
