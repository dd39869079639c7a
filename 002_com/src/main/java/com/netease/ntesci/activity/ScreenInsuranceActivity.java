/*
 * Runs the screen-insurance flow for this device, keyed by user id and IMEI. Each resume, except
 * the one right after openWebPage, asks ScreenInsuranceCheckService for the current state.
 * showCheckResult then shows one of two panels. The normal panel is a sign-up form (name, ID
 * number, mobile, a purchase date from a WheelDatePicker, and an agreement toggle);
 * updateSubmitState gates its button and submitForm validates the fields and sends a signed
 * request through ScreenInsuranceService. The broken panel shows the review result from the server
 * and schedules a timer re-check every 3 seconds until the status is final.
 */
package com.netease.ntesci.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.util.DateUtil;
import com.netease.ntesci.R;
import com.netease.ntesci.util.ImageUtil;
import com.common.util.SignUtil;
import com.common.util.StringUtils;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.ScreenInsuranceCheckService;
import com.netease.ntesci.service.ScreenInsuranceService;
import com.netease.ntesci.service.response.ScreenInsuranceCheckResponse;
import com.netease.ntesci.service.response.ScreenInsuranceResponse;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.BaseDialog;
import com.netease.ntesci.view.CustomButton;
import com.netease.ntesci.view.DateSelectListener;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;
import com.netease.ntesci.view.OptionDialog;
import com.netease.ntesci.view.WheelDatePicker;

import java.util.LinkedHashMap;
import java.util.Timer;

/**
 * Passes itself to the helper listener and task classes it creates (InputWatcher,
 * InsuranceCheckListener, InsuranceResponseListener, DelayedCheckTask,
 * InsuranceDialogDismissListener, AgreementClickSpan).
 */
