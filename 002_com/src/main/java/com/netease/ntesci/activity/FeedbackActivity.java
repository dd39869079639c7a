/*
 * Collects free-text feedback and submits it for the logged-in user. onCreate first inflates the
 * layout and sets the title. It then looks up the views, and only after that attaches the click
 * listener and text watcher, because bindListeners uses the fields that initViews assigns. A tap
 * on the submit view hides the keyboard and rejects empty text with a tip. Otherwise it checks
 * network and user id, then shows progress and hands the text to the feedback service with a
 * listener built on this activity.
 */
package com.netease.ntesci.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.FeedbackSubmitService;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText contentEdit;
    private TextView submitButton;
    TextView hotlineText;
    TextWatcher contentWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Calls the inherited overload that takes the title; the no-argument initViews below is
        // this class's own view lookup.
        initViews(getResources().getString(R.string.feedback_title));
        initViews();
        bindListeners();
        showHotline();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.submit_feedback_btn:
            submitFeedback();
            break;
        }
    }
    
    private void submitFeedback() {
        String content = contentEdit.getEditableText().toString();
        // The keyboard is hidden before the content check, so it goes away whether the text is
        // sent or rejected.
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);  
        inputManager.hideSoftInputFromWindow(contentEdit.getWindowToken(),  
                                             InputMethodManager.RESULT_UNCHANGED_SHOWN);
        // Only zero-length input is rejected; text made only of spaces still counts as content and
        // is sent.
        if (content.length() > 0) {
            sendFeedback(content);
        } else {
            showToastMessage(getResources().getString(R.string.feedback_tips));
        }
    }

    private void sendFeedback(String content) {
        // A missing network and an empty user id both show the same error toast and return before
        // any progress indicator appears.
        if (!StringUtils.isNetworkAvailable(this)
                || StringUtils.isEmpty((CharSequence) LoginInfo.getInstance().getUserid())) {
            showErrorToast(getResources().getString(R.string.feedback_net_not_available));
            return;
        }

        // Progress is shown only once the request is actually about to be sent.
        showProgress(getResources().getString(R.string.loading));
        FeedbackSubmitService.getInstance().submitFeedback(LoginInfo.getInstance().getUserid(), 
                                                     content,
                                                     new FeedbackResponseListener(this));
    }

    protected void initViews() {
        hotlineText = (TextView) findViewById(R.id.hotline_text);
        contentEdit = (EditText) findViewById(R.id.feedback_edit);
        contentWatcher = new FeedbackTextWatcher(this);
        submitButton = (TextView) findViewById(R.id.submit_feedback_btn);
    }

    protected void bindListeners() {
        submitButton.setOnClickListener(this);
        contentEdit.addTextChangedListener(contentWatcher);
    }
    
    protected void showHotline() {
        hotlineText.setText("400");
    }
}
