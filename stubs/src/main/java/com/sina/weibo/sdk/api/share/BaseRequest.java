// Stand-in for the Sina Weibo SDK 3.x BaseRequest (no registry serves the SDK): a request to the Weibo app.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
