/*
 * Builds a full-width popup sheet of three stacked text buttons. The camera and album buttons
 * carry their resource ids: a tap closes the sheet and then hands the tapped view to the host's
 * listener. The cancel button has no id, so a tap on it only closes the sheet. The host reads the
 * type fields back to tell which picture the choice is for.
 */
package com.netease.ntesci.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.ntesci.R;

/**
 * Bottom sheet offering camera (camera_button_camera) or album (camera_button_album) to the
 * host's listener, and cancel. The type tells the host which picture is being taken.
 */
public class PhotoPickerPopup extends PopupWindow {
	/**
	 * All three type fields hold the same constructor argument, so reading any one of them gives
	 * the same value.
	 */
	public int cameraType;
	public int pickType;
	public int popupType;

	/** Every caller passes null for unused. */
	public PhotoPickerPopup(Activity activity, final View.OnClickListener listener, Object unused, int type) {
		super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		cameraType = type;
		pickType = type;
		popupType = type;
		LinearLayout sheet = (LinearLayout) getContentView();
		sheet.setOrientation(LinearLayout.VERTICAL);
		sheet.setBackgroundColor(Color.WHITE);
		int[] ids = { R.id.camera_button_camera, R.id.camera_button_album, View.NO_ID };
		String[] texts = { "拍照", "从相册选择", "取消" };
		// 14dp of vertical padding per button, for example 42px at density 3.
		int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
		for (int i = 0; i < ids.length; i++) {
			TextView button = new TextView(activity);
			button.setId(ids[i]);
			button.setText(texts[i]);
			button.setTextSize(16);
			button.setTextColor(Color.DKGRAY);
			button.setGravity(Gravity.CENTER);
			button.setPadding(0, pad, 0, pad);
			button.setOnClickListener(v -> {
				dismiss();
				if (v.getId() != View.NO_ID) {
					listener.onClick(v);
				}
			});
			sheet.addView(button, new LinearLayout.LayoutParams(-1, -2));
		}
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setOutsideTouchable(true);
	}
}
