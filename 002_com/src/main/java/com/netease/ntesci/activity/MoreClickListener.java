/*
 * Dispatches the share menu taps on MoreActivity by view id. Ids not listed return without action.
 * The Yixin and WeChat branches share the same URL, title and content strings, passing true for
 * the timeline item and false for the direct one. QQ uses shareHelper, Weibo uses accountHelper,
 * and SMS uses an Android intent.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.netease.ntesci.R;

class MoreClickListener implements View.OnClickListener
{
  final MoreActivity activity;

  MoreClickListener(MoreActivity activity)
  {
    this.activity=activity;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent;
    switch (view.getId())
    {
    default:
      return;
    case R.id.share_item_sms:
      // SENDTO with an empty smsto: URI opens an SMS composer with no recipient and the share text
      // in sms_body.
      intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
      intent.putExtra("sms_body", activity.getResources().getString(R.string.share_sms_msg));
      activity.startActivity(intent);
      return;
    case R.id.share_item_weibo:
      activity.accountHelper.share(activity.getResources().getString(R.string.share_sina_content));
      activity.menuPopup.dismiss();
      return;
    case R.id.share_item_yixin_timeline:
      activity.yixinApi.shareWebPage(activity.getString(R.string.share_url), null, activity.getResources().getString(R.string.share_qq_title), activity.getResources().getString(R.string.share_qq_content), true, null);
      activity.menuPopup.dismiss();
      return;
    case R.id.share_item_yixin:
      activity.yixinApi.shareWebPage(activity.getString(R.string.share_url), null, activity.getResources().getString(R.string.share_qq_title), activity.getResources().getString(R.string.share_qq_content), false, null);
      // The Yixin, QQ and SMS branches return without dismissing menuPopup, unlike the timeline,
      // Weibo, Qzone and WeChat ones.
      return;
    case R.id.share_item_wechat_timeline:
      activity.wechatApi.shareWebpage(activity.getString(R.string.share_url), null, activity.getResources().getString(R.string.share_qq_title), activity.getResources().getString(R.string.share_qq_content), true, null);
      activity.menuPopup.dismiss();
      return;
    case R.id.share_item_qq:
      activity.shareHelper.shareToQq(activity.getResources().getString(R.string.share_qq_title), activity.getResources().getString(R.string.share_qq_content), activity.getString(R.string.share_url), null);
      return;
    case R.id.share_item_qzone:
      activity.shareHelper.shareAppToQq(activity.getResources().getString(R.string.share_qq_title), activity.getResources().getString(R.string.share_qq_content), activity.getString(R.string.share_url), null);
      activity.menuPopup.dismiss();
      return;
    // The WeChat case has no body inside the switch; it leaves the switch and runs the share call
    // below it.
    case R.id.share_item_wechat:
    }
    activity.wechatApi.shareWebpage(activity.getString(R.string.share_url), null, activity.getResources().getString(R.string.share_qq_title), activity.getResources().getString(R.string.share_qq_content), false, null);
    activity.menuPopup.dismiss();
  }
}
