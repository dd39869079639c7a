/*
 * Logs in with an account name and password. prepareLogin replaces the stored password with its
 * MD5 hex digest, then calls performLogin. performLogin sends the account and digest to ImService
 * with a LoginServiceListener, which continues into registerAuth on success.
 */
package com.netease.ntesci.login;

import android.app.Activity;
import android.os.Handler;

import com.common.network.HashUtil;
import com.netease.account.ImService;

public class AccountLoginManager extends LoginManager {
	
	private String account;
	private String password;
	
	public AccountLoginManager(Activity a, RegisterSuccessListener l) {	
		super(a, l);
		
	}
	
	public AccountLoginManager(String account, String password, Activity a, RegisterSuccessListener l,Handler handler) {	
		this(a, l);
		this.account = account;
		this.password = password;
		// Gives handleError a Handler to notify on failure.
		this.handler = handler;
	
	}	

	@Override
	public void prepareLogin() {
		// The field is overwritten with the digest, so each call hashes whatever value is
		// currently stored.
		password = HashUtil.md5Hex(password);
		performLogin();

	}

	@Override
	public void performLogin() {
		ImService.getInstance().login(account, password, new LoginServiceListener(this));
	}
}
