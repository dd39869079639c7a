/*
 * Shows the result page after an online payment succeeds: insurer name, license number, paid
 * amount, an optional description and a promotional image scaled to the screen width. onCreate
 * binds the views, then initViews reads the intent extras and fills the screen, then listeners are
 * attached; the same analytics event is posted on create and on every resume. The confirm button
 * and the Back key both route to the main page, and the detail button opens OrderDetailActivity
 * for this order and finishes. Other extras, such as "type", "gift" and "description", are read
 * besides those listed in the class comment.
 */
package com.netease.ntesci.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.util.IntentNavigator;
import com.netease.tech.analysis.MobileAnalysis;

/**
 * Intent extras:
 * [1] merchant_name: 保险公司名称
 * [2] license_no: 车牌号
 * [3] pay_amount: 支付金额
 * [4] order_id: 订单id
 * [5] pic_url: 支付成功后赠送的图片url
 */
public class OnlinePayOrderPaySuccessActivity extends BaseActivity implements View.OnClickListener {

    private Button confirmButton;

    private Button orderDetailButton;

    private TextView merchantNameTextView;

    private TextView licenseNoTextView;

    private TextView payAmountTextView;

    private TextView giftLabelTextView;

    private ImageView pictureImage;

    private LinearLayout pictureLayout;

    private String merchantName;

    private String licenseNo;

    private String payAmount;

    private String orderId;

    private String picUrl;

    private TextView descriptionTextView;

    private String description;

    private String payType;

    private String gift;

    private Context context;

    /**
     * Shared display options that cache the promotional image both in memory and on disk.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.online_pay_result_layout);

	    bindViews();
	    // initViews reads the extras itself before using them, so no separate read step is needed
	    // here.
	    initViews();
        setListeners();
		// The same "pr"/"pay_success" pair goes out on create and again in onResume, so the first
		// display posts it twice.
		MobileAnalysis.getInstance().post("pr", "pay_success");
    }

	@Override
	protected void onResume() {
		super.onResume();
		MobileAnalysis.getInstance().post("pr", "pay_success");
	}

    protected void bindViews() {
        confirmButton = (Button) findViewById(R.id.confirm);
        orderDetailButton = (Button) findViewById(R.id.order_detail);
        merchantNameTextView = (TextView) findViewById(R.id.merchant_name);
        licenseNoTextView = (TextView) findViewById(R.id.license_no);
        payAmountTextView = (TextView) findViewById(R.id.total_fee);
        pictureImage = (ImageView) findViewById(R.id.picture);
        giftLabelTextView = (TextView) findViewById(R.id.gift);
        descriptionTextView = (TextView) findViewById(R.id.description_for_gift);
        pictureLayout = (LinearLayout) findViewById(R.id.logo_layout);
    }
	
	protected void setListeners() {
		confirmButton.setOnClickListener(this);
		orderDetailButton.setOnClickListener(this);
	}

    protected void initViews() {
        // Must run first, because every field set below comes from the extras.
        readIntentExtras();
        initViews(getString(R.string.pay_result_title));
        // The back button is hidden, so the user leaves through the buttons or the overridden Back
        // key.
        backButton.setVisibility(View.GONE);
        merchantNameTextView.setText(merchantName);
        licenseNoTextView.setText(licenseNo);
        // The amount is inserted into the order_pay_amount format string as the raw extra text.
        payAmountTextView.setText(getString(R.string.order_pay_amount, payAmount));
        if (payType == null) {
            // An absent "type" extra defaults to "2".
            payType = "2";
        }
        // The gift label is hidden in every case.
        giftLabelTextView.setVisibility(View.GONE);

        // The description line appears only when its extra is present.
        if (description != null) {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(description);
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = pictureImage.getLayoutParams();
        // The image fills the screen width and keeps a 640:168 ratio using integer division; a
        // 720-pixel width gives 720*168/640 = 189 pixels high.
        layoutParams.width = StringUtils.getScreenWidth(this);
        layoutParams.height = (layoutParams.width * 168) / 640;
        pictureImage.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(picUrl, pictureImage, imageOptions);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        merchantName = intent.getStringExtra("merchant_name");
        licenseNo = intent.getStringExtra("license_no");
        payAmount = intent.getStringExtra("pay_amount");
        orderId = intent.getStringExtra("order_id");
        picUrl = intent.getStringExtra("pic_url");
        payType = intent.getStringExtra("type");
        gift = intent.getStringExtra("gift");
        description = intent.getStringExtra("description");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subtitle: {
                // Goes to MainActivity with home flag 4 and closes this screen.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("intent_extra_home_flag", 4);
                startActivity(intent);
                finish();
                break;
            }
            case R.id.order_detail:
                // Passes the order id under "orderid" with status 1, then finishes so Back from
                // the detail skips this page.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                Bundle params = new Bundle();
                params.putString("orderid",orderId);
                params.putInt("status", 1);
                intent.putExtras(params);
                startActivity(intent);
                finish();
                break;
            case R.id.confirm:
                returnToOrderList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply pop this screen; it follows the same path to the main page as the
        // confirm button.
        returnToOrderList();
    }

    private void returnToOrderList() {
        IntentNavigator.openMainPage(this);
    }
	

}
