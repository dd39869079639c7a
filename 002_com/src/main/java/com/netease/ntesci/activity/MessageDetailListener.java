/*
 * Receives a message detail reply for MessageDetailActivity and casts it to MsgDetailResponse. The
 * code 100 check ends in an empty statement, so neither outcome changes the activity.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.MsgDetailResponse;

class MessageDetailListener implements BaseService.HttpServiceListener
{
  final MessageDetailActivity activity;

  MessageDetailListener(MessageDetailActivity activity)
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
    if (response != null && response.getResultCode() == 100);
  }
}
