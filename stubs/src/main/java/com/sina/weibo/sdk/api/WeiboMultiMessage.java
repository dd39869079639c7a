// Stand-in for the Sina Weibo SDK 3.x WeiboMultiMessage (no registry serves the SDK): the content of a share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public BaseMediaObject mediaObject;
}
