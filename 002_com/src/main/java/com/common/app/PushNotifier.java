/*
 * Posts a batch of ShareRecords as system notifications, keeping a rising notification id counter
 * in default preferences that starts at 800. Only the last ten records are shown, and the ids used
 * by the previous batch are cancelled first. Each notification opens MainActivity with the
 * record's token as its data Uri.
 */
package com.common.app;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.common.util.StringUtils;
import com.common.util.UriRouter;
import com.netease.ntesci.R;
import com.netease.ntesci.activity.MainActivity;
import com.netease.ntesci.widget.ShareRecord;

import java.util.ArrayList;
import java.util.List;

public class PushNotifier {
	private static SharedPreferences pre; 

	public static void showNotifications(Context context, ArrayList<ShareRecord> psrs) {
		if (psrs == null || psrs.size() == 0) return;
		
		pre = PreferenceManager.getDefaultSharedPreferences(context);
		int nid = pre.getInt("push_notification_id", 800);
		if (nid < 800) nid = 800;
		
		int all = psrs.size();
		List<ShareRecord> showlist = new ArrayList<ShareRecord>();
		if (all > 10) {
			showlist = psrs.subList(all - 10, all);
		} else {
			showlist = psrs;
		}
		
		NotificationManager man = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		int shownum = showlist.size();
		// Cancels ids from nid-9 onward, one per record shown: with a stored 820 and ten records,
		// 811 to 820 are cancelled, then 821 to 830 are posted and 830 is saved.
		for (int i = 0; i < shownum; i++) {
			man.cancel(nid - 9 + i);
		}

		for (ShareRecord psr : showlist) {
			nid++;
			Intent tmpI;
			String content = psr.getNote();

			tmpI = new Intent(context, MainActivity.class);
			if (!StringUtils.isEmpty(psr.getToken()) && Uri.parse(psr.getToken()) != null){
				tmpI.setData(Uri.parse(psr.getToken()));
			} 
			UriRouter.showNotification(context, nid, R.drawable.icon, psr.getLabel(), content, tmpI);
		}
		pre.edit().putInt("push_notification_id", nid).commit();
	}
}
