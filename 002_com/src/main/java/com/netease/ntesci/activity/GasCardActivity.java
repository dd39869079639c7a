/*
 * Gas card top-up page: it shows up to six price options, a gift/coupon line, an agreement toggle
 * and the total to pay, then creates an order for the chosen option. Each onResume calls
 * fetchGifts, which queries the card service with the current gift and product ids through a
 * listener built on this activity. refreshOptions reads gasCards and cardInfo to draw the options.
 * Taps go through onClick to selectOption or to the coupon, login, add-card, record, feedback and
 * web pages. These steps share selectedIndex, requestedIndex, selectedCard, selectedPrctId and
 * payPrice, and chargeCard orders the selected card at payPrice.
 */
package com.netease.ntesci.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.GasCard;
import com.netease.ntesci.model.GasOilCardInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.GasCardOrderService;
import com.netease.ntesci.service.GasCardQueryService;
import com.netease.ntesci.service.response.GasCardOrderResponse;
import com.netease.ntesci.util.BundleLauncher;
import com.netease.ntesci.util.LogHelper;

import java.util.List;

public class GasCardActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Card the top-up goes to; while it is null, chargeCard opens the add-card flow instead of
     * ordering, and openAddCard passes it along, possibly null, to prefill that page.
     */
    GasOilCardInfo cardInfo;
    /**
     * Price options in display order: entry i drives priceOption(i+1), so only the first six are
     * ever shown or selectable.
     */
    List<GasCard> gasCards;
    /**
     * Option the order is placed for; refreshOptions resets it to gasCards.get(selectedIndex)
     * whenever a valid index is selected.
     */
    GasCard selectedCard;
    String orderId;
    GasCardOrderResponse orderResponse;

    LinearLayout priceLayout;
    LinearLayout balanceLayout;
    
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private GasCardLoginReceiver loginReceiver;
    
    private LinearLayout addCardLayout;
    TextView cardNumberText;
    private TextView priceTitleText;
    private TextView priceOption1;
    private TextView priceOption2;
    private TextView priceOption3;
    private TextView priceOption4;
    private TextView priceOption5;
    private TextView priceOption6;
    private LinearLayout couponLayout;
    private TextView giftNameText;
    private TextView totalPriceText;
    private ImageView agreeCheckBox;
    private TextView protocolText;
    private TextView chargeButton;
    private TextView questionButton;
    private TextView recordButton;
    ImageView cardImage;
    
    /**
     * Only this code is used with startActivityForResult; the next two are passed to the login
     * page as an extra with a plain startActivity.
     */
    private final int loginRequestCode = 100;
    private final int loginBeforeAddRequestCode = 101;
    private final int loginBeforeRecordRequestCode = 102;
    /**
     * The only request code onActivityResult acts on; results for other codes are ignored.
     */
    private final int couponRequestCode = 103;
    private final String protocolUrl = "https://insurance.example/m/ofCardProtocol.html";
    private final String questionUrl = "https://insurance.example/m/ofCardQuestion.html";
    
    /**
     * Index of the highlighted option, -1 while none; refreshOptions sets it to the last option
     * whose highlight test passes.
     */
    private int selectedIndex = -1;
    /**
     * Option the user last tapped, -1 when none; in that case the entry flagged selected by the
     * data decides the highlight.
     */
    private int requestedIndex = -1;

    /**
     * The agreement starts checked; chargeCard refuses to order while it is false.
     */
    private boolean agreed = true;
    /**
     * Gift chosen on the coupon page; fetchGifts sends it, and sends the product id only when this
     * is set.
     */
    private String selectedGiftId;
    private String selectedPrctId;
    /**
     * Amount sent with the order: the gift's pay price when the option carries gift info,
     * otherwise the option's own pay price.
     */
    private String payPrice;
    
    private final double discountRate = 0.99;
    boolean reserved = false;
    boolean gotoChargePage = false;
    /**
     * When true, the current selectedIndex keeps the highlight and the data's selected flag is
     * ignored.
     */
    boolean keepSelection = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_card);
        initViews(getResources().getString(R.string.gas_card_title));
        showSubtitle(getResources().getString(R.string.gas_card_feedback_service));
        initViews();
        bindListeners();
        registerLoginReceiver();
    }

    protected void initViews() {
        cardImage = (ImageView) findViewById(R.id.gas_card_image);
        addCardLayout = (LinearLayout) findViewById(R.id.gas_card_number_layout);
        priceTitleText = (TextView) findViewById(R.id.gas_price_title_text);
        cardNumberText = (TextView) findViewById(R.id.gas_card_number_text);
        priceOption1 = (TextView) findViewById(R.id.gas_price_option1);
        priceOption2 = (TextView) findViewById(R.id.gas_price_option2);
        priceOption3 = (TextView) findViewById(R.id.gas_price_option3);
        priceOption4 = (TextView) findViewById(R.id.gas_price_option4);
        priceOption5 = (TextView) findViewById(R.id.gas_price_option5);
        priceOption6 = (TextView) findViewById(R.id.gas_price_option6);
        totalPriceText = (TextView) findViewById(R.id.gas_price_total_text);
        agreeCheckBox = (ImageView) findViewById(R.id.gas_protocol_text);
        protocolText = (TextView) findViewById(R.id.gas_protocol_agree_text);
        protocolText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        chargeButton = (TextView) findViewById(R.id.gas_card_charge_button);
        questionButton = (TextView) findViewById(R.id.gas_card_question_button);
        recordButton = (TextView) findViewById(R.id.gas_card_record_button);
        couponLayout = (LinearLayout) findViewById(R.id.gas_coupon_layout);
        giftNameText = (TextView) findViewById(R.id.gas_coupon_gift_name);
        priceLayout = (LinearLayout) findViewById(R.id.gas_preferential_price_layout);
        balanceLayout = (LinearLayout) findViewById(R.id.gas_balance_price_layout);
    }

    protected void bindListeners() {
        subtitleView.setOnClickListener(this);
        addCardLayout.setOnClickListener(this);
        priceOption1.setOnClickListener(this);
        priceOption2.setOnClickListener(this);
        priceOption3.setOnClickListener(this);
        priceOption4.setOnClickListener(this);
        priceOption5.setOnClickListener(this);
        priceOption6.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        chargeButton.setOnClickListener(this);
        questionButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
    }
    
    /**
     * Subscribes to the "login_at_gascard" broadcast for the activity's lifetime; onDestroy
     * unregisters this same instance.
     */
    protected void registerLoginReceiver() {
        loginReceiver = new GasCardLoginReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("login_at_gascard");
        this.registerReceiver(loginReceiver, filter);
    }

    /**
     * Records the tap as requestedIndex. If the index changed and gasCards has an entry there, it
     * makes that card current and redraws. Example: with six cards and nothing chosen,
     * selectOption(2) sets both indexes to 2 and selectedCard to gasCards.get(2), and
     * refreshOptions then highlights option 3. Tapping the same option again skips the redraw but
     * still recomputes the total. If the list is null or too short, selectedIndex still moves
     * while selectedCard stays as it was.
     */
    @SuppressLint("NewApi")
    private void selectOption(int index) {
        requestedIndex = index;
        // The six cases differ only in the index; each updates selectedIndex before checking that
        // the list holds an entry at that position.
        switch (index) {
        case 0:
            if (selectedIndex != index) {
                selectedIndex = index;
                if (gasCards != null && gasCards.size() > 0 && gasCards.get(0) != null) {
                    selectedCard = gasCards.get(0);
                    selectedPrctId = selectedCard.getPrctId();
                    refreshOptions();
                }
            }
            break;
        case 1:
            if (selectedIndex != index) {
                selectedIndex = index;
                if (gasCards != null && gasCards.size() > 1 && gasCards.get(1) != null) {
                    selectedCard = gasCards.get(1);
                    selectedPrctId = selectedCard.getPrctId();
                    refreshOptions();
                }
            }
            break;
            
        case 2:
            if (selectedIndex != index) {
                selectedIndex = index;
                if (gasCards != null && gasCards.size() > 2 && gasCards.get(2) != null) {
                    selectedCard = gasCards.get(2);
                    selectedPrctId = selectedCard.getPrctId();
                    refreshOptions();
                }
            }
            break;
        case 3:
            if (selectedIndex != index) {
                selectedIndex = index;
                if (gasCards != null && gasCards.size() > 3 && gasCards.get(3) != null) {
                    selectedCard = gasCards.get(3);
                    selectedPrctId = selectedCard.getPrctId();
                    refreshOptions();
                }
            }
            break;
        case 4:
            if (selectedIndex != index) {
                selectedIndex = index;
                if (gasCards != null && gasCards.size() > 4 && gasCards.get(4) != null) {
                    selectedCard = gasCards.get(4);
                    selectedPrctId = selectedCard.getPrctId();
                    refreshOptions();
                }
            }
            break;
        case 5:
            if (selectedIndex != index) {
                selectedIndex = index;
                if (gasCards != null && gasCards.size() > 5 && gasCards.get(5) != null) {
                    selectedCard = gasCards.get(5);
                    selectedPrctId = selectedCard.getPrctId();
                    refreshOptions();
                }
            }
            break;
        default:
            break;
        }
        // The total is recomputed on every tap, even when the selection did not change, and the
        // gift's pay price takes precedence over the card's.
        if (selectedIndex != -1 && gasCards != null && gasCards.size() > selectedIndex) {
            if (gasCards.get(selectedIndex).getGiftInfo() != null) {
                payPrice = gasCards.get(selectedIndex).getGiftInfo().getPayPrice();
            } else {
                payPrice = gasCards.get(selectedIndex).getPayPrice();
            }
            totalPriceText.setText(payPrice + "元");
        }
    }
    
    /**
     * Routes each tap by view id; ids not listed fall through with no action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.gas_card_number_layout:
            openAddCard();
            break;
        case R.id.gas_price_option1:
            selectOption(0);
            break;
        case R.id.gas_price_option2:
            selectOption(1);
            break;
        case R.id.gas_price_option3:
            selectOption(2);
            break;
        case R.id.gas_price_option4:
            selectOption(3);
            break;
        case R.id.gas_price_option5:
            selectOption(4);
            break;
        case R.id.gas_price_option6:
            selectOption(5);
            break;
        case R.id.gas_coupon_layout:
            openCoupon();
            break;
        // Flips the agreement and swaps the check image; chargeCard reads agreed on the next
        // charge tap.
        case R.id.gas_protocol_text:
            agreed = !agreed;
            if (agreed) {
                agreeCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.agree_checked));
            } else {
                agreeCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.agree_unchecked));
            }
            break;
        case R.id.gas_protocol_agree_text:
            openProtocol();
            break;
        case R.id.gas_card_charge_button:
            LogHelper.logError("gas", "gas_card_charge clicked");
            chargeCard();
            break;
        case R.id.gas_card_question_button:
            openQuestion();
            break;
        case R.id.gas_card_record_button:
            openRecord();
            break;
        // Both subtitle ids open feedback, so whichever id the layout gives the subtitle is
        // handled.
        case R.id.subtitle_view:
        case R.id.subtitleView:
            openFeedback();
            break;
        }
    }
    
    /**
     * When not logged in, opens login with the gas flag and request code 101 as extras and marks
     * LoginInfo for upload; the login page is not started for a result. When logged in, opens the
     * add-card page with the current cardInfo, which may be null, and isFirst set to true.
     */
    final void openAddCard() {
        if (!AppPreferences.getInstance2().isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("fromGas", true);
            intent.putExtra("request_before_login", loginBeforeAddRequestCode);
            LoginInfo.getInstance().setUpload(true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(GasCardActivity.this, GasCardAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("GasOilCardInfo", cardInfo);
            bundle.putBoolean("isFirst", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    
    /**
     * Checks run in order: agreement, then login, then data. Login is started for a result with
     * request code 100, also passed as an extra. With agreement and login in place, an order is
     * created only when both cardInfo and selectedCard exist. Missing cardInfo opens the add-card
     * flow, while cardInfo without a selected option does nothing.
     */
    final void chargeCard() {
        if (!agreed) {
            // Warns in Chinese that the top-up service agreement box is unchecked; the leading
            // spaces pad the first line.
            Toast.makeText(this.getApplicationContext(),
                    "            您还未勾选\n《加油卡充值服务协议》", Toast.LENGTH_SHORT).show();
        } else if (!AppPreferences.getInstance2().isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            LoginInfo.getInstance().setUpload(true);
            intent.putExtra("isFromGasCharge", true);
            intent.putExtra("request_before_login", loginRequestCode);
            startActivityForResult(intent, loginRequestCode);
        } else {
            if (cardInfo != null && selectedCard != null) {
                // The gift id is sent only when the selected option carries gift info; payPrice
                // comes from the last selectOption or refreshOptions pass.
                String giftId = null;
                if (selectedCard.getGiftInfo() != null) {
                    giftId = selectedCard.getGiftInfo().getGiftId();
                }
                // Progress is shown before the request goes out; the order listener is constructed
                // with this activity.
                showProgress(getResources().getString(R.string.loading));
                GasCardOrderService.getInstance().createGasCardOrder(LoginInfo.getInstance().getUserid(),
                                                         cardInfo.getOilCardNum(),
                                                         selectedCard.getPrctId(),
                                                         selectedCard.getListPrice(), 
                                                         payPrice, 
                                                         giftId, 
                                                         new GasCardOrderListener(this));
            } else if (cardInfo == null) {
                openAddCard();
            }
        }
    }
    
    private void openProtocol() {
        openWebPage(protocolUrl, getResources().getString(R.string.gas_card_charge_aggreement));
    }
    
    private void openQuestion() {
        openWebPage(questionUrl, getResources().getString(R.string.gas_card_problem));
    }
    
    /**
     * Same login gate as openAddCard but with request code 102; once logged in, it opens the
     * record list flagged as coming from this page.
     */
    final void openRecord() {
        if (!AppPreferences.getInstance2().isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("fromGas", true);
            intent.putExtra("request_before_login", loginBeforeRecordRequestCode);
            LoginInfo.getInstance().setUpload(true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GasCardRecordActivity.class);
            intent.putExtra("is_from_gaspage", true);
            startActivity(intent);
        }
    }
    
    /**
     * Loads the feedback bundle by name with its FAQ flag on; a null return from BundleLauncher
     * triggers the load-error toast.
     */
    private void openFeedback() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("data_show_faq", true);
        if (BundleLauncher.loadBundleWithArgs("com.common.ntesfeedback", true, bundle) == null) {
            Toast.makeText(this, getString(R.string.load_bundle_error), Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Builds the query from the current selection: giftId only when the selected card has gift
     * info, and prctId only when a gift was chosen. Example: back from the coupon page with a
     * gift, both ids go out. If the coupon page returned nothing, onActivityResult cleared
     * selectedGiftId, so both ids are null and the query carries only the user id.
     */
    private void fetchGifts() {
        String prctId = selectedPrctId;
        String giftId = null;
        if (selectedCard != null && selectedCard.getGiftInfo() != null) {
            giftId = selectedGiftId;
        }
        // the product id is only sent together with a chosen gift
        if (selectedGiftId == null) {
            prctId = null;
        }
        showProgress(getResources().getString(R.string.loading));
        GasCardQueryService.getInstance().queryGasCard(LoginInfo.getInstance().getUserid(),
                                                       giftId,
                                                       prctId,
                                                       new GasCardQueryListener(this));
    }
    
    /**
     * Redraws the price options from gasCards and settles the selection. For each entry it sets
     * the label to the list price plus 元, styled normal when status is 1 and disabled and
     * unclickable otherwise. It then applies the selected style in three cases: the entry is
     * flagged selected with no tap pending and keepSelection off; it matches requestedIndex; or it
     * matches selectedIndex while keepSelection is on. When several entries pass, the last one
     * sets selectedIndex. Entries past the sixth are skipped, and a null or empty list leaves
     * everything untouched.
     */
    @SuppressLint("NewApi")
    final void refreshOptions() {
        if (gasCards != null && gasCards.size() > 0) {
            for (int i = 0; i < gasCards.size(); i++) {
                // Index i maps to priceOption(i+1); the cases differ only in that view and in the
                // index compared.
                switch (i) {
                case 0:
                    if (!StringUtils.isEmpty((CharSequence) gasCards.get(i).getListPrice())) {
                        priceOption1.setText(gasCards.get(i).getListPrice() + "元");
                    }
                    // A status other than 1 greys the option out and makes it unclickable, so
                    // tapping it no longer reaches selectOption.
                    if (gasCards.get(i).getStatus() == 1) {
                        priceOption1.setBackground(getResources().getDrawable(R.drawable.gas_option_normal));
                        priceOption1.setTextColor(getResources().getColor(R.color.order_pay_success_left_text_grey));
                    } else {
                        priceOption1.setBackground(getResources().getDrawable(R.drawable.gas_option_disabled));
                        priceOption1.setTextColor(getResources().getColor(R.color.gas_card_price_text_disable));
                        priceOption1.setClickable(false);
                    }
                    // Example: the data flags entry 2 selected, no tap has happened
                    // (requestedIndex -1) and keepSelection is false, so entry 2 is highlighted
                    // and selectedIndex becomes 2. After the user taps entry 4, requestedIndex 4
                    // highlights entry 4 and entry 2's flag no longer matches.
                    if ((gasCards.get(i) != null && gasCards.get(i).getSelected() == 1 && 
                            requestedIndex == -1 && !keepSelection) ||
                        requestedIndex == 0 ||
                        selectedIndex == 0 && keepSelection) {
                        selectedIndex = 0;
                        priceOption1.setBackground(getResources().getDrawable(R.drawable.gas_option_selected));
                        priceOption1.setTextColor(getResources().getColor(R.color.btn_bg_blue_deep));
                    }
                    break;
                case 1:
                    if (!StringUtils.isEmpty((CharSequence) gasCards.get(i).getListPrice())) {
                        priceOption2.setText(gasCards.get(i).getListPrice() + "元");
                    }
                    if (gasCards.get(i).getStatus() == 1) {
                        priceOption2.setBackground(getResources().getDrawable(R.drawable.gas_option_normal));
                        priceOption2.setTextColor(getResources().getColor(R.color.order_pay_success_left_text_grey));
                    } else {
                        priceOption2.setBackground(getResources().getDrawable(R.drawable.gas_option_disabled));
                        priceOption2.setTextColor(getResources().getColor(R.color.gas_card_price_text_disable));
                        priceOption2.setClickable(false);
                    }
                    if ((gasCards.get(i) != null && gasCards.get(i).getSelected() == 1 && 
                                    requestedIndex == -1 && !keepSelection) ||
                        requestedIndex == 1 ||
                        selectedIndex == 1 && keepSelection) {
                        selectedIndex = 1;
                        priceOption2.setBackground(getResources().getDrawable(R.drawable.gas_option_selected));
                        priceOption2.setTextColor(getResources().getColor(R.color.btn_bg_blue_deep));
                    }
                    break;
                case 2:
                    if (!StringUtils.isEmpty((CharSequence) gasCards.get(i).getListPrice())) {
                        priceOption3.setText(gasCards.get(i).getListPrice() + "元");
                    }
                    if (gasCards.get(i).getStatus() == 1) {
                        priceOption3.setBackground(getResources().getDrawable(R.drawable.gas_option_normal));
                        priceOption3.setTextColor(getResources().getColor(R.color.order_pay_success_left_text_grey));
                    } else {
                        priceOption3.setBackground(getResources().getDrawable(R.drawable.gas_option_disabled));
                        priceOption3.setTextColor(getResources().getColor(R.color.gas_card_price_text_disable));
                        priceOption3.setClickable(false);
                    }
                    if ((gasCards.get(i) != null && gasCards.get(i).getSelected() == 1 && 
                                    requestedIndex == -1 && !keepSelection) ||
                        requestedIndex == 2 ||
                        selectedIndex == 2 && keepSelection) {
                        selectedIndex = 2;
                        priceOption3.setBackground(getResources().getDrawable(R.drawable.gas_option_selected));
                        priceOption3.setTextColor(getResources().getColor(R.color.btn_bg_blue_deep));
                    }
                    break;
                case 3:
                    if (!StringUtils.isEmpty((CharSequence) gasCards.get(i).getListPrice())) {
                        priceOption4.setText(gasCards.get(i).getListPrice() + "元");
                    }
                    if (gasCards.get(i).getStatus() == 1) {
                        priceOption4.setBackground(getResources().getDrawable(R.drawable.gas_option_normal));
                        priceOption4.setTextColor(getResources().getColor(R.color.order_pay_success_left_text_grey));
                    } else {
                        priceOption4.setBackground(getResources().getDrawable(R.drawable.gas_option_disabled));
                        priceOption4.setTextColor(getResources().getColor(R.color.gas_card_price_text_disable));
                        priceOption4.setClickable(false);
                    }
                    if ((gasCards.get(i) != null && gasCards.get(i).getSelected() == 1 &&
                            requestedIndex == -1 && !keepSelection) ||
                        requestedIndex == 3 ||
                        selectedIndex == 3 && keepSelection) {
                        selectedIndex = 3;
                        priceOption4.setBackground(getResources().getDrawable(R.drawable.gas_option_selected));
                        priceOption4.setTextColor(getResources().getColor(R.color.btn_bg_blue_deep));
                    }
                    break;
                case 4:
                    if (!StringUtils.isEmpty((CharSequence) gasCards.get(i).getListPrice())) {
                        priceOption5.setText(gasCards.get(i).getListPrice() + "元");
                    }
                    if (gasCards.get(i).getStatus() == 1) {
                        priceOption5.setBackground(getResources().getDrawable(R.drawable.gas_option_normal));
                        priceOption5.setTextColor(getResources().getColor(R.color.order_pay_success_left_text_grey));
                    } else {
                        priceOption5.setBackground(getResources().getDrawable(R.drawable.gas_option_disabled));
                        priceOption5.setTextColor(getResources().getColor(R.color.gas_card_price_text_disable));
                        priceOption5.setClickable(false);
                    }
                    if ((gasCards.get(i) != null && gasCards.get(i).getSelected() == 1 && 
                            requestedIndex == -1 && !keepSelection) ||
                        requestedIndex == 4 ||
                        selectedIndex == 4 && keepSelection) {
                        selectedIndex = 4;
                        priceOption5.setBackground(getResources().getDrawable(R.drawable.gas_option_selected));
                        priceOption5.setTextColor(getResources().getColor(R.color.btn_bg_blue_deep));
                    }
                    break;
                case 5:
                    if (!StringUtils.isEmpty((CharSequence) gasCards.get(i).getListPrice())) {
                        priceOption6.setText(gasCards.get(i).getListPrice() + "元");
                    }
                    if (gasCards.get(i).getStatus() == 1) {
                        priceOption6.setBackground(getResources().getDrawable(R.drawable.gas_option_normal));
                        priceOption6.setTextColor(getResources().getColor(R.color.order_pay_success_left_text_grey));
                    } else {
                        priceOption6.setBackground(getResources().getDrawable(R.drawable.gas_option_disabled));
                        priceOption6.setTextColor(getResources().getColor(R.color.gas_card_price_text_disable));
                        priceOption6.setClickable(false);
                    }
                    if ((gasCards.get(i) != null && gasCards.get(i).getSelected() == 1 && 
                            requestedIndex == -1 && !keepSelection) ||
                        requestedIndex == 5 ||
                        selectedIndex == 5 && keepSelection) {
                        selectedIndex = 5;
                        priceOption6.setBackground(getResources().getDrawable(R.drawable.gas_option_selected));
                        priceOption6.setTextColor(getResources().getColor(R.color.btn_bg_blue_deep));
                    }
                    break;
                default:
                    break;
                }
            }
            // With a valid selection, the charge button is enabled and the total shown.
            // selectedCard and selectedPrctId are re-synced to the highlighted entry so chargeCard
            // orders what is displayed.
            if (selectedIndex != -1 && gasCards.size() > selectedIndex) {
                chargeButton.setClickable(true);
                totalPriceText.setVisibility(View.VISIBLE);
                if (gasCards.get(selectedIndex).getGiftInfo() != null) {
                    payPrice = gasCards.get(selectedIndex).getGiftInfo().getPayPrice();
                } else {
                    payPrice = gasCards.get(selectedIndex).getPayPrice();
                }
                totalPriceText.setText(payPrice +"元");
                selectedCard = gasCards.get(selectedIndex);
                selectedPrctId = selectedCard.getPrctId();
            } else {
                chargeButton.setClickable(false);
                totalPriceText.setVisibility(View.GONE);
            }
            // Runs even when nothing is selected; the card passed is then whatever selectedCard
            // already held, possibly null.
            updateGiftView(selectedCard);
        }
    }
    
    /**
     * Unregisters the receiver from onCreate before the base teardown; without this the
     * registration would outlive the activity.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(loginReceiver);
        super.onDestroy();
    }
    
    /**
     * Queries on every return to the foreground, including first start and returns from the login,
     * coupon or add-card pages. onActivityResult runs just before onResume, so the coupon ids it
     * stores are already in place here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchGifts();
    }
    
    private void openWebPage(String url, String title) {
        NTESCIBaseWebViewActivity.start(this, url, title);
    }
    
    /**
     * When not logged in, opens login without a request-code extra. When logged in, opens the
     * coupon page for a result, passing the current product and gift ids only when the selected
     * option has gift info.
     */
    private void openCoupon() {
        if (!AppPreferences.getInstance2().isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("fromGas", true);
            LoginInfo.getInstance().setUpload(true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GasCardCouponActivity.class);
            if (selectedCard != null && selectedCard.getGiftInfo() != null) {
                intent.putExtra("selectedPrctId", selectedCard.getPrctId());
                intent.putExtra("selectedGiftId", selectedCard.getGiftInfo().getGiftId());
            }
            startActivityForResult(intent, couponRequestCode);
        }
    }
    
    /**
     * When logged in, shows the card's gift name in dark text and enables the coupon row. Without
     * a gift, it shows a default text if no option is selected and a "none" text otherwise, greyed
     * and unclickable. When logged out, it shows the not-logged-in text and keeps the row
     * clickable, so a tap leads to login through openCoupon.
     */
    private void updateGiftView(GasCard card) {
        if (AppPreferences.getInstance2().isLogin()) {
            if (card != null && card.getGiftInfo() != null && card.getGiftInfo().getGiftName() != null) {
                giftNameText.setText(card.getGiftInfo().getGiftName());
                giftNameText.setTextColor(getResources().getColor(R.color.text_color_dark));
                couponLayout.setClickable(true);
            } else {
                if (selectedIndex == -1) {
                    giftNameText.setText(getResources().getString(R.string.gas_card_coupon_default));
                } else {
                    giftNameText.setText(getResources().getString(R.string.gas_card_coupon_none));
                }
                giftNameText.setTextColor(getResources().getColor(R.color.text_color_light_grey2));
                couponLayout.setClickable(false);
            }
        } else {
            giftNameText.setText(getResources().getString(R.string.gas_card_coupon_not_login));
            couponLayout.setClickable(true);
        }
    }

    /**
     * Handles only the coupon page. A returned gift id stores the product and gift ids and writes
     * the gift id into the selected card's gift info. When the reset flag is set, it also clears
     * requestedIndex so the next refresh follows the data's selected flag. Any other return clears
     * both ids, and the fetchGifts in the following onResume sends whatever is stored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == couponRequestCode) {
            if (data != null && data.getStringExtra("selectedGiftId") != null) {
                selectedPrctId = data.getStringExtra("selectedPrctId");
                selectedGiftId = data.getStringExtra("selectedGiftId");
                if (data.getBooleanExtra("isNeedResetProductWithGiftId", false)) {
                    requestedIndex = -1;
                }
                selectedCard.getGiftInfo().setGiftId(selectedGiftId);
            } else {
                selectedPrctId = null;
                selectedGiftId = null;
            }
        }
    }
    
}
