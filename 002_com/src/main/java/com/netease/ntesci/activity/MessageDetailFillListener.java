/*
 * Fills MessageDetailActivity's title, content and send time views from a successful message
 * detail reply. A null or non-100 reply leaves whatever the views already show.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.MsgDetailResponse;

class MessageDetailFillListener implements BaseService.HttpServiceListener
{
  final MessageDetailActivity activity;

  MessageDetailFillListener(MessageDetailActivity activity)
  {
    this.activity=activity;
  }

  @Override
  public void onComplete(Object result, HttpError error)
  {
    handleDetailResponse((MsgDetailResponse)result, error);
  }

  public void handleDetailResponse(MsgDetailResponse response, HttpError error)
  {
    if (response != null && response.getResultCode() == 100)
    {
      activity.titleView3.setText(response.getTitle());
      activity.contentView.setText(response.getContent());
      activity.timeView.setText(response.getSendTime());
    }
  }
}
