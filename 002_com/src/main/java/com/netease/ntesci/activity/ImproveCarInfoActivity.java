/*
 * Lets the user fill in four optional details for one car and save them: a phone (key tel4s), a
 * garage phone, a frame number and an engine number. The car id comes from a CarInfo extra when
 * one is present, otherwise from a string extra, and non-empty CarInfo values prefill the fields.
 * Save checks the fields in order and sends a key/value map to EditCarService with an
 * EditCarInfoListener. Cancel or the title back leave through goBack without saving. Field hints
 * disappear on focus and come back from tags set in initData.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.EditCarService;
import com.netease.ntesci.widget.MaskTransformationMethod;
import com.netease.ntesci.util.IntentNavigator;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ImproveCarInfoActivity extends BaseActivity implements
        OnClickListener, OnFocusChangeListener {
    private ImageView headerIcon;
    private EditText phoneEditText;
    private EditText garageTelEditText;
    private EditText frameNoEditText;
    private EditText engineNoEditText;
    private TextView saveButton;

    private String carId;
    private CarInfo carInfo;
    private boolean fromMyCar;
	/**
	 * Read from an intent extra; when true, leaving by cancel or back first shows the car-added
	 * toast.
	 */
	boolean fromCarAddActivity;

    private InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_improve_details);
        initViews(getResources().getString(R.string.car_improve_details_title));
        showSubtitle(getResources().getString(R.string.pa_lastname_edit_cancel));
        initViews();
        initListeners();
        initData();
    }

    protected void initViews() {
        headerIcon = (ImageView) findViewById(R.id.improve_car_header_icon);
        phoneEditText = (EditText) findViewById(R.id.improve_car_phone);
        garageTelEditText = (EditText) findViewById(R.id.improve_car_garage_tel);
        frameNoEditText = (EditText) findViewById(R.id.improve_car_vehicle_frame_no);
        engineNoEditText = (EditText) findViewById(R.id.improve_car_engine_no);
        saveButton = (TextView) findViewById(R.id.improve_car_save_button);
    }

    protected void initListeners() {
        subtitleView.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        phoneEditText.setOnFocusChangeListener(this);
        garageTelEditText.setOnFocusChangeListener(this);
        frameNoEditText.setOnFocusChangeListener(this);
        engineNoEditText.setOnFocusChangeListener(this);
    }

    protected void initData() {
        // The back arrow is hidden, so the subtitle, labelled with a cancel string, is the visible
        // way out.
        backButton.setVisibility(View.GONE);
        // getExtras() must not be null or this line throws. A CarInfo extra takes priority over
        // intent_extra_car_id.
        Bundle bundleExtras = getIntent().getExtras();
        carInfo = (CarInfo) bundleExtras.getSerializable("intent_extra_car_info");
        if(carInfo != null)
        	carId = carInfo.getCarId();
        else
        	carId= getIntent().getStringExtra("intent_extra_car_id");
        subtitleView.setVisibility(View.VISIBLE);
        fromMyCar = getIntent().getBooleanExtra("extra_from_my_car", false);
		fromCarAddActivity = getIntent().getBooleanExtra("extra_from_car_add_activity", false);
        
        // Each field keeps its original hint in its tag so that onFocusChange can restore it after
        // clearing it.
        phoneEditText.setTag(phoneEditText.getHint().toString());
        engineNoEditText.setTag(engineNoEditText.getHint().toString());
        frameNoEditText.setTag(frameNoEditText.getHint().toString());
        garageTelEditText.setTag(garageTelEditText.getHint().toString());

        // Frame and engine numbers are displayed through MaskTransformationMethod; the values
        // saved still come from getText().
        frameNoEditText.setTransformationMethod(new MaskTransformationMethod());
        engineNoEditText.setTransformationMethod(new MaskTransformationMethod());
        // A field is prefilled only when CarInfo exists and its value is non-null and non-empty;
        // otherwise the hint stays.
        if(carInfo != null && carInfo.getTel4s() !=null&& !carInfo.getTel4s().equals("")){
          phoneEditText.setText(carInfo.getTel4s());	
        }
        if(carInfo != null && carInfo.getTel4Garage() !=null && !carInfo.getTel4Garage().equals("")){
           garageTelEditText.setText(carInfo.getTel4Garage());
        }
        if(carInfo != null && carInfo.getVehicleFrameNo() !=null &&  !carInfo.getVehicleFrameNo().equals("")){
        	frameNoEditText.setText(carInfo.getVehicleFrameNo());
        }
        if(carInfo != null && carInfo.getEngineNo() !=null && !carInfo.getEngineNo().equals("")){
        	engineNoEditText.setText(carInfo.getEngineNo());
        }
      
        
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.improve_car_save_button:
                if (validateAll()) {
                	// All four values are sent as strings together with carId, including empty
                	// strings for fields left blank.
                	Map<String, Object> kvMap = new HashMap<String, Object>();
                	kvMap.put("carId", carId);
                    kvMap.put("tel4s", phoneEditText.getText().toString());
                    kvMap.put("tel4Garage", garageTelEditText.getText().toString());
                    kvMap.put("vehicleFrameNo", frameNoEditText.getText().toString());
                    kvMap.put("engineNo", engineNoEditText.getText().toString());
                    showProgress(getString(R.string.progress_saving_car_info));
                    EditCarService.getInstance().editCar(LoginInfo.getInstance().getUserid(), kvMap, new EditCarInfoListener(ImproveCarInfoActivity.this));
                }
                break;
            case R.id.title_back:
            case R.id.subtitleView:
				// Back and cancel do not save; when coming from the add-car screen they still show
				// the car-added toast first.
				if(fromCarAddActivity){
					showSuccessToastRes(R.string.car_add_success);
				}
				goBack();
				break;
            default:
                break;
        }
    }
	
	/**
	 * Coming from My Car, it flags that list for refresh and finishes. Otherwise it opens the main
	 * screen through IntentNavigator.openMainWithFlag0, and this activity is not finished here.
	 */
	final void goBack() {
		if (fromMyCar) {
			AppPreferences.getInstance2().setShouldRefreshMyCar(true);
			this.finish();
		} else {
			IntentNavigator.openMainWithFlag0(this);
		}
	};

    /**
     * Short-circuits in the order phone, garage, frame, engine, so at most one error toast appears
     * and focus goes to the first failing field.
     */
    private boolean validateAll() {
        return validatePhone() && validateGarageTel() && validateFrameNo()
                && validateEngineNo();
    }

    /**
     * An empty value passes, and 1 to 6 characters fail with a toast, focus and the soft keyboard.
     * Only the length is checked; for example, "12345" fails and "abcdefg" passes.
     */
    private boolean validatePhone() {
        boolean isPhoneValidate = true;
        int phoneNumberLength = phoneEditText.getText().toString().length();
        if (phoneNumberLength != 0 && phoneNumberLength < 7) {
            showErrorToastRes(R.string.car_add_valid_phone);
            phoneEditText.requestFocus();
            inputMethodManager.showSoftInput(phoneEditText, InputMethodManager.SHOW_IMPLICIT);
            isPhoneValidate = false;
        }
        return isPhoneValidate;
    }

    /**
     * Same length rule as the phone, with the same error message.
     */
    private boolean validateGarageTel() {
        boolean isGarageTelValidate = true;
        int garageTelLength = garageTelEditText.getText().toString().length();
        if (garageTelLength != 0 && garageTelLength < 7) {
            showErrorToastRes(R.string.car_add_valid_phone);
            garageTelEditText.requestFocus();
            inputMethodManager.showSoftInput(garageTelEditText, InputMethodManager.SHOW_IMPLICIT);
            isGarageTelValidate = false;
        }
        return isGarageTelValidate;
    }

    /**
     * An empty value passes. Otherwise the whole text must match the FRAMENO_VALIDATE_PATTERN
     * string resource, since Pattern.matches requires the entire input to match.
     */
    private boolean validateFrameNo() {
        boolean isFrameNoValidate = true;
        int frameNoLength = frameNoEditText.getText().toString().length();
        String frameNo = frameNoEditText.getText().toString();
        if (frameNoLength != 0 && !Pattern.matches(getResources().getString(R.string.FRAMENO_VALIDATE_PATTERN), frameNo)) {
            showErrorToastRes(R.string.car_add_valid_framno);
            frameNoEditText.requestFocus();
            inputMethodManager.showSoftInput(frameNoEditText, InputMethodManager.SHOW_IMPLICIT);
            isFrameNoValidate = false;
        }
        return isFrameNoValidate;
    }

    /**
     * Same rule as the frame number, using ENGINENO_VALIDATE_PATTERN and its own error message.
     */
    private boolean validateEngineNo() {
        boolean isEngineNoValidate = true;
        int engineNoLength = engineNoEditText.getText().toString().length();
        String engineNo = engineNoEditText.getText().toString();
        if (engineNoLength != 0 && !Pattern.matches(getResources().getString(R.string.ENGINENO_VALIDATE_PATTERN), engineNo)) {
            showErrorToastRes(R.string.car_add_valid_engineno);
            engineNoEditText.requestFocus();
            inputMethodManager.showSoftInput(engineNoEditText, InputMethodManager.SHOW_IMPLICIT);
            isEngineNoValidate = false;
        }
        return isEngineNoValidate;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the four EditTexts register this listener, so the cast holds. Gaining focus clears
        // the hint, and losing focus restores the hint saved in the tag.
        EditText view = (EditText) v;
        view.setHint(hasFocus ? "" : (String) view.getTag());
    }
}
