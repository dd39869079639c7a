/*
 * Lets the user edit and submit a nickname. The field is filled from the "nickname" extra and a
 * centred tip dialog is built once. Tapping the subtitle runs submitNickname: an empty entry shows
 * the empty tip, an entry that fails isValidNickname shows the tip text that the check just set,
 * and a valid entry has its spaces removed and is sent through NicknameService while a progress
 * indicator shows. The returned task id is kept so onStop can cancel the request if
 * DeliverChangeService still reports it running.
 */
package com.netease.ntesci.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.common.network.HashUtil;
import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.DeliverChangeService;
import com.netease.ntesci.service.NicknameService;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.ClearEditText;
import com.netease.ntesci.view.DialogBuilder;
import com.netease.ntesci.view.DialogOrientation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Intent extras keys.
 * [1] nickname: <code>String</code>
 *
 */
public class NicknameChangeActivity extends BaseActivity implements View.OnClickListener {

	private ClearEditText nicknameEditText;

	Dialog tipDialog;

	private TextView dialogCancelButton;

	TextView tipTextView;

	/**
	 * Set by each submit; onStop uses it to cancel the request.
	 */
	private long nicknameTaskId;

    /**
     * Holds the last submitted text with its spaces removed.
     */
    String nickname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nickname_change_layout);
		
		initViews(getResources().getString(R.string.nickname_reset_title));
        showSubtitle(getResources().getString(R.string.nickname_reset_subtitle));
		
		bindViews();
		
		setListeners();
		
		initNickname();
	}
	
	protected void bindViews() {
		nicknameEditText = (ClearEditText) findViewById(R.id.nickname);
	}
	
	protected void initNickname() {
		Intent i = getIntent();
		String nickname = i.getStringExtra("nickname");
		if(nickname != null){
			nicknameEditText.setText(nickname);	
			nicknameEditText.setSelection(nickname.length());
		}
		// The dialog and tipTextView must exist before any submit, because both validation and
		// submit write into tipTextView.
		initDialog();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.subtitle:
		case R.id.subtitleView:
		case R.id.operate:
			LogHelper.logDebug("nickname", "operate clicked");
			// This one path handles the subtitle, the subtitleView and the operate ids.
			submitNickname();
			break;
        case R.id.dialog_cancel_button:
            tipDialog.dismiss();
            break;
		
		default:
			break;
		}
	}
	
	protected void setListeners() {
		subtitleView.setOnClickListener(this);
		
		nicknameEditText.addTextChangedListener(new NicknameTextWatcher(this));
	}

	public void submitNickname() {
		nickname = nicknameEditText.getText().toString();
		// Empty text skips validation and shows the empty-nickname tip instead.
		if(!HashUtil.isEmpty(nickname)){
			if(isValidNickname(nickname)){
                //replace " "
                nickname = nickname.replace(" ", "");
				showProgress(getString(R.string.nickname_submitting));
				nicknameTaskId = NicknameService.getInstance().changeNickname(LoginInfo.getInstance().getUserid(), nickname, new NicknameSaveListener(this));
			}else{
				tipDialog.show();
			}
		}else{
			tipTextView.setText(R.string.nickname_null);
			tipDialog.show();
		}
	}
	
	/**
	 * @description 判断是否昵称是否合法
	 */
	public boolean isValidNickname(String nickname){
		// Besides returning the result, this sets tipTextView as a side effect, so the dialog
		// explains the most recent failure.
		boolean flag=false;
		
        // Length is checked before spaces are removed, so 15 characters plus 2 spaces (17 in all)
        // is rejected.
        if (nickname.length() > 16) {
            tipTextView.setText(R.string.nickname_tip_invalid_chinese_count);
            return false;
        }

        // From 9 to 16 characters, any character in the CJK range fails, which limits Chinese
        // nicknames to 8 characters. For example, nine Chinese characters fail here, while 12
        // Latin letters pass on to the pattern check.
        if (nickname.length() > 8) {
            nickname = nickname.replace(" ", "");
            Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
            Matcher m = pattern.matcher(nickname);
            if (m.find()) {
                tipTextView.setText(R.string.nickname_tip_invalid_chinese_count);
                return false;
            } else {
                tipTextView.setText(R.string.nickname_tip);
                LogHelper.logError("nickname", "length=" + nickname.length() + "/match=" + m.matches());
            }
        } else {
            tipTextView.setText(R.string.nickname_tip);
        }

        // replace " "
        nickname = nickname.replace(" ", "");
        // The brackets form one character class, so 1 to 16 characters from '-', '|', '/', '_',
        // ASCII letters, digits and that CJK range match. For example, "ab c_1" becomes "abc_1"
        // and matches, while "a.b" fails.
        String pattern = "[-|0-9|a-z|A-Z|//_|\\u4e00-\\u9fa5]{1,16}";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(nickname);
        flag = m.matches();
        return flag;
	}
	
	private void initDialog() {
		tipDialog = new DialogBuilder(this).setGravity(Gravity.CENTER).setDirection(DialogOrientation.HORIZONAL).build();
		tipDialog.setContentView(R.layout.nickname_tips_layout);
		dialogCancelButton = (TextView) tipDialog.findViewById(R.id.dialog_cancel_button);
		tipTextView = (TextView) tipDialog.findViewById(R.id.dialog_tip_textview);
        dialogCancelButton.setOnClickListener(this);
	}

    private void cancelNicknameTask() {
        // Cancels only when the service still reports the task as running.
        if (DeliverChangeService.getInstance().isTaskRunning(nicknameTaskId)) {
            DeliverChangeService.getInstance().cancelTaskWithId(nicknameTaskId);
        }
    }

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen cancels any nickname request that is still pending.
		cancelNicknameTask();
	}

}
