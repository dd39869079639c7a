/*
 * Handles sign-in through a name and password form and through two other routes, QqLoginManager
 * and WeChatLogin, whose buttons appear only when their install checks pass. onCreate reads the
 * caller's flags from the intent and looks up the theme's close animations for finish, then binds
 * views, sets listeners and runs initData, which registers a receiver for "broadcast_wx_login"
 * that onDestroy unregisters. doLogin checks the form, moves the account to the front of the
 * stored history and starts AccountLoginManager with this activity's handler; that history feeds
 * the name field's autocomplete and its prefill. The login button's text and enabled state are set
 * by doLogin, resetLoginButton and updateLoginButtonState.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.adapter.EmailAutoCompleteAdapter;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.login.AccountLoginManager;
import com.netease.ntesci.login.QqLoginManager;
import com.netease.ntesci.login.WeChatLogin;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.util.SoftInputHelper;
import com.netease.ntesci.view.ClearEditText;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements
		OnClickListener {

	private Button loginButton;
	private Button accountLoginButton;
	private Button smsLoginButton;
	
	AutoCompleteTextView accountInput;
	ClearEditText passwordInput;
	private TextView forgetPasswordText;
	private TextView registerText;
	private RelativeLayout rootLayout;

	private QqLoginManager accountLogin;
	private WeChatLogin smsLogin;

	private ArrayList<String> historyAccounts;
	private EmailAutoCompleteAdapter historyAdapter;
	
	/**
	 * Flags copied from intent extras in onCreate, each false when its extra is absent; fromReg is
	 * also written to LoginInfo so it is visible beyond this activity.
	 */
	boolean fromInsurance;
	boolean fromReg;
	boolean fromHome;
	String backUrl;
	boolean fromGas;
	boolean isFromGasCharge;
	boolean needOpenGasRecord;
	
	private BroadcastReceiver wxLoginReceiver;
	
	protected int enterAnimation;
	protected int exitAnimation;
	
	/**
	 * Handed to every AccountLoginManager that doLogin starts.
	 */
	private final Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		fromInsurance = getIntent().getBooleanExtra("IsFromInsurance", false);
		fromReg = getIntent().getBooleanExtra("fromReg", false);
		LoginInfo.getInstance().setReg(fromReg);
		fromHome = getIntent().getBooleanExtra("IsFromHome", false);
		fromGas = getIntent().getBooleanExtra("fromGas", false);
		isFromGasCharge = getIntent().getBooleanExtra("isFromGasCharge", false);
		needOpenGasRecord = getIntent().getBooleanExtra("needOpenGasRecord",
				false);
		initViews(getResources().getString(R.string.login_title));
		
		// get animationStyle
		TypedArray typedArray = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowAnimationStyle });
		// Two-step theme lookup: the first query yields the window animation style resource, the
		// second reads the activity close enter and exit animations from that style; a missing
		// attribute gives 0, and each TypedArray is recycled before the variable is reused.
		int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
		typedArray.recycle();

		// animation found in that style by resId
		typedArray = getTheme().obtainStyledAttributes(
				windowAnimationStyleResId,
				new int[] { android.R.attr.activityCloseEnterAnimation,
						android.R.attr.activityCloseExitAnimation });
		// These are the ids that finish passes to overridePendingTransition.
		enterAnimation = typedArray.getResourceId(0, 0);
		exitAnimation = typedArray.getResourceId(1, 0);
		typedArray.recycle();
		
		bindViews();
		setListeners();
		initData();
	}

	public void bindViews() {
		loginButton = (Button) findViewById(R.id.activity_login_button);
		accountLoginButton = (Button) findViewById(R.id.activity_login_exchange_accounts);
		smsLoginButton = (Button) findViewById(R.id.activity_login_exchange_sms);
		accountInput = (AutoCompleteTextView) findViewById(R.id.activity_login_name_input);
		passwordInput = (ClearEditText) findViewById(R.id.activity_login_password_input);
		forgetPasswordText = (TextView) findViewById(R.id.activity_login_forget_password);
		registerText = (TextView) findViewById(R.id.activity_login_register);
		rootLayout = (RelativeLayout) findViewById(R.id.activity_login_root_layout);
	}

	public void setListeners() {
		loginButton.setOnClickListener(this);
		accountLoginButton.setOnClickListener(this);
		smsLoginButton.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
		registerText.setOnClickListener(this);
		findViewById(R.id.activity_login_name_clear_btn).setOnClickListener(this);
		accountInput.setOnFocusChangeListener(new LoginFocusListener(this));
	}

	public void initData() {
		loginButton.setText(getString(R.string.login));
		loginButton.setTextColor(Color.rgb(153, 153, 153));
		loginButton.setEnabled(false);
		backUrl = getIntent().getStringExtra("backUrl");

		// Registered here and unregistered in onDestroy.
		wxLoginReceiver = new LoginFinishReceiver(this);
		IntentFilter filter = new IntentFilter("broadcast_wx_login");
		registerReceiver(wxLoginReceiver, filter);

		loadHistoryAccounts();
		
		String lastAccount = null;
		// Entry 0 is the most recent account, because doLogin inserts each login name at index 0.
		if (historyAccounts.size() > 0) {
			lastAccount = historyAccounts.get(0);
		}

		accountLogin = new QqLoginManager(
				getApplicationContext(), this,
				new LoginRegisterListener(this));
		smsLogin = new WeChatLogin(getApplicationContext(),
				this, new LoginRegisterFinishListener(this));
		// Each extra login button is visible only when its manager's install check returns true.
		if (accountLogin.isQqInstalled() == true){
			accountLoginButton.setVisibility(View.VISIBLE);
		}else{
			accountLoginButton.setVisibility(View.GONE);
		}
		if(smsLogin.isWeChatInstalled() == true){
			smsLoginButton.setVisibility(View.VISIBLE);
		}else{
			smsLoginButton.setVisibility(View.GONE);
		}
		// prefill the most recent account when the name field is empty
		if (accountInput != null && StringUtils.isEmpty(accountInput.getText().toString())
				&& !StringUtils.isEmpty(lastAccount)) {
			accountInput.setText(lastAccount);
			accountInput.clearFocus();// 失去焦点
			passwordInput.requestFocus();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in initData.
		unregisterReceiver(wxLoginReceiver);
	}

	@Override
	public void onClick(View v) { 
		switch (v.getId()) {
		case R.id.activity_login_button:
			doLogin();
			break;
		case R.id.activity_login_exchange_accounts:
			accountLogin.start();
			break;
		case R.id.activity_login_exchange_sms:
			smsLogin.start();
			break;
		case R.id.activity_login_forget_password:
			if(!StringUtils.isNetworkAvailable(BaseApplication.getInstance())){
				Toast.makeText(BaseApplication.getInstance(), BaseApplication.getInstance().getResources().getString(R.string.network_or_service_error), Toast.LENGTH_SHORT).show();
			} else {
				startActivity(new Intent(this, ForgetPasswordActivity.class));
			}
			
			break;
		case R.id.activity_login_register:
			if(!StringUtils.isNetworkAvailable(BaseApplication.getInstance())){
				Toast.makeText(BaseApplication.getInstance(), BaseApplication.getInstance().getResources().getString(R.string.network_or_service_error), Toast.LENGTH_SHORT).show();
			}else {
				startActivity(new Intent(this, RegisterActivity.class));
			}
			break;
		case R.id.activity_login_name_clear_btn:
			accountInput.setText("");
			break;
		default:
			break;
		}
	}

	/**
	 * Null stored history becomes an empty list, and more than 10 entries are cut to the first 10;
	 * e.g. 12 stored names become a new list holding entries 0 to 9, copied out of the subList
	 * view.
	 */
	private void loadHistoryAccounts() {
		historyAccounts = AppPreferences.getInstance2().getPreciousAccounts();
		if (historyAccounts == null) {
			historyAccounts = new ArrayList<String>();
		}
		if (historyAccounts.size() > 10) {
			historyAccounts = new ArrayList<String>(historyAccounts
					.subList(0, 10));
		}
		historyAdapter = new EmailAutoCompleteAdapter(this,
				historyAccounts);
		// With a threshold of 1000 typed characters before filtering, typing into the field
		// practically never opens the dropdown.
		accountInput.setThreshold(1000);
		accountInput.setDropDownBackgroundResource(R.drawable.login_user_dropdown);
		accountInput.setAdapter(historyAdapter);
		accountInput.setOnItemClickListener(new LoginItemClickListener(this));
		accountInput.addTextChangedListener(new LoginInputWatcher(this));
		passwordInput.addTextChangedListener(new LoginTextWatcher(this));
	}

	/**
	 * Null-guarded because passwordInput is only set once bindViews has run.
	 */
	final void clearPassword() {
		if (passwordInput != null) {
			passwordInput.setText("");
		}
	}
	
	@Override 
	public void finish() {
		super.finish();
		overridePendingTransition(enterAnimation, exitAnimation);
	}
	
	private void doLogin() {
		SoftInputHelper softInputHelper = new SoftInputHelper(this, loginButton);
		softInputHelper.hideSoftInput(); // 先把软键盘收起来
		LogHelper.logDebug("login", "handle login");
		// Set before validation; the offline path resets it here, while on the other error paths
		// the button text stays on loading, and the listeners must call resetLoginButton to restore it.
		showLoggingIn();
		// Checks run in order: empty name, empty password, then network; the first failing check
		// shows its message and skips the rest.
		String name = accountInput.getText().toString();
		String password = passwordInput.getText()
				.toString();
		
		if (StringUtils.isEmpty(name)) {
			showErrorToastRes(R.string.login_username_empty);
		} else if (StringUtils.isEmpty(password)) {
			showErrorToastRes(R.string.login_pw_empty);
		} else if(!StringUtils.isNetworkAvailable(BaseApplication.getInstance())){
			Toast.makeText(BaseApplication.getInstance(), BaseApplication.getInstance().getResources().getString(R.string.network_or_service_error), Toast.LENGTH_SHORT).show();
			resetLoginButton();
		}else {
			// Normally set by loadHistoryAccounts; if preferences still return null, the history
			// is left unchanged.
			if (historyAccounts == null) {
				historyAccounts = AppPreferences
						.getInstance2().getPreciousAccounts();
			}
			if (historyAccounts != null) {
				// 已存在，则把登陆的账户放到最前边
				if (historyAccounts.contains(accountInput.getText()
						.toString())) {
					historyAccounts.remove(accountInput.getText()
							.toString());
				}
				// Moves the name to the front and saves the list, e.g. [a, b, c] with login b
				// gives [b, a, c], a new name d gives [d, a, b, c]; remove drops only the first
				// match.
				historyAccounts.add(0, accountInput.getText()
						.toString());
				AppPreferences.getInstance2()
						.setPreciousAccounts(historyAccounts);
			}
			
			// names without a domain get the default mail domain
			String input = name.indexOf("@") == -1 ? name + "@mail.example" : name;
			new AccountLoginManager(input, password, this,
					new LoginSuccessListener(this), handler).start();
		}
	}

	private void showLoggingIn() {
		loginButton.setText(R.string.login_loading_awhile);
		loginButton.setEnabled(false);
	}
	
	/**
	 * Restores the idle label, white text and enabled state whatever the fields hold.
	 */
	final void resetLoginButton() {
		loginButton.setText(R.string.login);
		loginButton.setTextColor(Color.rgb(255, 255, 255));
		loginButton.setEnabled(true);
	}
	
	/**
	 * Enables the button only when both fields are non-empty after trimming, so a password of only
	 * spaces keeps it grey and disabled; doLogin tests the untrimmed values.
	 */
	final void updateLoginButtonState() {
		String username = accountInput.getText().toString()
				.trim();
		String password = passwordInput.getText().toString()
				.trim();
		if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
			// 按钮不亮 改变文字颜色
			loginButton.setTextColor(Color.rgb(153, 153, 153));
			loginButton.setEnabled(false);
		} else {
			loginButton.setTextColor(Color.rgb(255, 255, 255));
			loginButton.setEnabled(true);
		}
	}
}
