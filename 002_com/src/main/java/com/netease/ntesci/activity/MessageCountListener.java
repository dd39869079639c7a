/*
 * Updates MainActivity's message badge from a pending message count reply. A transport error or a
 * null response shows the document_tips toast. Only a non-null response with code 100 changes the
 * count and badge.
 */
package com.netease.ntesci.activity;

import android.view.View;
import android.widget.Toast;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.MessageCountResponse;

class MessageCountListener implements BaseService.HttpServiceListener {
	final MainActivity activity;

	MessageCountListener(MainActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onComplete(Object result, HttpError error) {
		handleMessageCount((MessageCountResponse) result, error);
	}

	public void handleMessageCount(MessageCountResponse response,
			HttpError error) {
		// The toast does not stop the method; a response that arrives with an error can still
		// update the badge below.
		if ((error != null) || (response == null))
			Toast.makeText(activity, R.string.document_tips, Toast.LENGTH_SHORT).show();
		if ((response != null) && (response.getResultCode() == 100)) {
			// badgeView is static on MainActivity; a count of 0 or less hides it, 1 or more shows
			// it.
			activity.pendingCheckId = response.getCount();
			if (activity.pendingCheckId > 0)
				MainActivity.badgeView.setVisibility(View.VISIBLE);
			else
				MainActivity.badgeView.setVisibility(View.GONE);
		}
	}
}
