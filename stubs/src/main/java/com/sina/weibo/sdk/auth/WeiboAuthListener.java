// Stand-in for the Sina Weibo SDK 3.x WeiboAuthListener (no registry serves the SDK): the result of an authorised Weibo request.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
