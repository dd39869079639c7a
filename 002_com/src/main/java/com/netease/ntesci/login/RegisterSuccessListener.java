/*
 * Callback invoked by RegAuthCallback after a registration response is stored; it receives the
 * manager's activity, which may be null.
 */
package com.netease.ntesci.login;

import android.app.Activity;

public interface RegisterSuccessListener {
	void OnRegisterSuccessListener(Activity activity);
}
