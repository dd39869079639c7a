/*
 * Popup that offers share targets and decides which rows to show from installed apps and an
 * optional JSON of flags. The constructor creates one availability helper per service and inflates
 * the content. It wires all eight share rows to the caller's single click listener, and the cancel
 * text and background touches to closing handlers. It then runs updateItemVisibility once, so
 * later installs or logins show up only in a newly built popup. The context must be an Activity,
 * because the constructor, dismiss and the close listener all cast it to one.
 */
package com.netease.ntesci.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.login.QqLoginManager;
import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.weibo.WeiboShareSender;
import com.netease.ntesci.wxapi.WeChatAvailability;
import com.netease.ntesci.yxapi.YXShareHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePopupWindow extends PopupWindow {
	/**
	 * Package-private so the close listener can reach the activity window through it.
	 */
	Context context;
	private TextView cancelText;
	private CustomShareItem wechatItem;
	private CustomShareItem wechatTimelineItem;
	private CustomShareItem yixinTimelineItem;
	private CustomShareItem yixinItem;
	private CustomShareItem qqItem;
	private CustomShareItem qzoneItem;
	private CustomShareItem smsItem;
	private CustomShareItem weiboItem;
	/**
	 * Package-private so the touch listener can find mainRela inside it.
	 */
	View contentView;
	/**
	 * These helpers are consulted only for the availability checks in updateItemVisibility.
	 */
	private WeChatAvailability wechatAvailability;
	private YXShareHelper yixinAvailability;
	private WeiboShareSender weiboAvailability;
	private QqLoginManager tencentAvailability;

	public SharePopupWindow(Context context, View.OnClickListener itemClickListener, JSONObject json) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		wechatAvailability = new WeChatAvailability(this.context);
		yixinAvailability = new YXShareHelper(this.context);
		weiboAvailability = new WeiboShareSender((Activity) this.context);
		tencentAvailability = new QqLoginManager(this.context.getApplicationContext(), (Activity) this.context, null);
		contentView = inflater.inflate(R.layout.share_popupwindow, null);
		setContentView(contentView);
		// Width comes from a dimension resource, and height wraps the content.
		this.setWidth(context.getResources().getDimensionPixelSize(R.dimen.popup_window_width));
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Focusable so the popup takes focus and input while it is shown.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimationFade);
		// fully transparent background
		ColorDrawable dw = new ColorDrawable(0);
		this.setBackgroundDrawable(dw);

		qqItem = (CustomShareItem) contentView.findViewById(R.id.share_item_qq);
		qzoneItem = (CustomShareItem) contentView.findViewById(R.id.share_item_qzone);
		smsItem = (CustomShareItem) contentView.findViewById(R.id.share_item_sms);
		wechatItem = (CustomShareItem) contentView.findViewById(R.id.share_item_wechat);
		wechatTimelineItem = (CustomShareItem) contentView.findViewById(R.id.share_item_wechat_timeline);
		yixinItem = (CustomShareItem) contentView.findViewById(R.id.share_item_yixin);
		yixinTimelineItem = (CustomShareItem) contentView.findViewById(R.id.share_item_yixin_timeline);
		weiboItem = (CustomShareItem) contentView.findViewById(R.id.share_item_weibo);
		cancelText = (TextView) contentView.findViewById(R.id.btn_cancel);

		// Touches on the content view above mainRela close the popup through
		// SharePopupTouchListener.
		contentView.setOnTouchListener(new SharePopupTouchListener(this));
		cancelText.setOnClickListener(new SharePopupCloseListener(this));
		// All share rows use one listener, so it has to tell them apart, for example by view id.
		qqItem.setOnClickListener(itemClickListener);
		qzoneItem.setOnClickListener(itemClickListener);
		smsItem.setOnClickListener(itemClickListener);
		wechatItem.setOnClickListener(itemClickListener);
		wechatTimelineItem.setOnClickListener(itemClickListener);
		yixinItem.setOnClickListener(itemClickListener);
		yixinTimelineItem.setOnClickListener(itemClickListener);
		weiboItem.setOnClickListener(itemClickListener);

		// Must run after every row has been looked up, since it sets each row's visibility.
		updateItemVisibility(json);
	}

	/**
	 * Without JSON, each service row is shown exactly when its helper reports the service
	 * available, and the SMS row keeps its layout visibility. With JSON, a row needs its flag set
	 * to "1" and its service available, while SMS needs only its flag. Paired rows share one
	 * check: WeChat and its timeline, Yixin and its timeline, QQ and Qzone.
	 */
	private void updateItemVisibility(JSONObject json) {
		if (json == null) {
			if (!wechatAvailability.isWXAppInstalled()) {
				wechatTimelineItem.setVisibility(View.GONE);
				wechatItem.setVisibility(View.GONE);
			} else {
				wechatTimelineItem.setVisibility(View.VISIBLE);
				wechatItem.setVisibility(View.VISIBLE);
			}
			if (!yixinAvailability.isSupported()) {
				yixinItem.setVisibility(View.GONE);
				yixinTimelineItem.setVisibility(View.GONE);
			} else {
				yixinItem.setVisibility(View.VISIBLE);
				yixinTimelineItem.setVisibility(View.VISIBLE);
			}
			if (!tencentAvailability.isQqInstalled()) {
				qqItem.setVisibility(View.GONE);
				qzoneItem.setVisibility(View.GONE);
			} else {
				qqItem.setVisibility(View.VISIBLE);
				qzoneItem.setVisibility(View.VISIBLE);
			}
			if (!weiboAvailability.isSessionValid()) {
				weiboItem.setVisibility(View.GONE);
			} else {
				weiboItem.setVisibility(View.VISIBLE);
			}
		} else {
			// Example: {"wechat":"1","qq":"0"} with WeChat installed shows only the WeChat row.
			// Every other row, SMS included, is hidden because its flag is absent or not "1".
			boolean wechattimeline = hasTrueFlag(json, "wechattimeline");
			boolean wechat = hasTrueFlag(json, "wechat");
			boolean qzone = hasTrueFlag(json, "qzone");
			boolean qq = hasTrueFlag(json, "qq");

			boolean yixintimeline = hasTrueFlag(json, "yixintimeline");
			boolean yixin = hasTrueFlag(json, "yixin");
			boolean weibo = hasTrueFlag(json, "weibo");
			boolean sms = hasTrueFlag(json, "sms");
			LogHelper.logVerbose("json", json.toString());
			LogHelper.logVerbose("json", "wechattimeline" + wechattimeline + ";wechat" + wechat);
			if (!wechattimeline || !wechatAvailability.isWXAppInstalled()) {
				wechatTimelineItem.setVisibility(View.GONE);
			} else {
				wechatTimelineItem.setVisibility(View.VISIBLE);
			}
			if (!wechat || !wechatAvailability.isWXAppInstalled()) {
				wechatItem.setVisibility(View.GONE);
			} else {
				wechatItem.setVisibility(View.VISIBLE);
			}

			if (!yixintimeline || !yixinAvailability.isSupported()) {
				yixinTimelineItem.setVisibility(View.GONE);
			} else {
				yixinTimelineItem.setVisibility(View.VISIBLE);
			}
			if (!yixin || !yixinAvailability.isSupported()) {
				yixinItem.setVisibility(View.GONE);
			} else {
				yixinItem.setVisibility(View.VISIBLE);
			}

			if (!qzone || !tencentAvailability.isQqInstalled()) {
				qzoneItem.setVisibility(View.GONE);
			} else {
				qzoneItem.setVisibility(View.VISIBLE);
			}
			if (!qq || !tencentAvailability.isQqInstalled()) {
				qqItem.setVisibility(View.GONE);
			} else {
				qqItem.setVisibility(View.VISIBLE);
			}

			// SMS has no availability helper, so only the flag decides.
			if (!sms) {
				smsItem.setVisibility(View.GONE);
			} else {
				smsItem.setVisibility(View.VISIBLE);
			}
			if (!weibo || !weiboAvailability.isSessionValid()) {
				weiboItem.setVisibility(View.GONE);
			} else {
				weiboItem.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Every call to dismiss, including the one from the touch listener, restores the activity
	 * window alpha to 1 after the popup closes.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
		lp.alpha = 1f;
		((Activity) context).getWindow().setAttributes(lp);
	}

	/**
	 * Returns true only when the key exists and getString yields exactly "1". A value of "0" or
	 * "true", a missing key, or a JSONException all give false, and the exception's stack trace is
	 * printed.
	 */
	private boolean hasTrueFlag(JSONObject json, String key) {
		boolean hasFalgKeFlag = false;
		if (json.has(key)) {
			try {
				hasFalgKeFlag = json.getString(key).equals("1");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return hasFalgKeFlag;
	}
}
