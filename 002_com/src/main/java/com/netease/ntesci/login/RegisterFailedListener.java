/*
 * Callback invoked by RegAuthCallback when registration returns no response; it receives the
 * manager's activity.
 */
package com.netease.ntesci.login;

import android.app.Activity;

public interface RegisterFailedListener {
	void OnRegisterFailedListener(Activity activity);
}
