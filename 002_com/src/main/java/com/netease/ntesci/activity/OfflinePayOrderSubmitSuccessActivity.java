/*
 * Shows the result page after an order with offline payment is submitted. onCreate binds the
 * views, reads the intent extras, fills the screen and attaches the button listeners, in that
 * order, and posts an analytics event; onResume posts another. The amount line is coloured, the
 * gift label is hidden, the description appears only when supplied, and a promotional image is
 * loaded across the full screen width. The confirm button and the Back key both go to the main
 * page, and the detail button opens OrderDetailActivity and closes this screen.
 */
package com.netease.ntesci.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
 * [1] order_amount: 订单价格
 * [2] gift_amount: 礼品邮费
 * [3] days: 预计上门日期
 * [4] order_id: 订单id
 *
 */
public class OfflinePayOrderSubmitSuccessActivity extends BaseActivity implements View.OnClickListener {

    private Button confirmButton;

    private Button orderDetailButton;

    private TextView amountTextView;

    private TextView giftTextView;

    private ImageView pictureImage;

    private LinearLayout pictureLayout;

    private String orderAmount;

    private String giftAmount;

    private String days;

    private String picUrl;

    private String orderId;

    private String payType;

    private String gift;

    private TextView descriptionTextView;

    private String description;

    private Context context;

    /**
     * Shared display options that cache the promotional image both in memory and on disk.
     */
    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.offline_pay_result_layout);

	    bindViews();
	    // Extras must be read before initViews, which uses orderAmount, description and picUrl.
	    readIntentExtras();
	    initViews();
        setListeners();
		MobileAnalysis.getInstance().post("pl", "pay_success");
    }

	@Override
	protected void onResume() {
		super.onResume();
		MobileAnalysis.getInstance().post("pr", "pay_success");
	}

    protected void bindViews() {
        confirmButton = (Button) findViewById(R.id.offline_confirm);
        orderDetailButton = (Button) findViewById(R.id.offline_order_detail);
        amountTextView = (TextView) findViewById(R.id.amount);
        giftTextView = (TextView) findViewById(R.id.offline_gift);
        descriptionTextView = (TextView) findViewById(R.id.offline_description_for_gift);
        pictureImage = (ImageView) findViewById(R.id.offline_picture);
        pictureLayout = (LinearLayout) findViewById(R.id.offline_logo_layout);
    }
	
	protected void setListeners() {
		confirmButton.setOnClickListener(this);
		orderDetailButton.setOnClickListener(this);

	}

    protected void initViews() {
        initViews(getString(R.string.pay_result_title));
        // The back button is hidden, so this screen is left through its buttons or the overridden
        // Back key.
        backButton.setVisibility(View.GONE);

        String str_pro = getString(R.string.pay_order_pop_string, orderAmount);
        SpannableString msp = new SpannableString(str_pro);
        // Colours the text from "(" through ")" in red. The formatted string must contain "("
        // before ")", or setSpan gets an invalid range. For example, "Total (120)" gets "(120)"
        // coloured.
        msp.setSpan(new ForegroundColorSpan(0xFFFF0000), str_pro.indexOf("("), str_pro.indexOf(")") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        amountTextView.setText(msp);
        if (payType == null) {
            // An absent "type" extra defaults to "100".
            payType = "100";
        }
        // The gift label is hidden in every case.
        giftTextView.setVisibility(View.GONE);

        // The description line appears only when the "description" extra is present.
        if (description != null) {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(description);
        } else {
            descriptionTextView.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = pictureImage.getLayoutParams();
        // The image fills the screen width and keeps a 640:168 ratio using integer division; a
        // 1080-pixel width gives 1080*168/640 = 283 pixels high.
        layoutParams.width = StringUtils.getScreenWidth(this);
        layoutParams.height = (layoutParams.width * 168) / 640;
        pictureImage.setLayoutParams(layoutParams);
        ImageLoader.getInstance().displayImage(picUrl, pictureImage, imageOptions);
    }

    private void readIntentExtras() {

        Intent intent = getIntent();
        orderAmount = intent.getStringExtra("order_amount");
        giftAmount = intent.getStringExtra("gift_amount");
        days = intent.getStringExtra("days");
        picUrl = intent.getStringExtra("pic_url");
        orderId = intent.getStringExtra("order_id");
        payType = intent.getStringExtra("type");
        gift = intent.getStringExtra("gift");
        description = intent.getStringExtra("description");

    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
			case R.id.offline_confirm:
                returnToOrderList();
				break;

			case R.id.offline_order_detail:
				Intent intent = new Intent(context, OrderDetailActivity.class);
				Bundle params = new Bundle();
				// Opens the order detail with status 1 and closes this screen, so Back from the
				// detail does not return here.
				params.putString("orderid",orderId);
				params.putInt("status", 1);
				intent.putExtras(params);
				startActivity(intent);
				finish();
				break;

            case R.id.subtitle:{
                // Goes to MainActivity with home flag 4 and closes this screen.
                Intent intent_ = new Intent(context, MainActivity.class);
                intent_.putExtra("intent_extra_home_flag", 4);
                startActivity(intent_);
                finish();
                break;
            }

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
