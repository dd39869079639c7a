/*
 * Collects a new insurance order for one car. The car comes from the launching intent, the insurer
 * comes back from InsuranceCompanySelectActivity as a result, the start date comes from a wheel
 * date picker and the amount comes from a text field. Every company or date change calls
 * updateSubmitState, which keeps submit disabled until both labels have text. Submitting checks
 * the amount and shows progress. It then hands the user id, company id, formatted date, licence
 * number and amount to InsuranceOrderAddService, with AddInsuranceOrderCallback receiving the
 * outcome.
 */
package com.netease.ntesci.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.util.DateUtil;
import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.InsuranceOrderAddService;
import com.netease.ntesci.view.DateSelectListener;
import com.netease.ntesci.view.WheelDatePicker;

public class AddInsuranceOrderActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener, DateSelectListener {

    private RelativeLayout companyLayout;
    private RelativeLayout dateLayout;
    private RelativeLayout priceLayout;
    private TextView companyNameText;
    private TextView dateText;
    private EditText amountInput;
    private TextView submitButton;

    /**
     * Chosen date, set only by onDateSelected. Until then these hold 0, and submit stays disabled
     * because the date label is empty.
     */
    private int year;
    private int month;
    private int day;

    private Dialog datePicker;
    private CarInfo carInfo;
    /**
     * Set from the company selection result and read by submitOrder, which the button only reaches
     * after a company name has been shown.
     */
    private InsuranceCompany company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_order_add);

        initViews(getResources().getString(R.string.insurance_order_add));

        // Order matters: views must exist before listeners are bound, and readIntent stores the
        // hint in the amount field's tag, which onFocusChange later restores.
        initViews();
        bindListeners();
        readIntent();
        updateSubmitState();
    }

    protected void initViews() {
        companyLayout = (RelativeLayout) findViewById(R.id.insurance_order_add_company);
        dateLayout = (RelativeLayout) findViewById(R.id.insurance_order_add_date);
        priceLayout = (RelativeLayout) findViewById(R.id.insurance_order_add_price);
        companyNameText = (TextView) findViewById(R.id.insurance_order_add_company_name);
        dateText = (TextView) findViewById(R.id.insurance_order_add_date_value);
        amountInput = (EditText) findViewById(R.id.insurance_order_add_amount_input);

        submitButton = (TextView) findViewById(R.id.insurance_order_add_submit);

        initDatePicker();
    }

    /**
     * Builds the picker once. It opens on tomorrow's date and scrolls from January of the year 15
     * years back to December 31 of the year 25 years ahead. Picks come back through
     * onDateSelected.
     */
    private void initDatePicker() {
        int year = DateUtil.getTomorrowYear();
        int month = DateUtil.getTomorrowMonth();
        int day = DateUtil.getTomorrowDay();

        int minYear = DateUtil.getCurrentYear() - 15;
        int minMonth = 1;
        int minDay = DateUtil.getDaysInMonth(minYear, minMonth);

        int maxYear = DateUtil.getCurrentYear() + 25;
        int maxMonth = 12;
        int maxDay = DateUtil.getDaysInMonth(maxYear, maxMonth);

        datePicker = new WheelDatePicker(this).setMinDate(minYear, minMonth, minDay).setDate(year, month, day)
                .setMaxDate(maxYear, maxMonth, maxDay).setDateListener(this)
                .create(getResources().getString(R.string.cancel));

    }

    protected void bindListeners() {
        companyLayout.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        amountInput.setOnFocusChangeListener(this);
        submitButton.setOnClickListener(this);
    }

    protected void readIntent() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        carInfo = (CarInfo) extras.getSerializable("intent_extra_car_info");

        // Keeps the original hint so onFocusChange can put it back after clearing it on focus.
        amountInput.setTag(amountInput.getHint().toString());
    }

    /**
     * isClickable becomes true when either label is empty, and in that case the button is greyed
     * and made unclickable. For example, with a company chosen but no date, submit stays disabled.
     */
    private void updateSubmitState() {
        boolean isClickable = false;
        if (dateText.getText().toString().equalsIgnoreCase("")) {
            isClickable = true;
        }

        if (companyNameText.getText().toString().equalsIgnoreCase("")) {
            isClickable = true;
        }
        if (isClickable) {
            submitButton.setBackgroundResource(R.drawable.btn_disabled);
            submitButton.setClickable(false);
        } else {
            submitButton.setBackgroundResource(R.drawable.btn_selector);
            submitButton.setClickable(true);
        }
    }

    private void submitOrder() {
        double amount = 0;
        String amountValue = amountInput.getText().toString();
        // Text that isNumeric rejects, including an empty field, leaves amount at 0, and that
        // value is still submitted.
        if (StringUtils.isNumeric(amountValue)) {
            amount = Double.parseDouble(amountValue);
        }

        // The limit is 100000: exactly 100000 passes, while 100001 shows the error and nothing is
        // sent.
        if (amount > 100 * 1000) {
            showErrorToast(getString(R.string.amount_error));
            return;
        }

        showProgress(getString(R.string.submit_order));

        // Zero-pads month and day, so a month of 3 and a day of 5 become 03 and 05 after the year.
        String date = String.format("%d-%02d-%02d", year, month, day);
        InsuranceOrderAddService.getInstance().addInsuranceOrder(LoginInfo.getInstance().getUserid(), company.getId(),
                date, carInfo.getLicenseNo(), amount, new AddInsuranceOrderCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.insurance_order_add_company:
                // Request code 0 is not checked in onActivityResult, so any RESULT_OK return is
                // read as a company pick.
                startActivityForResult(new Intent(this, InsuranceCompanySelectActivity.class), 0);
                break;

            case R.id.insurance_order_add_date:
                datePicker.show();
                break;
            case R.id.insurance_order_add_submit:
                submitOrder();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled selection keeps the previous company, and updateSubmitState runs either way.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            InsuranceCompany company = (InsuranceCompany) extras
                    .getSerializable("intent_extra_insurance_company");
            this.company = company;
            companyNameText.setText(company.getName());
        }

        updateSubmitState();
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // The label shows unpadded values separated by slashes, unlike the dash form passed to the
        // service.
        dateText.setText(year + "/" + month + "/" + day);

        updateSubmitState();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        EditText editText = (EditText) view;
        // Empties the hint while the field has focus and restores it from the tag stored in
        // readIntent when focus leaves.
        editText.setHint(hasFocus ? "" : (String) editText.getTag());
    }

}
