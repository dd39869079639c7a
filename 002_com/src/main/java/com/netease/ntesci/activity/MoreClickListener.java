package com.netease.ntesci.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Dispatches the share menu items by view id; unknown ids return at once.
 */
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
    case 2131297378:
      // Opens the SMS composer with an empty recipient and prefilled body text.
      intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
      intent.putExtra("sms_body", activity.getResources().getString(2131362258));
      activity.startActivity(intent);
      return;
    case 2131297379:
      activity.accountHelper.share(activity.getResources().getString(2131362262));
      activity.menuPopup.dismiss();
      return;
    case 2131297375:
      // The boolean passed to the yixin and wechat calls is the only difference between each pair
      // of items; only some branches dismiss the popup.
      activity.yixinApi.shareWebPage(activity.getString(2131362142), null, activity.getResources().getString(2131362259), activity.getResources().getString(2131362260), true, null);
      activity.menuPopup.dismiss();
      return;
    case 2131297376:
      activity.yixinApi.shareWebPage(activity.getString(2131362142), null, activity.getResources().getString(2131362259), activity.getResources().getString(2131362260), false, null);
      return;
    case 2131297373:
      activity.wechatApi.shareWebpage(activity.getString(2131362142), null, activity.getResources().getString(2131362259), activity.getResources().getString(2131362260), true, null);
      activity.menuPopup.dismiss();
      return;
    case 2131297380:
      activity.shareHelper.shareToQq(activity.getResources().getString(2131362259), activity.getResources().getString(2131362260), activity.getString(2131362142), null);
      return;
    case 2131297381:
      activity.shareHelper.shareAppToQq(activity.getResources().getString(2131362259), activity.getResources().getString(2131362260), activity.getString(2131362142), null);
      activity.menuPopup.dismiss();
      return;
    // This id has no statements of its own and falls through to the wechat call with false below
    // the switch.
    case 2131297374:
    }
    activity.wechatApi.shareWebpage(activity.getString(2131362142), null, activity.getResources().getString(2131362259), activity.getResources().getString(2131362260), false, null);
    activity.menuPopup.dismiss();
  }
}
