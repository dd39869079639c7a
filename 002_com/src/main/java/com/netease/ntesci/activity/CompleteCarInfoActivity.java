/*
 * Lets the user complete a saved car's frame and engine numbers and submit them. initData reads
 * the CarInfo extra, prefills the numbers it already has, stores each field's hint in its tag and
 * sets a MaskTransformationMethod on both fields. Submit validates both fields and, if both pass,
 * sends carId and the two numbers through EditCarService with the logged-in user's id;
 * EditCarListener handles the reply. Focus changes clear a field's hint while it is being edited
 * and restore it from the tag afterwards.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.service.EditCarService;
import com.netease.ntesci.widget.MaskTransformationMethod;

import java.util.HashMap;
import java.util.Map;

public class CompleteCarInfoActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    EditText frameNoEdit, engineNoEdit;
    private TextView submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complete_car_info);
        initViews(getResources().getString(R.string.input_edit_car_info));
        initViews();
        setListeners();
        initData();
    }

    protected void initViews() {
        frameNoEdit = (EditText) findViewById(R.id.car_frame_no);
        engineNoEdit = (EditText) findViewById(R.id.car_engine_no);
        submitButton = (TextView) findViewById(R.id.submit_btn);
    }

    protected void setListeners() {
        subtitleView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        frameNoEdit.setOnFocusChangeListener(this);
        engineNoEdit.setOnFocusChangeListener(this);
    }

    CarInfo carInfo;

    protected void initData() {
        // The intent must carry a CarInfo under this key, and its frame and engine numbers must be
        // non-null because equals is called on them.
        carInfo = (CarInfo) getIntent().getExtras().getSerializable("intent_extra_car_info");
        if (!carInfo.getVehicleFrameNo().equals("")) {
            frameNoEdit.setText(carInfo.getVehicleFrameNo());
        }
        if (!carInfo.getEngineNo().equals("")) {
            engineNoEdit.setText(carInfo.getEngineNo());
        }
        // the original hints are kept as tags so they can be restored when focus leaves the field
        frameNoEdit.setTag(frameNoEdit.getHint().toString());
        engineNoEdit.setTag(engineNoEdit.getHint().toString());

        frameNoEdit.setTransformationMethod(new MaskTransformationMethod());
        engineNoEdit.setTransformationMethod(new MaskTransformationMethod());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // The request is sent only when validateInputs passes, and EditCarListener
                // receives the outcome.
                if (validateInputs()) {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("carId", carInfo.getCarId());
                    params.put("vehicleFrameNo", frameNoEdit.getText().toString());
                    params.put("engineNo", engineNoEdit.getText().toString());
                    EditCarService.getInstance().editCar(LoginInfo.getInstance().getUserid(), params, new EditCarListener(this));
                }
                break;
            default:
                break;
        }
    }

    private boolean validateInputs() {
        // && short-circuits, so the frame number is checked first and a failure there skips the
        // engine check; each tap gives at most one toast and one focus request.
        return checkFrameNo() && checkEngineNo();
    }

    private boolean checkFrameNo() {
        boolean valid = true;
        // Fewer than 4 characters fails: "A12" fails and "A123" passes. There is no upper limit or
        // character check.
        if (frameNoEdit.getText().toString().length() < 4) {
            showErrorToastRes(R.string.hint_inthe_car_carno);
            valid = false;
            frameNoEdit.requestFocus();
        }
        return valid;
    }

    private boolean checkEngineNo() {
        boolean valid = true;
        if (engineNoEdit.getText().toString().length() < 4) {
            showErrorToastRes(R.string.hint_inthe_car_eng);
            valid = false;
            engineNoEdit.requestFocus();
        }
        return valid;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = (EditText) v;
        // Both fields share this listener and the view is cast to EditText, so it must only be
        // registered on EditTexts; gaining focus clears the hint and losing it restores the tag
        // stored in initData.
        editText.setHint(hasFocus ? "" : (String) editText.getTag());
    }
}
