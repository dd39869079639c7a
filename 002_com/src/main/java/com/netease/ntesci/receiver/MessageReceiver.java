/*
 * Turns pushed strings into notifications: each non-empty string in the intent's array is parsed
 * as JSON into a ShareRecord, records missing an id or label are dropped, and the survivors are
 * shown together through PushNotifier, unless the system-notice setting is off.
 */
package com.netease.ntesci.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.common.app.PushNotifier;
import com.common.json.JsonMapper;
import com.common.util.StringUtils;
import com.netease.ntesci.widget.ShareRecord;

import java.util.ArrayList;

public class MessageReceiver extends BroadcastReceiver{
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String[] pushMessages = intent.getStringArrayExtra("pushmessages");
		// An intent without the pushmessages extra is ignored.
		if (pushMessages == null) {
			return;
		}
		try {
			// The setting defaults to true, so notifications appear until false has been stored.
			boolean pushSystemNotice = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("setting_push_system_notice", true);
			if (pushSystemNotice) {
				ArrayList<ShareRecord> list = new ArrayList<ShareRecord>();
				boolean valid = false;
				for (int j = 0, len = pushMessages.length; j < len; j++) {
					String text = pushMessages[j];
					if (!StringUtils.isEmpty(text)) {
						
						Log.d("pushlog", "MessageReceiver.onReceive   text:"+ text);
						
						ShareRecord record = JsonMapper.getInstance().fromJson(text, ShareRecord.class);
						if (record == null || TextUtils.isEmpty(record.getId()) || TextUtils.isEmpty(record.getLabel())) {
							continue;
						}
						list.add(record);
						valid = true;
					}
				}
				// Example: three strings, one empty and one whose record has no label, leave one
				// record and one call here. Any exception in parsing or notifying is caught below
				// and nothing further happens.
				if (valid) {
					PushNotifier.showNotifications(context, list);
				}
			}
		} catch (Exception e) {
		}
	}

}
