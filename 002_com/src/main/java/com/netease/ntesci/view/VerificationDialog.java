/*
 * Runs a two-dialog flow for entering a verification code and searching car models with it. show
 * opens the centered input dialog, and its confirm button calls submit. submit closes the input
 * dialog, then either shows the error dialog for a code under four characters or starts a
 * CarModelsManuallyService request answered by VerificationResponseListener. This object is the
 * single click and focus listener for all three buttons and the input field. The activity must be
 * a BaseActivity, since submit casts it to show progress.
 */
package com.netease.ntesci.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.CarModelsManuallyService;

/**
 * 车型信息查询
 *
 */
public class VerificationDialog implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Package-private so VerificationResponseListener can hide progress and read strings through
     * it.
     */
    final Activity activity;
    /**
     * Id of the last request started. submit and cancelTask use it to check whether that request
     * is still running.
     */
    private long taskId;

    /**
     * Package-private so the response listener can clear it after a reply.
     */
    EditText codeInput;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView errorTitle;
    private TextView errorMessage;
    private TextView errorOkButton;
    private Dialog inputDialog;
    private Dialog errorDialog;

    public VerificationDialog(Activity activity) {
        this.activity = activity;
        initInputDialog();
        initErrorDialog();
        bindListeners();
    }

    /**
     * Both dialogs override DialogBuilder's bottom gravity with center and use HORIZONAL, which
     * BaseDialog maps to the center animation.
     */
    private void initInputDialog() {
        inputDialog = new DialogBuilder(activity).setGravity(Gravity.CENTER)
                .setDirection(DialogOrientation.HORIZONAL).build();
        inputDialog.setContentView(R.layout.dialog_verification_code);
        codeInput = (EditText) inputDialog.findViewById(R.id.verification_code);
        cancelButton = (TextView) inputDialog.findViewById(R.id.yz_cancel);
        confirmButton = (TextView) inputDialog.findViewById(R.id.yz_confirm);
    }

    private void initErrorDialog() {
        errorDialog = new DialogBuilder(activity).setGravity(Gravity.CENTER)
                .setDirection(DialogOrientation.HORIZONAL).build();
        errorDialog.setContentView(R.layout.dialog_verification_error);
        errorTitle = (TextView) errorDialog.findViewById(R.id.verification_error_title);
        errorMessage = (TextView) errorDialog.findViewById(R.id.verification_error_message);
        errorOkButton = (TextView) errorDialog.findViewById(R.id.dialog_ok);
    }

    private void bindListeners() {
        codeInput.setOnFocusChangeListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        errorOkButton.setOnClickListener(this);
    }

    /**
     * The input dialog is hidden in every case. After a short code the user sees only the error
     * dialog, and show must be called again to retry.
     */
    private void submit() {
        hideInputDialog();
        // Example: "123" has length 3 and shows the error, while "1234" goes on to the request.
        if (codeInput.getText().toString().length() < 4) {
            showError(activity.getString(R.string.error_verification_code),
                    activity.getString(R.string.correct_verification_code));
        } else {
            ((BaseActivity) activity).showProgress(activity.getResources().getString(
                    R.string.dealing_code));
            // Progress is shown either way, but a new request starts only if the stored task is
            // not running, so a second confirm does not start a duplicate.
            if (!CarModelsManuallyService.getInstance().isTaskRunning(taskId)) {
                taskId = CarModelsManuallyService
                        .getInstance()
                        .fetchCarModelsManually(LoginInfo.getInstance().getUserid(),
                                codeInput.getText().toString(),
                                new VerificationResponseListener(this));
            }
        }
    }

    /**
     * Old input is cleared only when the dialog opens, so calling show while it is already visible
     * keeps the typed text.
     */
    public void show() {
        if (!inputDialog.isShowing()) {
            codeInput.setText("");
            inputDialog.show();
            // Requesting focus lets onFocusChange force the soft keyboard visible.
            codeInput.requestFocus();
        }
    }

    /**
     * Package-private so the response listener can close the input dialog after a successful
     * search.
     */
    final void hideInputDialog() {
        if (inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    /**
     * Does nothing while the error dialog is already showing, so a second error keeps the first
     * title and message.
     */
    final void showError(String errorTitleStr, String errorMsgStr) {
        if (!errorDialog.isShowing()) {
            errorTitle.setText(errorTitleStr);
            errorMessage.setText(errorMsgStr);
            errorDialog.show();
        }
    }

    private void hideErrorDialog() {
        if (errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
    }

    /**
     * Cancels the last started request only if it is still running; otherwise nothing happens.
     */
    public void cancelTask() {
        if (CarModelsManuallyService.getInstance().isTaskRunning(taskId)) {
            CarModelsManuallyService.getInstance().cancelTaskWithId(taskId);
        }
    }

    @Override
    public void onFocusChange(View arg0, boolean hasfocus) {
        // Only gaining focus matters. Losing focus leaves the soft-input mode as it was.
        if (hasfocus) {
            inputDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the three buttons, and any other id is ignored.
        switch (v.getId()) {
            case R.id.yz_cancel:
                hideInputDialog();
                break;
            case R.id.yz_confirm:
                submit();
                break;
            case R.id.dialog_ok:
                hideErrorDialog();
                break;
        }
    }

}
