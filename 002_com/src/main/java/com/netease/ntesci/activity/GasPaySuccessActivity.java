/*
 * Shows the outcome of a gas card payment, taken from a GasCardOrderStatusResponse passed in as a
 * serializable extra. onCreate reads the response, binds the views, fills the product name and
 * prices, picks the status text and icon from the order status code, and then wires the buttons.
 * The analytics event "pay_success" is posted in both onCreate and onResume. The buttons call
 * IntentNavigator, open the record list or return to MainActivity, and both back paths set
 * RESULT_OK before finishing.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.network.HashUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.service.response.GasCardOrderStatusResponse;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.ntesci.util.LogHelper;
import com.netease.tech.analysis.MobileAnalysis;

public class GasPaySuccessActivity extends BaseActivity implements OnClickListener {
    /**
     * formatPrices wraps raw price strings with these; for example, a price of "100" becomes
     * ¥100元.
     */
    private static String CURRENCY_SYMBOL = "¥";
    private static String CURRENCY_UNIT = "元";
    GasCardOrderStatusResponse orderStatus;
    private Button callButton;
    private Button viewRecordsButton;
    private TextView prctNameView;
    private TextView listPriceView;
    private TextView payPriceView;
    private TextView statusTitleView;
    private TextView statusDescView;
    private ImageView statusIconView;
    private String prctName;
    private String listPriceText;
    private String payPriceText;
    private Context context;
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_gas_pay_success);
        Intent starter = getIntent();
        // getExtras() and the response must both be present, because the log line below calls
        // getListPrice() on the response before any null check.
        orderStatus = (GasCardOrderStatusResponse) starter.getExtras().getSerializable(
                "GasCardOrderStatusResponse");
        LogHelper.logDebug("GasPaySuccessActivity", "listPrice=" + orderStatus.getListPrice());
        initViews();
        // initData fills the views that initViews has just bound, so the order of these two calls
        // matters.
        initData();
        initListeners();
        MobileAnalysis.getInstance().post("pr", "pay_success");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, so the first display posts this event twice, once here and once
        // from onCreate.
        MobileAnalysis.getInstance().post("pr", "pay_success");
    }

    protected void initViews() {
        callButton = (Button) findViewById(R.id.gas_pay_success_call_button);
        viewRecordsButton = (Button) findViewById(R.id.gas_pay_success_vew_records_button);
        prctNameView = (TextView) findViewById(R.id.gas_pay_success_prctName);
        listPriceView = (TextView) findViewById(R.id.gas_pay_success_list_price);
        payPriceView = (TextView) findViewById(R.id.gas_pay_success_pay_price);
        statusTitleView = (TextView) findViewById(R.id.gas_pay_success_status_title);
        statusDescView = (TextView) findViewById(R.id.gas_pay_success_status_desc);
        statusIconView = (ImageView) findViewById(R.id.gas_pay_status_icon);
    }

    protected void initListeners() {
        callButton.setOnClickListener(this);
        viewRecordsButton.setOnClickListener(this);
    }

    protected void initData() {
        // Sets the screen title through the inherited initViews(String) before the prices and
        // status are filled in.
        initViews(getString(R.string.gas_pay_success_title));
        formatPrices();
        prctNameView.setText(prctName);
        listPriceView.setText(listPriceText);
        payPriceView.setText(payPriceText);
        updateStatusView();
    }

    /**
     * Each text is empty when its response field is empty according to HashUtil.isEmpty. Otherwise
     * the name is kept as is and each price is placed between the symbol and the unit. With a null
     * response all three strings stay null.
     */
    private void formatPrices() {
        if (orderStatus != null) {
            prctName = HashUtil.isEmpty(orderStatus.getPrctName()) ? "" : orderStatus.getPrctName();
            listPriceText = HashUtil.isEmpty(orderStatus.getListPrice()) ? ""
                    : CURRENCY_SYMBOL + orderStatus.getListPrice() + CURRENCY_UNIT;
            payPriceText = HashUtil.isEmpty(orderStatus.getPayPrice()) ? "" : CURRENCY_SYMBOL
                    + orderStatus.getPayPrice() + CURRENCY_UNIT;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gas_pay_success_call_button:
                callService();
                break;
            // Opens MainActivity with intent_extra_home_flag set to 4, then finishes this screen.
            case R.id.title_back:
                Intent gasCardIntent = new Intent(context, MainActivity.class);
                gasCardIntent.putExtra("intent_extra_home_flag", 4);
                startActivity(gasCardIntent);
                finish();
                break;
            // Opens GasCardRecordActivity without its from-message or from-gas-page extras, so
            // closing that screen leads to GasCardActivity.
            case R.id.gas_pay_success_vew_records_button:
                Intent viewRecordsIntent = new Intent(context, GasCardRecordActivity.class);
                startActivity(viewRecordsIntent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sets RESULT_OK and finishes without calling super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Gives the same result as the back key, and the base closeSelf runs after finish().
     */
    @Override
    protected void closeSelf() {
        setResult(Activity.RESULT_OK);
        finish();
        super.closeSelf();
    }

    private void callService() {
        IntentNavigator.openMainWithFlag1(this);
    }

    /**
     * Maps the order status code to a title, description and icon. Both texts are made visible
     * first, and they are hidden again only for code 5 (description only) or an unlisted code
     * (both). Codes 1, 2 and 3 set text but leave the icon from the layout.
     */
    private void updateStatusView() {
        if (orderStatus != null) {
            statusTitleView.setVisibility(View.VISIBLE);
            statusDescView.setVisibility(View.VISIBLE);
            switch (orderStatus.getOrderStatus()) {
                case 0:
                case 9:
                    statusTitleView.setText(getResources().getString(R.string.gas_pay_status_waiting_paying_title));
                    statusDescView.setText(getResources().getString(R.string.gas_pay_status_waiting_paying_desc));
                    statusIconView.setImageDrawable(getResources().getDrawable(R.drawable.gas_pay_success));
                    break;

                case 1:
                    statusTitleView.setText(getResources().getString(R.string.gas_pay_status_paying_title));
                    statusDescView.setText(getResources().getString(R.string.gas_pay_status_paying_desc));
                    break;

                case 2:
                case 3:
                    statusTitleView.setText(getResources().getString(R.string.gas_pay_status_half_paied_title));
                    statusDescView.setText(getResources().getString(R.string.gas_pay_status_half_paied_desc));
                    break;

                case 4:
                case 41:
                    statusTitleView.setText(getResources().getString(R.string.gas_pay_status_paied_title));
                    statusDescView.setText(getResources().getString(R.string.gas_pay_status_paied_desc));
                    statusIconView.setImageDrawable(getResources().getDrawable(R.drawable.gas_pay_success));
                    break;

                case 5 :
                    statusTitleView.setText(getResources().getString(R.string.gas_pay_status_paied_title_completed));
                    statusDescView.setVisibility(View.GONE);
                    statusIconView.setImageDrawable(getResources().getDrawable(R.drawable.gas_pay_success));
                    break;

                default:
                    statusTitleView.setVisibility(View.GONE);
                    statusDescView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