public class ScreenInsuranceActivity
  extends BaseActivity
  implements View.OnClickListener, DateSelectListener
{
  private int buyDay;
  private OptionDialog datePicker;
  /**
   * Replaced by a new dialog each time showNoticeDialog runs.
   */
  BaseDialog noticeDialog;
  private int buyMonth;
  private ScrollView normalPanel;
  private ScrollView brokenPanel;
  private int buyYear;
  /**
   * Null until a check result has been stored. showCheckResult and the result-panel click cases
   * read it.
   */
  ScreenInsuranceCheckResponse checkResponse;
  private String userName;
  private String userMobile;
  private String userIdNo;
  private EditText nameEdit;
  private EditText mobileEdit;
  private EditText idNoEdit;
  private TextView buyDateText;
  private ImageView agreeIcon;
  private ImageView actHeadImage;
  private ImageView zengxianPicImage;
  private TextView brokenResultText;
  private TextView brokenTipsText;
  private LinearLayout actTipsContainer;
  private LinearLayout brokenDescContainer;
  private LinearLayout buyDateRow;
  private String imeiCode;
  private CustomButton submitButton;
  private TextView imeiText;
  private TextView termsLink;
  private TextView claimLink;
  private TextView agreementText;
  private ImageView brokenHeadImage;
  private  final int retryDelay = 600;
  /**
   * Set by openWebPage so that the next onResume skips exactly one status request.
   */
  private boolean skipRefresh = false;
  /**
   * Counts only non-fresh status requests and caps them in requestStatus.
   */
  private int retryCount = 0;
  /**
   * Starts true to match the initial checked state, and is flipped by each tap on agreeIcon.
   */
  private boolean agreeChecked = true;

  /**
   * The order matters: bindViews must fill the view fields before setListeners and setupContent
   * use them.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_screen_insurance);
    initViews(getResources().getString(R.string.screen_insurance_title));
    bindViews();
    setListeners();
    setupContent();
  }

  protected void bindViews()
  {
    this.normalPanel = ((ScrollView)findViewById(R.id.insurance_unuse));
    this.brokenPanel = ((ScrollView)findViewById(R.id.insurance_used));

    this.actHeadImage = ((ImageView)findViewById(R.id.screen_insurance_top_banner));
    this.agreementText = ((TextView)findViewById(R.id.screen_insurance_aggrements));
    this.agreeIcon = ((ImageView)findViewById(R.id.aggrement_checked));
    this.actTipsContainer = ((LinearLayout)findViewById(R.id.insurance_rules));

    this.imeiText = ((TextView)findViewById(R.id.screen_insurance_imei));
    this.nameEdit = ((EditText)findViewById(R.id.screen_insurance_name_et));
    this.idNoEdit = ((EditText)findViewById(R.id.screen_insurance_id_et));
    this.mobileEdit = ((EditText)findViewById(R.id.screen_insurance_phone_et));
    this.submitButton = ((CustomButton)findViewById(R.id.btn_insurance));
    this.buyDateText = ((TextView)findViewById(R.id.screen_insurance_buy_date));
    this.buyDateRow = ((LinearLayout)findViewById(R.id.screen_insurance_buy_date_ll));

    this.brokenHeadImage = ((ImageView)findViewById(R.id.screen_insurance_result_banner));
    zengxianPicImage = (ImageView)findViewById(R.id.screen_insurance_result_footer);
    this.brokenResultText = ((TextView)findViewById(R.id.screen_insurance_result_state));
    this.brokenTipsText = ((TextView)findViewById(R.id.screen_insurance_result_state_description));
    this.brokenDescContainer = ((LinearLayout)findViewById(R.id.screen_insurance_result_rules));
    this.termsLink = ((TextView)findViewById(R.id.screen_insurance_result_instrument));
    this.claimLink = ((TextView)findViewById(R.id.screen_insurance_result_claim));
    // update=false builds the picker with today's date but leaves the date label unwritten.
    setBuyDate(DateUtil.getCurrentYear(), DateUtil.getCurrentMonth(), DateUtil.getCurrentDay(), false);
  }

  protected void setListeners() {
    this.submitButton.setOnClickListener(this);
    this.termsLink.setOnClickListener(this);
    this.claimLink.setOnClickListener(this);
    this.buyDateRow.setOnClickListener(this);
    this.agreeIcon.setOnClickListener(this);

    // One watcher instance is shared by all three input fields.
    InputWatcher listener = new InputWatcher(this);
    this.nameEdit.addTextChangedListener(listener);
    this.idNoEdit.addTextChangedListener(listener);
    this.mobileEdit.addTextChangedListener(listener);
    this.zengxianPicImage.setOnClickListener(this);
  }

  protected void setupContent() {
    this.agreementText.setText(buildAgreementText());
    this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    this.actTipsContainer.setVisibility(View.GONE);
    this.imeiText.setText(StringUtils.getImei());

    this.mobileEdit.setText(StringUtils.getPhoneNumber(this));
    // Both panels stay hidden until showCheckResult picks one from the server response.
    this.normalPanel.setVisibility(View.GONE);
    this.brokenPanel.setVisibility(View.GONE);
  }

  /**
   * Builds three clickable spans on the agreement text. One span uses a fixed range; the other two
   * come from the first two 《…》 pairs.
   */
  private SpannableString buildAgreementText()
  {
    SpannableString agreementContent = new SpannableString(getResources().getString(R.string.screen_insurance_aggrements2));

    // Covers characters 28 to 35 of the resource string whatever it contains, so the string must
    // be at least 36 characters long. The flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
    agreementContent.setSpan(new AgreementClickSpan(this, 3), 28, 36, 33);
    String contentString = agreementContent.toString();
    int keyStartPos1 = contentString.indexOf("《");
    int keyEndPos1 = contentString.indexOf("》");

    // The second pair is searched for after the first 》, so its indexes are relative to restString
    // and are shifted back by keyEndPos1 + 1 below.
    String restString = contentString.substring(keyEndPos1 + 1);
    int keyStartPos2 = restString.indexOf("《");
    int keyEndPos2 = restString.indexOf("》");
    LogHelper.logError("ScreenInsuranceActivity", "SpannableString:" + keyStartPos1 + "、" + keyEndPos1 + "、" + keyStartPos2 + "、" + keyEndPos2);

    int len = agreementContent.length();
    agreementContent.setSpan(new AgreementClickSpan(this, 1), keyStartPos1, keyEndPos1 + 1, 33);
    // In "x《A》y《B》", keyEndPos1 is 3 and rest "y《B》" gives 1 and 3, so the span runs from 5 to 8
    // and includes both brackets.
    agreementContent.setSpan(new AgreementClickSpan(this, 2), keyEndPos1 + 1 + keyStartPos2, keyEndPos1 + 1 + keyEndPos2 + 1, 33);

    return agreementContent;
  }

  /**
   * Rebuilds the date picker on every call so its preset date matches the given values. The
   * buyYear, buyMonth and buyDay fields are what submitForm sends.
   */
  private void setBuyDate(int year, int month, int day, boolean update) {
    // The lower bound is month 1 of the year ten years back, using the day that
    // DateUtil.getDaysInMonth returns for that month.
    int minYear = DateUtil.getCurrentYear() - 10;
    int minDay = DateUtil.getDaysInMonth(minYear, 1);
    this.datePicker = new WheelDatePicker(this).setMinDate(minYear, 1, minDay).setDateListener(this).setDateString(year + "-" + month + "-" + day).create(getResources().getString(R.string.screen_insurance_buy_date));
    this.buyYear = year;
    this.buyMonth = month;
    this.buyDay = day;
    // The label is written zero-padded, so month 5 and day 7 become "-05-07".
    if (update) {
      this.buyDateText.setText(this.buyYear + "-" + String.format("%02d", new Object[] { Integer.valueOf(this.buyMonth) }) + "-" + String.format("%02d", new Object[] { Integer.valueOf(this.buyDay) }));
    }
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId()) {
    // Confirm writes the already stored buyYear, buyMonth and buyDay to the label; it does not
    // read the picker again.
    case R.id.btn_register_date_confirm:
      this.buyDateText.setText(this.buyYear + "-" + String.format("%02d", new Object[] { Integer.valueOf(this.buyMonth) }) + "-" + String.format("%02d", new Object[] { Integer.valueOf(this.buyDay) }));

      this.datePicker.dismiss();
      break;
    case R.id.btn_register_date_cancle:
      this.datePicker.dismiss();
      break;
    case R.id.screen_insurance_buy_date_ll:
      this.datePicker.show();
      break;
    // Toggling the agreement also re-runs updateSubmitState, so unchecking it disables the submit
    // button at once.
    case R.id.aggrement_checked:
      this.agreeChecked = (!this.agreeChecked);
      if (this.agreeChecked) {
        this.agreeIcon.setImageDrawable(getResources().getDrawable(R.drawable.agree_checked));

        updateSubmitState();
      } else {
        this.agreeIcon.setImageDrawable(getResources().getDrawable(R.drawable.agree_unchecked));

        updateSubmitState();
      }
      break;
    case R.id.btn_insurance:
      // The keyboard is hidden before validation so that the error toasts and the progress view
      // are not covered.
      InputMethodManager imm = (InputMethodManager)getSystemService("input_method");
      if (imm != null) {
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
      }
      submitForm();
      break;
    case R.id.screen_insurance_result_instrument:
      // Both link cases do nothing until a check response with a non-empty URL has arrived.
      if ((this.checkResponse != null) && (!StringUtils.isEmpty(this.checkResponse.getTiaokuanUrl()))) {
        openWebPage(this.checkResponse.getTiaokuanUrl(), getResources().getString(R.string.screen_insurance_result_aggrement_webtitle));
      }
      break;
    case R.id.screen_insurance_result_claim:
      if ((this.checkResponse != null) && (!StringUtils.isEmpty(this.checkResponse.getLipeiUrl()))) {
        openWebPage(this.checkResponse.getLipeiUrl(), getResources().getString(R.string.screen_insurance_result_claim_webtitle));
      }
      break;
    case R.id.screen_insurance_result_footer:
      if (!StringUtils.isEmpty(this.checkResponse.getZengxianPicUrl())) {
        // Unlike openWebPage, this does not set skipRefresh, so returning from the picture page
        // triggers a fresh status request.
        NTESCIBaseWebViewActivity.start(this, this.checkResponse.getZengxianPicUrl(), getResources().getString(R.string.app_name));
        NTESCIBaseWebViewActivity.isPictureMode = true;
      }break;
    }
  }

  @Override
  protected void onStop()
  {
    super.onStop();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // The first resume after onCreate also lands here, so the initial status load happens in
    // onResume.
    if (this.skipRefresh) {
      this.skipRefresh = false;
    }
    else
      requestStatus(true);
  }

  /**
   * Adds one horizontal row (a dot icon, then the tip text) to container. index 0 gets no top
   * margin, so the first row sits flush.
   */
  private void addTipRow(ViewGroup container, String tips, int index)
  {
    LinearLayout container1 = new LinearLayout(this);
    container1.setOrientation(LinearLayout.HORIZONTAL);

    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -2);
    if (index != 0) {
      params1.setMargins(0, (int)getResources().getDimension(R.dimen.custom_margin_tiny), 0, 0);
    }

    params1.gravity = Gravity.CENTER_VERTICAL;
    container1.setLayoutParams(params1);

    ImageView image = new ImageView(this);
    image.setImageDrawable(getResources().getDrawable(R.drawable.tip_dot));
    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams((int)getResources().getDimension(R.dimen.screen_insurance_rules_icon_width), (int)getResources().getDimension(R.dimen.screen_insurance_rules_icon_width));

    params2.setMargins(0, 0, (int)getResources().getDimension(R.dimen.custom_margin_tiny), 0);

    params2.gravity = Gravity.CENTER_VERTICAL;
    image.setLayoutParams(params2);

    TextView tipText = new TextView(this);
    tipText.setText(tips);
    tipText.setTextColor(getResources().getColor(R.color.text_color_dark));
    tipText.setTextSize(14.0F);
    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-2, -2);

    params3.gravity = Gravity.CENTER_VERTICAL;
    tipText.setLayoutParams(params3);

    container1.addView(image);
    container1.addView(tipText);

    // With a null container the row is built and then dropped.
    if (container != null)
      container.addView(container1);
  }

  private boolean isValidMobile(String mobile)
  {
    if (StringUtils.isEmpty(mobile))
      return false;

    // matches() must match the whole string, so this accepts exactly 11 digits with a leading 1.
    return mobile.matches("[1]\\d{10}");
  }

  private boolean isValidName(String name)
  {
    if (StringUtils.isEmpty(name))
      return false;

    // Accepts 2 to 20 characters, all in the range U+4E00 to U+9FA5. Any Latin letter, digit or
    // space makes the name fail.
    return name.matches("^[一-龥]{2,20}");
  }

  private boolean isValidIdNo(String idNo)
  {
    if (StringUtils.isEmpty(idNo))
      return false;

    return StringUtils.isIdCardNo(idNo);
  }

  /**
   * fresh=true shows the loading view and is never limited. fresh=false counts as a retry: the
   * first two go through (count 1 and 2) and the third returns at count 3 without a request.
   */
  void requestStatus(boolean fresh)
  {
    if (fresh) {
      showProgress(getResources().getString(R.string.loading));
    }
    else
    {
      this.retryCount += 1;
      if (this.retryCount > 2) {
        return;
      }
    }
    ScreenInsuranceCheckService.getInstance().checkScreenInsurance(LoginInfo.getInstance().getUserid(), StringUtils.getImei(), new InsuranceCheckListener(this));
  }

  final void showCheckResult()
  {
    if (this.checkResponse == null) {
      return;
    }

    // Status "0" shows the sign-up form; any other status shows the broken-screen result panel.
    if (this.checkResponse.getStatus().equals("0")) {
      this.normalPanel.setVisibility(View.VISIBLE);
      this.brokenPanel.setVisibility(View.GONE);

      this.actTipsContainer.setVisibility(View.GONE);
      if (!StringUtils.isEmpty(this.checkResponse.getActHeadPic())) {
        ImageUtil.displayImage(this.actHeadImage, this.checkResponse.getActHeadPic(), 0);
      }

      if (!StringUtils.isEmpty(this.checkResponse.getActTips())) {
        this.actTipsContainer.removeAllViews();
        this.actTipsContainer.setVisibility(View.VISIBLE);
        // Tips arrive as one string with "|||" separators, and each piece becomes its own row.
        String[] tipsToShow = splitTips(this.checkResponse.getActTips());
        if (tipsToShow != null) {
          for (int i = 0; i < tipsToShow.length; i++) {
            addTipRow(this.actTipsContainer, tipsToShow[i], i);
          }
        }
      }

      int inputYear = DateUtil.getCurrentYear();
      int inputMonth = DateUtil.getCurrentMonth();
      int inputDay = DateUtil.getCurrentDay();
      boolean update = false;

      // The server date must have at least three "-" parts to be used. A parse failure still sets
      // update=true, so the label then shows today; a missing or short date leaves the label
      // untouched.
      if (this.checkResponse.getBuyDate() != null) {
        String[] values = this.checkResponse.getBuyDate().split("-");
        if (values.length > 2) {
          try {
            inputYear = Integer.parseInt(values[0]);
            inputMonth = Integer.parseInt(values[1]);
            inputDay = Integer.parseInt(values[2]);
            update = true;
          } catch (Exception e) {
            inputYear = DateUtil.getCurrentYear();
            inputMonth = DateUtil.getCurrentMonth();
            inputDay = DateUtil.getCurrentDay();
            update = true;
          }
        }
      }
      // This rebuilds the picker, so it opens on the server date (or today) from now on.
      setBuyDate(inputYear, inputMonth, inputDay, update);

      // Each non-null server field fills its input and the matching user* field. Null fields keep
      // whatever the user typed.
      if (this.checkResponse.getName() != null) {
        this.nameEdit.setText(this.checkResponse.getName());
        this.userName = this.checkResponse.getName();
      }
      if (this.checkResponse.getMobile() != null) {
        this.mobileEdit.setText(this.checkResponse.getMobile());
        this.userMobile = this.checkResponse.getMobile();
      }
      if (this.checkResponse.getIdNo() != null) {
        this.idNoEdit.setText(this.checkResponse.getIdNo());
        this.userIdNo = this.checkResponse.getIdNo();
      }
      // The notice appears on every result that carries toastNotify, including results fetched
      // again on later resumes.
      if (this.checkResponse.getToastNotify() != null)
        showNoticeDialog(this.checkResponse.getToastNotify());
    }
    else
    {
      this.normalPanel.setVisibility(View.GONE);
      this.brokenPanel.setVisibility(View.VISIBLE);
      // The rules container stays hidden unless brokenScreenDesc is non-empty.
      this.brokenDescContainer.setVisibility(View.GONE);

      if (!StringUtils.isEmpty(this.checkResponse.getBrokenScreenHeadPics())) {
        ImageUtil.displayImage(this.brokenHeadImage, this.checkResponse.getBrokenScreenHeadPics(), 0);
      }

      if (!StringUtils.isEmpty(this.checkResponse.getZengxianPic())) {
        this.zengxianPicImage.setVisibility(View.VISIBLE);

        ImageUtil.displayImage(this.zengxianPicImage, this.checkResponse.getZengxianPic(), 0);
      }
      if (!StringUtils.isEmpty(this.checkResponse.getBrokenScreenResult())) {
        this.brokenResultText.setText(this.checkResponse.getBrokenScreenResult());
      }
      if (!StringUtils.isEmpty(this.checkResponse.getBrokenScreenTips())) {
        this.brokenTipsText.setText(this.checkResponse.getBrokenScreenTips());
      }
      if (!StringUtils.isEmpty(this.checkResponse.getBrokenScreenDesc())) {
        this.brokenDescContainer.removeAllViews();
        this.brokenDescContainer.setVisibility(View.VISIBLE);

        String[] tipsToShow = splitTips(this.checkResponse.getBrokenScreenDesc());
        if (tipsToShow != null) {
          for (int i = 0; i < tipsToShow.length; i++) {
            addTipRow(this.brokenDescContainer, tipsToShow[i], i);
          }
        }

      }

      // keep polling while the check is neither passed ("1") nor rejected ("-1")
      if ((!StringUtils.isEmpty(this.checkResponse.getBrokenScreenStatus())) && ((!this.checkResponse.getBrokenScreenStatus().equals("1")) && (!this.checkResponse.getBrokenScreenStatus().equals("-1"))))
      {
        // An empty status also ends polling, because the first clause then fails.
        scheduleRefresh(3000L);
      }
    }
  }

  /**
   * Splits on the literal "|||", so "a|||b" gives ["a","b"]; String.split drops trailing empty
   * pieces.
   */
  private String[] splitTips(String original) {
    String[] tipsToShow = original.split("\\|\\|\\|");
    return tipsToShow;
  }

  void openWebPage(String url, String title) {
    // Set before starting the page so that the onResume on return skips one status request.
    this.skipRefresh = true;
    NTESCIBaseWebViewActivity.start(this, url, title);
  }

  /**
   * Each call creates its own Timer and runs one DelayedCheckTask once, after interval
   * milliseconds.
   */
  public void scheduleRefresh(long interval) {
    DelayedCheckTask task = new DelayedCheckTask(this);
    Timer timer = new Timer();
    timer.schedule(task, interval);
  }

  /**
   * Reads the current field text instead of relying on the watcher. Validation runs in the order
   * name, ID number, mobile, and the first failure shows its toast and stops.
   */
  private void submitForm() {
    this.userName = this.nameEdit.getEditableText().toString();
    this.userIdNo = this.idNoEdit.getEditableText().toString();
    this.userMobile = this.mobileEdit.getEditableText().toString();
    this.imeiCode = StringUtils.getImei();
    // The date uses the same zero-padded yyyy-MM-dd layout as the label.
    String buyDate = this.buyYear + "-" + String.format("%02d", new Object[] { Integer.valueOf(this.buyMonth) }) + "-" + String.format("%02d", new Object[] { Integer.valueOf(this.buyDay) });

    if (!isValidName(this.userName)) {
      showErrorToastRes(R.string.screen_insurance_name_error);
    } else if (!isValidIdNo(this.userIdNo)) {
      showErrorToastRes(R.string.screen_insurance_id_error);
    } else if (!isValidMobile(this.userMobile)) {
      showErrorToastRes(R.string.screen_insurance_phone_error);
    }
    else
    {
      // LinkedHashMap keeps insertion order, so SignUtil.sign receives the fields in the order
      // they are put here.
      LinkedHashMap<String, String> params = new LinkedHashMap<>();
      params.put("name", this.userName);
      params.put("idNo", this.userIdNo);
      params.put("mobile", this.userMobile);
      params.put("imeiCode", this.imeiCode);
      params.put("cModel", StringUtils.getDeviceModel());
      params.put("buyDate", buyDate);
      String nonce = SignUtil.createNonce();
      String sign = SignUtil.sign(nonce, params);

      showProgress(getResources().getString(R.string.loading));
      // The map is used here only to compute the signature; the call itself gets the user id,
      // nonce and signature.
      ScreenInsuranceService.getInstance().fetchScreenInsurance(LoginInfo.getInstance().getUserid(), nonce, sign, new InsuranceResponseListener(this));
    }
  }

  /**
   * Picker callback: the date is stored and shown at once and the button state is refreshed,
   * without waiting for the confirm button.
   */
  @Override
  public void onDateSelected(int year, int month, int day)
  {
    this.buyYear = year;
    this.buyMonth = month;
    this.buyDay = day;

    this.buyDateText.setText(this.buyYear + "-" + String.format("%02d", new Object[] { Integer.valueOf(this.buyMonth) }) + "-" + String.format("%02d", new Object[] { Integer.valueOf(this.buyDay) }));

    updateSubmitState();
  }

  /**
   * View.setBackground needs API 16, which is why the NewApi lint check is suppressed.
   */
  @SuppressLint({"NewApi"})
  final void updateSubmitState() {
    String name = this.nameEdit.getEditableText().toString();
    String idNo = this.idNoEdit.getEditableText().toString();
    String mobile = this.mobileEdit.getEditableText().toString();
    // Only emptiness is checked here; format rules are applied later in submitForm. When disabled,
    // setClickable(false) stops clicks from reaching onClick.
    if ((this.agreeChecked) && (!StringUtils.isEmpty(name)) && (!StringUtils.isEmpty(idNo)) && (!StringUtils.isEmpty(mobile)) && (!StringUtils.isEmpty(this.buyDateText.getText())))
    {
      this.submitButton.setClickable(true);
      this.submitButton.setBackground(getResources().getDrawable(R.drawable.btn_submit_enabled));
      this.submitButton.setTextColor(getResources().getColor(R.color.text_color_white));
    } else {
      this.submitButton.setClickable(false);
      this.submitButton.setBackground(getResources().getDrawable(R.drawable.btn_submit_disabled));
      this.submitButton.setTextColor(getResources().getColor(R.color.blue_btn_text_disabled));
    }
  }

  /**
   * Passes the response as a Serializable extra under "screenInsuranceResponse", the key
   * ScreenInsuranceCameraGuideActivity reads in loadResponse.
   */
  void openCameraGuide(ScreenInsuranceResponse response) {
    Intent intent = new Intent(this, ScreenInsuranceCameraGuideActivity.class);
    Bundle extras = new Bundle();
    extras.putSerializable("screenInsuranceResponse", response);
    intent.putExtras(extras);
    startActivity(intent);
  }

  private void showNoticeDialog(String msg)
  {
    // 17 is Gravity.CENTER.
    DialogBuilder builder = new DialogBuilder(this).setGravity(17).setDirection(DialogOrientation.HORIZONAL);

    this.noticeDialog = builder.build();
    this.noticeDialog.setContentView(R.layout.dialog_screen_insurance_notice);
    TextView content = (TextView)this.noticeDialog.findViewById(R.id.nickname_check_fail_tip);
    content.setText(msg);
    TextView button = (TextView)this.noticeDialog.findViewById(R.id.btn_nickname_check_fail_confirm);
    button.setOnClickListener(new InsuranceDialogDismissListener(this));
    this.noticeDialog.show();
  }
}
