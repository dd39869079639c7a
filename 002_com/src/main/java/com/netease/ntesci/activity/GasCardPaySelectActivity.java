/*
 * Shows a submitted gas-card order and lets the user pick how to pay for it. onCreate reads the
 * order response and card from intent extras, then initData fills in the prices and card details.
 * It shows only the pay-mode rows that the response lists, builds the cancel dialog and registers
 * a broadcast receiver. Tapping submit sends the order id and the selected server code to
 * GasCardPayService. startPay then either runs an AliPayRunnable on a background thread or builds
 * a WeChat PayReq and registers PayResultReceiver for its finish broadcast. Back shows the cancel
 * dialog rather than closing, and onResume reports success for mode 3 once a payment has started.
 */
package com.netease.ntesci.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.model.GasCard;
import com.netease.ntesci.model.GasPayMode;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.GasCardOrderStatusService;
import com.netease.ntesci.service.GasCardPayService;
import com.netease.ntesci.service.response.GasCardOrderResponse;
import com.netease.ntesci.util.BundleLauncher;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class GasCardPaySelectActivity extends BaseActivity implements View.OnClickListener {
    
    private ImageView alipayCheckIcon;
    private ImageView bankCheckIcon;
    private ImageView wechatCheckIcon;
    private ImageView alipayLogo;
    private ImageView bankLogo;
    private ImageView wechatLogo;
    private LinearLayout alipayLayout;
    private LinearLayout bankLayout;
    private LinearLayout wechatLayout;
    private final String payLimitUrl = "http://payinfo.example/car/wap/payLimitInfo.html";
    private TextView alipayNameText;
    private TextView alipayDescText;
    private TextView bankNameText;
    private TextView bankDescText;
    private TextView wechatNameText;
    private TextView wechatDescText;
    
    /**
     * Row index using the PAY_MODE_* constants; 0 (bank) pairs with the default payModeCode 12, so
     * the bank row counts as selected from the start.
     */
    private int selectedPayIndex = 0;
    /**
     * Server pay-mode code sent to payGasCard: 3, 12 or 13, the same codes initData reads from the
     * order's pay modes.
     */
    int payModeCode = 12;
    private TextView cardTypeText;
    private TextView cardNumText;
    private TextView listPriceText;
    private TextView payPriceText;
    private TextView payLimitText;
    private TextView totalPriceText;
    private TextView submitPayText;
    private GasCardOrderResponse orderResponse;
    
    private GasCard gasCard;
    
    private List<GasPayMode> payModes;
    /**
     * Read in onResume: with payModeCode 3, a true payStarted and a non-null pendingOrderId post
     * the success message. payStarted is cleared on every resume.
     */
    boolean payStarted = false;
    String pendingOrderId;
    BaseDialog cancelDialog;
    private TextView dialogCancelText;
    private TextView dialogConfirmText;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gas_card_pay_select);
        
        initViews(getResources().getString(R.string.gas_card_order_submited));
        showSubtitle(getResources().getString(R.string.gas_card_order_cancel));
        
        // Both objects arrive serialized in the launch extras under these keys; everything below
        // reads them.
        orderResponse = (GasCardOrderResponse) getIntent().getExtras().getSerializable(
                "gasCardOrderResponse");
        gasCard = (GasCard) getIntent().getExtras().getSerializable(
                "gasCardInformation");
        // Without an order response payModes stays null, and initData then leaves every pay row
        // hidden.
        if (orderResponse != null) {
            payModes = orderResponse.getPayModeList();
        }
        
        findViews();
        bindListeners();
        initData();
    }
    
    protected void findViews() {
        alipayCheckIcon = (ImageView) findViewById(R.id.gas_card_order_select_alipay_1);
        bankCheckIcon = (ImageView) findViewById(R.id.gas_card_order_select_bank_1_2);
        wechatCheckIcon = (ImageView) findViewById(R.id.gas_card_order_select_wechat_0);
        alipayLayout = (LinearLayout) findViewById(R.id.gas_card_order_select_alipay_ll);
        bankLayout = (LinearLayout) findViewById(R.id.gas_card_order_select_bank_ll);
        wechatLayout = (LinearLayout) findViewById(R.id.gas_card_order_select_wechat_ll);
        cardTypeText = (TextView) findViewById(R.id.gas_card_order_select_card_type);
        cardNumText = (TextView) findViewById(R.id.gas_card_order_select_card_num);
        listPriceText = (TextView) findViewById(R.id.gas_card_order_sale_price);
        payPriceText = (TextView) findViewById(R.id.gas_card_order_discount_price);
        payLimitText = (TextView) findViewById(R.id.gas_card_order_pay_privilege_tv_0);
        totalPriceText = (TextView) findViewById(R.id.gas_card_order_pay_price_tv_0);
        submitPayText = (TextView) findViewById(R.id.gas_card_order_sumbit_to_pay);
        alipayLogo = (ImageView) findViewById(R.id.gas_card_order_select_alipay_2);
        bankLogo = (ImageView) findViewById(R.id.gas_card_order_select_bank_1_1);
        wechatLogo = (ImageView) findViewById(R.id.gas_card_order_select_wechat_1);
        alipayNameText = (TextView) findViewById(R.id.gas_card_order_select_alipay_3);
        bankNameText = (TextView) findViewById(R.id.gas_card_order_select_bank_1);
        wechatNameText = (TextView) findViewById(R.id.gas_card_order_select_wechat_2);
        alipayDescText = (TextView) findViewById(R.id.gas_card_order_select_alipay_4);
        bankDescText = (TextView) findViewById(R.id.gas_card_order_select_bank_2);
        wechatDescText = (TextView) findViewById(R.id.gas_card_order_select_wechat_3);
    }
    
    /**
     * Request code whose RESULT_OK in onActivityResult closes this screen.
     */
    private static final int REQ_CODE_CANCEL = 10;
    
    protected void bindListeners() {
        alipayLayout.setOnClickListener(this);
        bankLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        subtitleView.setOnClickListener(this);
        payLimitText.setOnClickListener(this);
        submitPayText.setOnClickListener(this);
    }
    
    protected void initData() {
        
        if (gasCard != null) {
            String price = "";
            // A gift attached to the card overrides the card's own pay price.
            if (gasCard.getGiftInfo() != null) {
                price = gasCard.getGiftInfo().getPayPrice();
            } else {
                price = gasCard.getPayPrice();
            }
            // List and pay prices get the yuan unit appended, while the total shows the bare
            // number. For example, a price of "95.00" shows as "95.00元" and "95.00". Empty values
            // show as blank.
            listPriceText.setText(StringUtils.isEmpty(orderResponse.getListPrice()) ? "" : orderResponse.getListPrice() + "元");
            payPriceText.setText(StringUtils.isEmpty(price) ? "" : price + "元");
            totalPriceText.setText(StringUtils.isEmpty(price) ? "" : price);
        }
        if (orderResponse != null) {
            cardTypeText.setText(StringUtils.isEmpty(orderResponse.getCardTypeStr()) ? "" : orderResponse.getCardTypeStr());
            cardNumText.setText(StringUtils.isEmpty(orderResponse.getOilCardNum()) ? "" : orderResponse.getOilCardNum());
        }
        // All rows start hidden, so only modes returned by the server appear.
        alipayLayout.setVisibility(View.GONE);
        bankLayout.setVisibility(View.GONE);
        wechatLayout.setVisibility(View.GONE);
        if (payModes != null) {
            for (GasPayMode mode : payModes) {
                // Codes must parse as integers, because Integer.parseInt throws on any other text.
                // Codes other than 3, 12 and 13 are skipped.
                switch (Integer.parseInt(mode.getPayModeCode())) {
                    case 3:
                        alipayLayout.setVisibility(View.VISIBLE);
                        if (mode.getPayModeLogoUrl() != null) {
                            ImageLoader.getInstance().displayImage(mode.getPayModeLogoUrl(), alipayLogo);
                        }
                        if (mode.getPayModeName() != null) {
                            alipayNameText.setText(mode.getPayModeName());
                        }
                        if (mode.getPayModeDesc() != null) {
                            alipayDescText.setText(mode.getPayModeDesc());
                        } else {
                            // With no description the text view is removed from the layout instead
                            // of showing an empty line.
                            alipayDescText.setVisibility(View.GONE);
                        }
                        
                        break;
                    case 12:
                        bankLayout.setVisibility(View.VISIBLE);
                        if (mode.getPayModeLogoUrl() != null) {
                            ImageLoader.getInstance().displayImage(mode.getPayModeLogoUrl(), bankLogo);
                        }
                        if (mode.getPayModeName() != null) {
                            bankNameText.setText(mode.getPayModeName());
                        }
                        if (mode.getPayModeDesc() != null) {
                            bankDescText.setText(mode.getPayModeDesc());
                        } else {
                            bankDescText.setVisibility(View.GONE);
                        }
                        
                        break;
                    case 13:
                        // The code 13 row only appears when a network connection is available at
                        // this moment; otherwise it stays hidden.
                        if (StringUtils.isNetworkAvailable(this)) {
                            wechatLayout.setVisibility(View.VISIBLE);
                            if (mode.getPayModeLogoUrl() != null) {
                                ImageLoader.getInstance().displayImage(mode.getPayModeLogoUrl(), wechatLogo);
                            }
                            if (mode.getPayModeName() != null) {
                                wechatNameText.setText(mode.getPayModeName());
                            }
                            if (mode.getPayModeDesc() != null) {
                                wechatDescText.setText(mode.getPayModeDesc());
                            } else {
                                wechatDescText.setVisibility(View.GONE);
                            }
                        }
                        
                        break;
                }
            }
        }
        // Built once here and reused; closeSelf only shows it.
        initConfirmDialog();
        
        // Listens for the "wyb_pay_action" broadcast until onDestroy unregisters it.
        payReceiver = new ResumeCheckReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("wyb_pay_action");
        registerReceiver(payReceiver, filter);
    }
    
    private ResumeCheckReceiver payReceiver;
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gas_card_order_select_alipay_ll:
                switchPayMode(PAY_MODE_ALIPAY);
                break;
            case R.id.gas_card_order_select_bank_ll:
                switchPayMode(PAY_MODE_BANK);
                break;
            case R.id.gas_card_order_select_wechat_ll:
                switchPayMode(PAY_MODE_WECHAT);
                break;
            case R.id.gas_card_order_sumbit_to_pay:
                // Submit does nothing without an order response, and the current payModeCode
                // decides the mode sent.
                if (orderResponse != null) {
                    requestPay(orderResponse.getOrderId(), payModeCode);
                }
                break;
            case R.id.d_liankefuwu:
                openFeedback();
                break;
            case R.id.gas_card_order_pay_privilege_tv_0:
                NTESCIBaseWebViewActivity.start(this, payLimitUrl,
                        getResources().getString(R.string.order_web_title), false);
                break;
            default:
                break;
        }
    }
    
    /**
     * Row indexes used by switchPayMode, not the server codes; switchPayMode maps each one to its
     * code.
     */
    private static final int PAY_MODE_ALIPAY = 2;
    private static final int PAY_MODE_BANK = 0;
    private static final int PAY_MODE_WECHAT = 1;
    
    /**
     * Marks the chosen row with pay_pre and the other two with pay_on, and sets the matching
     * server code. Example: tapping the code 13 row sets index 1 and code 13. Reselecting the
     * current row changes nothing. The lint suppression covers View.setBackground, which needs a
     * newer API level.
     */
    @SuppressLint("NewApi")
    private void switchPayMode(int payMode) {
        switch (payMode) {
            case PAY_MODE_BANK:
                if (selectedPayIndex != PAY_MODE_BANK) {
                    selectedPayIndex = PAY_MODE_BANK;
                    payModeCode = 12;
                    alipayCheckIcon.setBackground(getResources().getDrawable(R.drawable.pay_on));
                    bankCheckIcon.setBackground(getResources().getDrawable(R.drawable.pay_pre));
                    wechatCheckIcon.setBackground(getResources().getDrawable(R.drawable.pay_on));
                }
                break;
            case PAY_MODE_WECHAT:
                if (selectedPayIndex != PAY_MODE_WECHAT) {
                    selectedPayIndex = PAY_MODE_WECHAT;
                    payModeCode = 13;
                    alipayCheckIcon.setBackground(getResources().getDrawable(R.drawable.pay_on));
                    bankCheckIcon.setBackground(getResources().getDrawable(R.drawable.pay_on));
                    wechatCheckIcon.setBackground(getResources().getDrawable(R.drawable.pay_pre));
                }
                break;
            case PAY_MODE_ALIPAY:
                if (selectedPayIndex != PAY_MODE_ALIPAY) {
                    selectedPayIndex = PAY_MODE_ALIPAY;
                    payModeCode = 3;
                    
                    alipayCheckIcon.setBackground(getResources().getDrawable(R.drawable.pay_pre));
                    bankCheckIcon.setBackground(getResources().getDrawable(R.drawable.pay_on));
                    wechatCheckIcon.setBackground(getResources().getDrawable(R.drawable.pay_on));
                }
                break;
        }
    }
    
    private void openFeedback() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("data_show_faq", true);
        // A null result from loading the bundle means the feedback screen could not open, so a
        // toast reports it.
        if (BundleLauncher.loadBundleWithArgs("com.common.ntesfeedback", true, bundle) == null) {
            Toast.makeText(this, this.getString(R.string.feddback_init_error), Toast.LENGTH_SHORT)
                    .show();
        }
    }
    
    /**
     * Does nothing without an order response. payMode 12 runs AliPayRunnable with vo and value on
     * a new thread. payMode 13 turns vo into a PayReq and sends it.
     */
    final void startPay(String value, String vo, int payMode) {
        if (orderResponse != null) {
            if (payMode == 12) {
                AliPayRunnable alipayRunnable = new AliPayRunnable(this, vo, value);
                new Thread(alipayRunnable).start();
            } else if (payMode == 13) {
                IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                api.registerApp("YOUR_WECHAT_APP_ID");
                
                PayReq req = new PayReq();
                // vo is expected as &-separated key="value" items. For example,
                // appId="a"&prepayId="p" yields two items, and each fills the PayReq field whose
                // key it starts with; unknown items are ignored.
                String[] arrayOfString = vo.split("&"); // 解析拿到各项参数
                for (String item : arrayOfString) {
                    if (item.startsWith("appId")) {
                        req.appId = extractValue(item, "appId");
                    } else if (item.startsWith("partnerId")) {
                        req.partnerId = extractValue(item, "partnerId");
                    } else if (item.startsWith("packageValue")) {
                        req.packageValue = extractValue(item, "packageValue");
                    } else if (item.startsWith("prepayId")) {
                        req.prepayId = extractValue(item, "prepayId");
                    } else if (item.startsWith("timeStamp")) {
                        req.timeStamp = extractValue(item, "timeStamp");
                    } else if (item.startsWith("nonceStr")) {
                        req.nonceStr = extractValue(item, "nonceStr");
                    } else if (item.startsWith("weixinSign")) {
                        req.sign = extractValue(item, "weixinSign");
                    }
                }
                // Falls back to the built-in id when vo carried none, then registers again with
                // the id actually used before sending the request.
                if (TextUtils.isEmpty(req.appId))
                    req.appId = "YOUR_WECHAT_APP_ID";
                api.registerApp(req.appId);
                api.sendReq(req);// 将参数传递给微信支付平台
                // A new PayResultReceiver carrying value is registered on each call, waiting for
                // "action_wx_pay_finish".
                IntentFilter localIntentFilter = new IntentFilter();
                localIntentFilter.addAction("action_wx_pay_finish");
                PayResultReceiver localBCR = new PayResultReceiver(this, value);
                registerReceiver(localBCR, localIntentFilter);
            }
        }
    }
    
    /* 根据key获取对应的value */
    private String extractValue(String text, String key) {
        // Returns the text between key=" and the last quote in the item. Example: prepayId="wx123"
        // gives start index 10 and last quote 15, so the result is wx123. An item with no closing
        // quote makes substring throw.
        String startToken = key + "=\"";
        int keyPosition = text.indexOf(startToken) + startToken.length();
        int quotePosition = text.lastIndexOf("\"");
        return text.substring(keyPosition, quotePosition);
    }
    
    /**
     * Only a logged-in user gets a request; otherwise nothing happens and no progress is shown.
     * The result goes to RechargeCallback.
     */
    private void requestPay(String orderId, int payMode) {
        if (AppPreferences.getInstance2().isLogin()) {
            showProgress(getResources().getString(R.string.str_progress_wait));
            GasCardPayService.getInstance().payGasCard(LoginInfo.getInstance().getUserid(), orderId,
                    payMode, new RechargeCallback(this));
        }
    }
    
    /**
     * Same login gate as requestPay; the status result goes to OrderStatusCallback.
     */
    void requestOrderStatus(String orderId) {
        if (AppPreferences.getInstance2().isLogin()) {
            showProgress(getResources().getString(R.string.str_progress_wait));
            GasCardOrderStatusService.getInstance().fetchOrderStatus(
                    LoginInfo.getInstance().getUserid(), orderId, new OrderStatusCallback(this));
        }
    }
    
    /**
     * Each dialog button gets its own listener object built with this activity.
     */
    private void initConfirmDialog() {
        cancelDialog = new DialogBuilder(this).setGravity(Gravity.CENTER)
                .setDirection(DialogOrientation.HORIZONAL).build();
        cancelDialog.setContentView(R.layout.gasorder_cancel_dialog);
        dialogCancelText = (TextView) cancelDialog.findViewById(R.id.dialog_btn_negative);
        dialogConfirmText = (TextView) cancelDialog.findViewById(R.id.dialog_btn_positive);
        dialogCancelText.setOnClickListener(new DialogConfirmListener(this));
        dialogConfirmText.setOnClickListener(new DialogCancelListener(this));
    }
    
    /**
     * Replaces the base close behavior, so leaving this screen first asks through the cancel
     * dialog.
     */
    @Override
    protected void closeSelf() {
        cancelDialog.show();
    }
    
    /**
     * Only RESULT_OK for REQ_CODE_CANCEL finishes the screen; every other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case REQ_CODE_CANCEL:
                        finish();
                        break;
                }
                break;
        }
    }
    
    /**
     * Posts PayResultRunnable to the UI thread, so this can be called from a background thread.
     */
    final void postSuccessMessage(final String orderId) {
        runOnUiThread(new PayResultRunnable(this, orderId));
    }
    
    @Override
    protected void onDestroy() {
        // Matches the registerReceiver call in initData.
        unregisterReceiver(payReceiver);
        super.onDestroy();
    }
    
    /**
     * For code 3, coming back after a payment started with a known order id counts as success.
     * Clearing payStarted afterwards makes this fire only on the first resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (payModeCode == 3) {
            if (payStarted) {
                if (pendingOrderId != null) {
                    postSuccessMessage(pendingOrderId);
                }
            }
        }
        payStarted = false;
    }
    
}
