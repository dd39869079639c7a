/*
 * Form for binding a gas card: a card number, a confirmation copy and a mobile number. onCreate
 * reads the isFirst flag, finds the views and attaches a watcher to each field. It then disables
 * submit and prefills from the GasOilCardInfo passed by the caller. updateSubmitState enables
 * submit once all three fields are non-empty. A tap then validates card and mobile, strips spaces,
 * checks login and calls the add-card service with a listener built on this activity.
 */
package com.netease.ntesci.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.GasOilCardInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.GasCardAddService;

public class GasCardAddActivity extends BaseActivity implements View.OnClickListener {
    
    EditText cardNumberEdit;
    EditText cardConfirmEdit;
    private EditText mobileEdit;
    private TextView submitButton;
    
    /**
     * The watchers are created by field initializers, before onCreate runs, and attached to the
     * fields in bindListeners.
     */
    TextWatcher cardNumberWatcher = new CardNumberWatcher(this);
    TextWatcher cardConfirmWatcher = new CardNumberFormatWatcher(this);
    TextWatcher mobileWatcher = new MobileWatcher(this);
    private GasOilCardInfo cardInfo;
    boolean isFirst;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gas_card_add);
        initViews(getResources().getString(R.string.gas_card_add_title));
        // Defaults to true when the extra is absent.
        isFirst = getIntent().getBooleanExtra("isFirst", true);
        initViews();
        bindListeners();
        initData();
    }
    
    protected void initViews() {
        cardNumberEdit = (EditText) findViewById(R.id.add_gas_card_number_edit);
        cardConfirmEdit = (EditText) findViewById(R.id.add_gas_card_confirm_number_edit);
        mobileEdit = (EditText) findViewById(R.id.add_gas_card_mobile_edit);
        submitButton = (TextView) findViewById(R.id.add_gas_card_submit_button);
    }

    protected void bindListeners() {
        submitButton.setOnClickListener(this);
        cardNumberEdit.addTextChangedListener(cardNumberWatcher);
        cardConfirmEdit.addTextChangedListener(cardConfirmWatcher);
        mobileEdit.addTextChangedListener(mobileWatcher);
    }

    @SuppressLint("NewApi")
    protected void initData() {
        // Submit starts disabled; prefilling sets only the card number and mobile, never the
        // confirmation, so the form is not yet complete.
        submitButton.setClickable(false);
        submitButton.setBackground(getResources().getDrawable(R.drawable.btn_submit_disabled));
        submitButton.setTextColor(getResources().getColor(R.color.blue_btn_text_disabled));
        Bundle bundle = getIntent().getExtras();
        cardInfo = (GasOilCardInfo) bundle.getSerializable("GasOilCardInfo");
        fillCardInfo(cardInfo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.add_gas_card_submit_button:
            submit();
            break;
        }
    }

    private void submit() {
        // Short-circuit order: a failing card check returns before the mobile check runs, so at
        // most one error toast appears per tap.
        if (checkCardNumber() && checkMobile()) {
            // Spaces are removed only for sending; the checks above work on the raw text.
            String cardNumber = cardNumberEdit.getEditableText().toString().replace(" ", "");
            String mobile = mobileEdit.getEditableText().toString().replace(" ", "");
            // Login is checked after validation, so input errors are still reported when logged
            // out.
            if (!AppPreferences.getInstance2().isLogin()) {
                showToastMessage("请登录后再进行操作");
            } else {
                showProgress(getResources().getString(R.string.loading));
                GasCardAddService.getInstance().addGasCard(LoginInfo.getInstance().getUserid(),
                        cardNumber, mobile, new GasCardAddListener(this));
            }
        }
    }

    /**
     * Valid means both fields are non-empty and the raw texts are equal. The number without spaces
     * must also start with the required prefix and be exactly 19 characters. Empty fields fail
     * without a toast. A well-formed number with a different confirmation shows the mismatch
     * toast, and anything else shows the format toast. Because equality uses the raw text, the
     * same digits grouped with different spacing count as a mismatch.
     */
    private boolean checkCardNumber() {
        String cardNumber = cardNumberEdit.getEditableText().toString();
        String cardConfirm = cardConfirmEdit.getEditableText().toString();
        boolean result = false;
        if (StringUtils.isEmpty((CharSequence) cardNumber) || StringUtils.isEmpty((CharSequence) cardConfirm)) {
            // do nothing
        } else if (cardNumber.replace(" ", "").startsWith("100011")
                && (cardNumber.replace(" ", "")).length() == 19
                && cardNumber.equals(cardConfirm)) {
            result = true;
        } else if (cardNumber.replace(" ", "").startsWith("100011")
                && (cardNumber.replace(" ", "")).length() == 19) {
            if (!cardNumber.equals(cardConfirm)) {
                showToastMessage(getResources().getString(R.string.gas_card_add_toast_card_confirm_err));
            }
        } else {
            showToastMessage(getResources().getString(R.string.gas_card_add_toast_card_num_err));
        }
        return result;
    }

    /**
     * Requires exactly 11 characters starting with 1, with spaces counted; empty input and
     * everything else show the phone error toast. Example: an 11-digit value starting with 1
     * passes, a 10-digit one fails.
     */
    private boolean checkMobile() {
        String mobile = mobileEdit.getEditableText().toString();
        boolean result = false;
        if (StringUtils.isEmpty((CharSequence) mobile) || 
                (!StringUtils.isEmpty((CharSequence) mobile) && (!mobile.startsWith("1") || mobile.length() != 11))) {
            showToastMessage(getResources().getString(R.string.gas_card_add_toast_card_phone_err));
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Enables submit as soon as all three fields are non-empty, without checking their content;
     * validity is decided only in submit.
     */
    @SuppressLint("NewApi")
    final void updateSubmitState() {
        String cardNumber = cardNumberEdit.getEditableText().toString();
        String cardConfirm = cardConfirmEdit.getEditableText().toString();
        String mobile = mobileEdit.getEditableText().toString();
        if (StringUtils.isEmpty((CharSequence) cardNumber) || StringUtils.isEmpty((CharSequence) cardConfirm)
                || StringUtils.isEmpty((CharSequence) mobile)) {
            submitButton.setClickable(false);
            submitButton.setBackground(getResources().getDrawable(R.drawable.btn_submit_disabled));
            submitButton.setTextColor(getResources().getColor(R.color.blue_btn_text_disabled));
        } else {
            submitButton.setClickable(true);
            submitButton.setBackground(getResources().getDrawable(R.drawable.btn_submit_enabled));
            submitButton.setTextColor(getResources().getColor(R.color.text_color_white));
        }
    }

    /**
     * Null info or empty values leave the matching fields as they are.
     */
    private void fillCardInfo(GasOilCardInfo cardInfo) {
        if (cardInfo != null) {
            if (!StringUtils.isEmpty((CharSequence) cardInfo.getOilCardNum())) {
                cardNumberEdit.setText(cardInfo.getOilCardNum());
            }
            
            if (!StringUtils.isEmpty((CharSequence) cardInfo.getMobile())) {
                mobileEdit.setText(cardInfo.getMobile());
            }
        }
    }
}
