/*
 * Callback that receives a CircleResponse through its single onResponse method.
 */
package com.netease.ntesci.callback;

import com.netease.ntesci.model.CircleResponse;

public interface CircleCallback {

	public void onResponse(CircleResponse response);

}
