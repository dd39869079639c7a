// Stand-in for the Sina Weibo SDK 3.x SendMultiMessageToWeiboRequest (no registry serves the SDK): a share request.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest extends BaseRequest {
    public WeiboMultiMessage multiMessage;
}
